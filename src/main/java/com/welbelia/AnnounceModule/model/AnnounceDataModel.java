/*
 * Builds the notice module's RxJava streams: the list of notice types, the notices of one type,
 * one notice's detail, and the e-mail send. Each request is an AnnounceArg with the user set on
 * it, turned into an Observable through source(...), where the field name picks the part of the
 * reply to parse. The detail stream can chain two more requests on the same NoticeId. The first
 * fetches the PDF content when the notice names a PDF file and saves it under the cache dir. The
 * second fetches the questionnaire state when the notice has a form URL. Both write into the one
 * notice object that the stream emits.
 */
package com.welbelia.AnnounceModule.model;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;

import com.google.gson.reflect.TypeToken;
import com.welbelia.AnnounceModule.AnnounceMvpModule;
import com.welbelia.AnnounceModule.model.AnnounceServerInterface.AnnounceArg;
import com.welbelia.AnnounceModule.model.bean.AnnounceBean;
import com.welbelia.AnnounceModule.model.bean.ResultBean;
import com.welbelia.Module.bean.UserInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.exceptions.Exceptions;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/** The notice module's server calls. */
public class AnnounceDataModel {

    public static Observable<List<AnnounceBean>> getAnnounceTypeListObservable(UserInterface user) {
        // No id key is given, so the 0 is never written into the request body.
        return list(new AnnounceArg("GetAnnounceTypeList", null, 0), user, "AnnounceTypeList");
    }

    public static Observable<List<AnnounceBean>> getAnnounceListObservable(UserInterface user, long announceType) {
        // The type id is sent as "AnnounceType", for example 3 becomes "AnnounceType": 3.
        return list(new AnnounceArg("GetAnnounceList", "AnnounceType", announceType), user, "AnnounceList");
    }

    /**
     * A TypeToken is used because a plain Class cannot carry the List's element type, and Gson
     * needs that type to build AnnounceBean items.
     */
    private static Observable<List<AnnounceBean>> list(AnnounceArg arg, UserInterface user, String field) {
        arg.setUser(user);
        return arg.<List<AnnounceBean>>source(field, new TypeToken<List<AnnounceBean>>() {
        }.getType()).Observable();
    }

    /**
     * The notice; with a PDF, once its local copy is saved; with a questionnaire form, with the
     * user's submitted state. A notice the server does not know is no valid data.
     */
    public static Observable<AnnounceBean> getAnnounceDetailObservable(final UserInterface user, final long noticeId) {
        // The outer flatMap runs once per parsed notice and returns a stream that emits that same
        // notice after its extra requests finish.
        return detailArg("GetAnnounceDetail", user, noticeId).<AnnounceBean>source("Notice", AnnounceBean.class).Observable()
                .flatMap(new Func1<AnnounceBean, Observable<AnnounceBean>>() {
                    @Override
                    public Observable<AnnounceBean> call(final AnnounceBean notice) {
                        // With an empty PdfFileName the notice passes through unchanged. Otherwise
                        // the base64 "FileContent" is decoded and written on the io scheduler, and
                        // the result is handed back on the main thread.
                        Observable<AnnounceBean> withPdf = TextUtils.isEmpty(notice.getPdfFileName()) ? Observable.just(notice)
                                : detailArg("GetAnnouncePdfFile", user, noticeId).<String>source("FileContent", String.class).Observable()
                                .observeOn(Schedulers.io())
                                .map(new Func1<String, AnnounceBean>() {
                                    @Override
                                    public AnnounceBean call(String base64) {
                                        notice.setDownloadPdfFilePath(Uri.fromFile(savePdf(noticeId, base64)));
                                        return notice;
                                    }
                                })
                                .observeOn(AndroidSchedulers.mainThread());
                        // Without a form URL no state request is made, so PointIdType and
                        // Submitted keep the values from the detail reply.
                        if (TextUtils.isEmpty(notice.getWebContent())) {
                            return withPdf;
                        }
                        // The state request runs only after the PDF step, so a failed PDF save
                        // ends the stream before the state is asked for. n is the same object as
                        // notice on both paths.
                        return withPdf.flatMap(new Func1<AnnounceBean, Observable<AnnounceBean>>() {
                            @Override
                            public Observable<AnnounceBean> call(AnnounceBean n) {
                                // The whole reply is parsed as an AnnounceBean, and only its two
                                // questionnaire fields are copied over.
                                return detailArg("GetQuestionnaireState", user, noticeId).source(AnnounceBean.class).Observable()
                                        .map(new Func1<AnnounceBean, AnnounceBean>() {
                                            @Override
                                            public AnnounceBean call(AnnounceBean state) {
                                                notice.setQuestionnaireState(state);
                                                return notice;
                                            }
                                        });
                            }
                        });
                    }
                });
    }

    /**
     * The caller builds the arg and must set its user before subscribing.
     */
    public static Observable<ResultBean> sendEmailForNoticeObservable(AnnounceServerInterface.SendEmailForNoticeArg arg) {
        return arg.source(ResultBean.class).Observable();
    }

    /**
     * GetAnnounceDetail, GetAnnouncePdfFile and GetQuestionnaireState share this form: one
     * "NoticeId" key and the same user.
     */
    private static AnnounceArg detailArg(String methodName, UserInterface user, long noticeId) {
        AnnounceArg arg = new AnnounceArg(methodName, "NoticeId", noticeId);
        arg.setUser(user);
        return arg;
    }

    /**
     * The file is cacheDir/announce/<noticeId>.pdf, for example notice 42 gives announce/42.pdf.
     * Loading the same notice again overwrites it. It needs the module's context, so
     * AnnounceMvpModule.init must have run first.
     */
    private static File savePdf(long noticeId, String base64) {
        File dir = new File(AnnounceMvpModule.getInstance().getContext().getCacheDir(), "announce");
        File file = new File(dir, noticeId + ".pdf");
        try {
            // The return value of mkdirs is ignored. If the folder cannot be made, opening the
            // stream throws instead.
            dir.mkdirs();
            FileOutputStream out = new FileOutputStream(file);
            try {
                // Base64.decode throws IllegalArgumentException on malformed input. That exception
                // is unchecked and leaves through the map operator like the IOException does.
                out.write(Base64.decode(base64, Base64.DEFAULT));
            } finally {
                out.close();
            }
        } catch (IOException e) {
            // The checked IOException is wrapped as unchecked so that it can escape Func1.call.
            // RxJava's map then delivers it to the subscriber's onError.
            throw Exceptions.propagate(e);
        }
        return file;
    }
}
