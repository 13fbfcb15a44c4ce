/*
 * Shows one notice whose id arrives in the launching intent, switching a ViewAnimator between a
 * PDF panel, a web panel and a loading panel. onCreate binds views, builds the toolbar manager and
 * three presenters, then afterViews asks AnnounceDetailPresenter to load the notice. The show...
 * methods of the view interfaces fill and select the matching panel: PDF, HTML string, URL, or a
 * questionnaire that shows a PDF first and swaps to the web view on request. Both PDF views share
 * mDefaultPage, so a reload opens at the last page seen. All presenters are attached in onCreate
 * and detached in onDestroy.
 */
package com.welbelia.fun.oldAnnounce;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.welbelia.AnnounceModule.model.AnnounceServerInterface;
import com.welbelia.AnnounceModule.model.bean.AnnounceInterface;
import com.welbelia.AnnounceModule.model.bean.ResultBean;
import com.welbelia.AnnounceModule.presenter.AnnounceDetailPresenter;
import com.welbelia.AnnounceModule.presenter.AnnounceOperationPresenter;
import com.welbelia.AnnounceModule.view.inter.AnnounceDetailView;
import com.welbelia.AnnounceModule.view.inter.AnnounceOperationsView;
import com.welbelia.Module.bean.UserInterface;
import com.welbelia.basic.pub.view.base.AppBaseActivity;
import com.welbelia.fun.appPage.view.widget.AppPageWebview;
import com.welbelia.fun.oldAnnounce.view.base.AnnounceToolBarManager;
import com.welbelia.hongkong.wheelock.savannah.pub.model.AppConfiguration;
import com.welbelia.hongkong.wheelock.savannah.pub.model.bean.UserLoginBean;
import com.welbelia.userDataTracker.presenter.EstateInfoGAPresenter;
import com.welbelia.utils.resource.SysRes;
import com.welbelia.utils.view.CaBaseWebview;
import com.welbelia.utils.view.OnDebouncedClickListener;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.shockwave.pdfium.PdfDocument;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import rx.Observable;
import rx.functions.Action1;

import rx_activity_result.Result;
import rx_activity_result.RxActivityResult;

public class AnnounceDetailActivity extends AppBaseActivity implements AnnounceDetailView<UserInterface>, AnnounceOperationsView {


    private static final String PAGE_TAG = AnnounceDetailActivity.class.getSimpleName();
    @Bind(R.id.toolbar_announce_title_bar)
    Toolbar mToolbar;
    @Bind(R.id.viewAnimator_announce_fragment_detail)
    ViewAnimator mViewAnimator;
    @Bind(R.id.PDFView_announce_fragment_detail)
    PDFView mPDFView;
    @Bind(R.id.webview_announce_fragment_detail)
    AppPageWebview mWebView;
    @Bind(R.id.ShareFileBtn_announce_fragment_detail)
    Button mShareFileBtn;

    /**
     * Filled in afterViews from the same extra that getNoticeId reads; it is 0 when the extra is
     * absent.
     */
    Long mNoticeId;

    private AnnounceToolBarManager mToolBarManager;

    private AnnounceDetailPresenter<AnnounceDetailView> mAnnounceDetailPresenter;

    private AnnounceOperationPresenter mAnnounceOperationPresenter;


    public static final String EXTRA_NOTICE_ID = "noticeId";
    public static final String EXTRA_ActionSource = "EXTRA_ActionSource";
    public static final String EXTRA_Type = "EXTRA_Type";

    private EstateInfoGAPresenter mEstateInfoGAPresenter;


    /**
     * Fire-and-forget launch; use the fragment overload when the caller needs the result back.
     */
    public static void start(final Context c, String actionSource, Long activityId, int type) {
        Intent i = getIntent(c, actionSource, activityId, type);
        c.startActivity(i);
    }

    /**
     * Returns an Observable that emits the result delivered to the fragment once the launched
     * activity finishes, via RxActivityResult.
     */
    public static <T extends Fragment> Observable<Result<T>> start(final Context c, T fr, String actionSource, Long activityId, int type) {
        Intent intent = getIntent(c, actionSource, activityId, type);
        return RxActivityResult.on(fr).startIntent(intent);
    }

    @NonNull
    private static Intent getIntent(final Context c, String actionSource, Long activityId, int type) {
        Intent i = new Intent(c, AnnounceDetailActivity.class);
        // Starting an activity from a non-activity context such as an application context requires
        // FLAG_ACTIVITY_NEW_TASK, otherwise startActivity throws.
        if (!(c instanceof Activity)) {
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        i.putExtra(EXTRA_NOTICE_ID, activityId);
        i.putExtra(EXTRA_ActionSource, actionSource);
        i.putExtra(EXTRA_Type, type);
        return i;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.announce_fragment_detail);
        ButterKnife.bind(this);

        mToolBarManager = new AnnounceToolBarManager(this, mToolbar);
        mToolBarManager.init();
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // The id is read straight from the intent here because mNoticeId is only assigned later,
        // in afterViews.
        mAnnounceOperationPresenter = new AnnounceOperationPresenter(getNoticeId());
        mAnnounceOperationPresenter.attachView(this);
        mEstateInfoGAPresenter = new EstateInfoGAPresenter(AppConfiguration.getInstance().getCurrentSelectedEstate().getEstateCode4Old());
        mEstateInfoGAPresenter.attachView(this);

        // initView runs before afterViews so zooming and orientation are set before any content is
        // loaded.
        initView();
        afterViews();
    }

    private long getNoticeId() {
        return getIntent().getLongExtra(EXTRA_NOTICE_ID, 0);
    }

    /**
     * 初始化UI设置
     */
    private void initView() {
        mWebView.setZoomable(true);
        // SCREEN_ORIENTATION_SENSOR lets the screen rotate with the device, including into
        // landscape, for wide PDFs and pages.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
    }

    void afterViews() {
        mNoticeId = getIntent().getLongExtra(EXTRA_NOTICE_ID, 0);
        mAnnounceDetailPresenter = new AnnounceDetailPresenter<>();
        mAnnounceDetailPresenter.attachView(this);

        mAnnounceDetailPresenter.setUseContentFormatOrType(false);
        // Starts loading the notice; the result comes back through one of the show... callbacks
        // below, which need mToolBarManager and the bound views already in place.
        mAnnounceDetailPresenter.checkAndSelectAnnounceItem(mNoticeId, 1);
        // 监听webview url 触发
        mWebView.setAppPageWebviewListener(new AppPageWebview.AppPageWebviewListener() {
            @Override
            public void startAppPage(String s) {
                getAppPageStarterPresenter().startAppPage(s);
            }
        });

        //监听titile 加载
        mWebView.setCaBaseWebviewListener(new CaBaseWebview.CaBaseWebviewListener() {
            @Override
            public void onPageFinished(String title, String url) {
                Log.d(PAGE_TAG, "onPageFinished: " + url);
                // split takes a regex, so the pipe is escaped; "Notice|Estate" gives "Notice". A
                // title of only "|" splits to an empty array, because trailing empty strings are
                // dropped, which is why the length check guards the index.
                String[] titles = title.split("\\|");
                if (titles.length > 0) {
                    mToolBarManager.setTitle(titles[0]);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Every presenter attached in onCreate is detached here; a new presenter needs both steps.
        mAnnounceOperationPresenter.detachView(false);
        mAnnounceDetailPresenter.detachView(false);
        mEstateInfoGAPresenter.detachView(false);

    }

    @Override
    public void onBackPressed() {
        // Back first walks the web view's history; only when goBack reports nothing to go back to
        // does the activity close, even while the PDF panel is showing.
        if (!mWebView.goBack()) {
            finish();
        }
    }

    @Override
    public void showLoadingAnnounceUi() {
        // Child index 2 is the loading panel; 0 is the PDF panel and 1 the web panel, as used by
        // the other show methods.
        mViewAnimator.setDisplayedChild(2);

    }


    @Override
    public void showPdf(final AnnounceInterface announce) {
        DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
        int screenHeight = dm.heightPixels;
        // The height is in pixels, so a 1080x1920 screen counts as large (1920 is not below 1900),
        // while 720x1280 counts as small.
        boolean isSmall = screenHeight < 1900;

        final OnDebouncedClickListener clickLister = new OnDebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                Uri uri = announce.getDownloadPdfFilePath();
                sharePdf(AnnounceDetailActivity.this.getContext(), uri);
            }
        };

        mShareFileBtn.setOnClickListener(clickLister);
        SysRes.setVisibleOrGone(mShareFileBtn, !isSmall && announce.isCanSendEmail());
        // This later call wins, so the bottom share button ends up gone whatever the line above
        // decided.
        SysRes.setVisibleOrGone(mShareFileBtn, false);

        // The toolbar share icon is hidden but still given the same listener, which would open the
        // PDF in an external viewer.
        mToolBarManager
                .setTitle(announce.getTitle())
                .showShareFile(false)
                .clickShareFile(clickLister)
        ;
        // The email icon appears only when the notice allows email. A tap first requires a
        // logged-in user through showUserLoginUiAction, and the emitted user is cast to
        // UserLoginBean before the address dialog opens.
        mToolBarManager.setTitle(announce.getTitle())
                .showEmail(announce.isCanSendEmail())
                .clickEmail(new OnDebouncedClickListener() {
                    @Override
                    public void onDebouncedClick(View v) {
                        showUserLoginUiAction().subscribe(new Action1<UserInterface>() {
                            @Override
                            public void call(UserInterface userInterface) {
                                UserLoginBean userInfo = (UserLoginBean) userInterface;
                                sendEmailForNotice(userInfo);
                            }
                        });
                    }
                })
        ;
        mPDFView.fitToWidth();
        Uri pdfFile = announce.getDownloadPdfFilePath();
        // Opens at mDefaultPage, which the page-change callback keeps current, so loading again
        // returns to the last viewed page.
        mPDFView.fromUri(pdfFile)
                .defaultPage(mDefaultPage)
                .onPageChange(new OnPageChangeListener() {
                    @Override
                    public void onPageChanged(int page, int pageCount) {
                        mDefaultPage = page;
                    }
                })
                .enableAnnotationRendering(true)
                .onLoad(new OnLoadCompleteListener() {
                    @Override
                    public void loadComplete(int nbPages) {
                        // Once loading completes, the document metadata and bookmark tree are only
                        // written to the log; nothing on screen depends on them.
                        PdfDocument.Meta meta = mPDFView.getDocumentMeta();
                        Log.e(PAGE_TAG, "title = " + meta.getTitle());
                        Log.e(PAGE_TAG, "author = " + meta.getAuthor());
                        Log.e(PAGE_TAG, "subject = " + meta.getSubject());
                        Log.e(PAGE_TAG, "keywords = " + meta.getKeywords());
                        Log.e(PAGE_TAG, "creator = " + meta.getCreator());
                        Log.e(PAGE_TAG, "producer = " + meta.getProducer());
                        Log.e(PAGE_TAG, "creationDate = " + meta.getCreationDate());
                        Log.e(PAGE_TAG, "modDate = " + meta.getModDate());

                        printBookmarksTree(mPDFView.getTableOfContents(), "-");

                    }

                    // Recurses through nested bookmarks and adds one dash per level, so a top
                    // entry logs as "- Intro, p 0" and its child as "-- Part, p 2".
                    public void printBookmarksTree(List<PdfDocument.Bookmark> tableOfContents, String sep) {
                        for (PdfDocument.Bookmark b : tableOfContents) {
                            Log.e(PAGE_TAG, String.format("%s %s, p %d", sep, b.getTitle(), b.getPageIdx()));
                            if (b.hasChildren()) {
                                printBookmarksTree(b.getChildren(), sep + "-");
                            }
                        }
                    }
                })
                .scrollHandle(new DefaultScrollHandle(this))
                .load();
        // The PDF panel is selected only after load() is called; the document itself finishes
        // loading afterwards.
        mViewAnimator.setDisplayedChild(0);


    }

    /**
     * Page index shared by both PDF views, starting at the first page; it survives across reloads
     * within this activity instance.
     */
    private int mDefaultPage = 0;

    /**
     * Opens the PDF in whichever installed app handles application/pdf. NEW_TASK lets any context
     * be passed. startActivity throws ActivityNotFoundException if no such app exists.
     */
    public static void sharePdf(Context context, Uri uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setDataAndType(uri, "application/pdf");
        context.startActivity(intent);
    }

    // Asks for the target addresses, prefilled with the user's stored e-mails
    private void sendEmailForNotice(UserLoginBean userInfo) {
        View dialogContent = LayoutInflater.from(getActivity()).inflate(R.layout.announce_layout_dialog_email, null, false);


        final EditText emailEditText = (EditText) dialogContent.findViewById(R.id.et_announce_layout_dialog_email);

        final Button cancelBtn = (Button) dialogContent.findViewById(R.id.cancelBtn_announce_layout_dialog_email);
        final Button confirmBtn = (Button) dialogContent.findViewById(R.id.confirmBtn_announce_layout_dialog_email);
        emailEditText.setHint("Email1@example.com,Email2@example.com");

        // Not cancelable, so the dialog closes only through the cancel button or a successful
        // confirm.
        final AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setTitle(R.string.AnnounceModule_pls_input_email)
                .setCancelable(false)
                .setView(dialogContent)
                .show();

        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Keeps the confirm button enabled only while the field has text.
        emailEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String emailStr = s.toString();
                boolean isEmptyEditText = TextUtils.isEmpty(emailStr);
                confirmBtn.setEnabled(!isEmptyEditText);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String emailStr = emailEditText.getText().toString();
                // Re-checks on click, since confirm can be pressed before any text change has
                // disabled it.
                if (TextUtils.isEmpty(emailStr)) {
                    AnnounceDetailActivity.this.showInfo(R.string.AnnounceModule_pls_input_email_tips);
                } else {
                    mAnnounceOperationPresenter.sendEmailForNotice(emailStr);

                    dialog.dismiss();
                }
            }
        });
        String email = userInfo.getEmail();
        String email2 = userInfo.getEmail2();

        if (!TextUtils.isEmpty(email)) {
            if (!TextUtils.isEmpty(email2)) {
                email = email + "," + email2;
            }
        } else {
            if (!TextUtils.isEmpty(email2)) {
                email = email2;
            } else {
                email = "";
            }
        }
        // Appended after the watcher is registered, so a non-empty prefill passes through
        // onTextChanged and leaves confirm enabled.
        emailEditText.append(email);
    }

    /**
     * Loads the notice body as an HTML string rather than a URL, records the detail-page entry
     * with the launch source, then shows the web panel.
     */
    @Override
    public void showAnnounceHtmlUi(AnnounceInterface announceInter) {
        mToolBarManager.setTitle(announceInter.getTitle());

        // getStringExtra returns null when the caller gave no action source, and that null is what
        // the tracker then receives.
        String actionTypeString = getIntent().getStringExtra(EXTRA_ActionSource);
        mEstateInfoGAPresenter.sendEstateInfoTracker_Detail_Enter(actionTypeString, String.valueOf(announceInter.getNoticeId()), announceInter.getTitle());

        String url = announceInter.getMobileContent();
        String webViewUI = announceInter.getMobileContent();
        mWebView.loadHtmlContent(webViewUI);
        mViewAnimator.setDisplayedChild(1);
    }


    /**
     * Same flow as the HTML variant, except the mobile content is parsed as a URL and loaded.
     */
    @Override
    public void showAnnounceUrlUi(AnnounceInterface announceInter) {
        mToolBarManager.setTitle(announceInter.getTitle());

        String actionTypeString = getIntent().getStringExtra(EXTRA_ActionSource);
        mEstateInfoGAPresenter.sendEstateInfoTracker_Detail_Enter(actionTypeString, String.valueOf(announceInter.getNoticeId()), announceInter.getTitle());

        String webViewUI = announceInter.getMobileContent();
        mWebView.loadUrl(Uri.parse(webViewUI));
        mViewAnimator.setDisplayedChild(1);
    }

    @Override
    public void showAnnouncePictureUi(AnnounceInterface announceInterface) {

    }

    /**
     * Views used only by the questionnaire screens, bound together with the fields declared above.
     */
    @Bind(R.id.PDFViewEleQuestion_announce_fragment_detail)
    PDFView PDFViewEleQuestion;
    @Bind(R.id.StartNowTv)
    Button StartNowTv;
    @Bind(R.id.infoTv)
    TextView infoTv;

    /**
     * The questionnaire screen puts a PDF and a start button in the web panel, keeping the web
     * view hidden until the user proceeds. pointIdType and submitted decide whether the button, an
     * already-submitted message or a report button is shown.
     */
    @Override
    public void showAnnounceEleQuestionUi(final AnnounceInterface announceInterface) {
        mToolBarManager.setTitle(announceInterface.getTitle());
        mWebView.setVisibility(View.GONE);//默认隐藏,点击StartNowTv显示
        PDFViewEleQuestion.fitToWidth();
        Uri pdfFile = announceInterface.getDownloadPdfFilePath();
        PDFViewEleQuestion.fromUri(pdfFile)
                .defaultPage(mDefaultPage)
                .onPageChange(new OnPageChangeListener() {
                    @Override
                    public void onPageChanged(int page, int pageCount) {
                        mDefaultPage = page;
                    }
                })
                .enableAnnotationRendering(true)
                .onLoad(new OnLoadCompleteListener() {
                    @Override
                    public void loadComplete(int nbPages) {
                        PdfDocument.Meta meta = PDFViewEleQuestion.getDocumentMeta();
                        Log.e(PAGE_TAG, "title = " + meta.getTitle());
                        Log.e(PAGE_TAG, "author = " + meta.getAuthor());
                        Log.e(PAGE_TAG, "subject = " + meta.getSubject());
                        Log.e(PAGE_TAG, "keywords = " + meta.getKeywords());
                        Log.e(PAGE_TAG, "creator = " + meta.getCreator());
                        Log.e(PAGE_TAG, "producer = " + meta.getProducer());
                        Log.e(PAGE_TAG, "creationDate = " + meta.getCreationDate());
                        Log.e(PAGE_TAG, "modDate = " + meta.getModDate());

                        printBookmarksTree(PDFViewEleQuestion.getTableOfContents(), "-");

                    }

                    public void printBookmarksTree(List<PdfDocument.Bookmark> tableOfContents, String sep) {
                        for (PdfDocument.Bookmark b : tableOfContents) {
                            Log.e(PAGE_TAG, String.format("%s %s, p %d", sep, b.getTitle(), b.getPageIdx()));
                            if (b.hasChildren()) {
                                printBookmarksTree(b.getChildren(), sep + "-");
                            }
                        }
                    }
                })
                .scrollHandle(new DefaultScrollHandle(this))
                .load();


        String actionTypeString = getIntent().getStringExtra(EXTRA_ActionSource);
        mEstateInfoGAPresenter.sendEstateInfoTracker_Detail_Enter(actionTypeString, String.valueOf(announceInterface.getNoticeId()), announceInterface.getTitle());
//0 未提交   1 user  2 unit/branch
        final String webContent = announceInterface.getWebContent();
        // Child 1 holds the web view, the questionnaire PDF and the start button, so this panel
        // serves both stages.
        mViewAnimator.setDisplayedChild(1);

        PDFViewEleQuestion.setVisibility(View.VISIBLE);
        // For pointIdType 1, submitted 0 shows the start button, while 1 or 2 show the matching
        // already-submitted text. Any other submitted value leaves both views as the layout or an
        // earlier call left them. Every other pointIdType shows the button relabelled as the
        // report link.
        if (announceInterface.getPointIdType() == 1) {
            StartNowTv.setText(R.string.StartNow);
            int submitted = announceInterface.getSubmitted();
            switch (submitted) {
                case 0:
                    SysRes.setVisibleOrGone(StartNowTv, true);
                    SysRes.setVisibleOrGone(infoTv, false);
                    break;
                case 1:
                    SysRes.setVisibleOrGone(StartNowTv, false);
                    SysRes.setVisibleOrGone(infoTv, true);
                    infoTv.setText(R.string.user_submitted_survey);
                    break;
                case 2:
                    SysRes.setVisibleOrGone(StartNowTv, false);
                    SysRes.setVisibleOrGone(infoTv, true);
                    infoTv.setText(R.string.unit_submitted_survey);
                    break;

            }
        } else {
            SysRes.setVisibleOrGone(StartNowTv, true);
            SysRes.setVisibleOrGone(infoTv, false);
            StartNowTv.setText(R.string.Questionnaire_Report);
        }

        // With pointIdType 2 the tap swaps straight to the web content. Any other type first shows
        // a confirmation dialog through the presenter, where only the positive button makes the
        // swap and the negative one just closes it.
        StartNowTv.setOnClickListener(new OnDebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                if (announceInterface.getPointIdType() == 2) {
                    PDFViewEleQuestion.setVisibility(View.GONE);
                    StartNowTv.setVisibility(View.GONE);
                    mWebView.setVisibility(View.VISIBLE);
                    mWebView.loadUrl(Uri.parse(webContent));
                } else {
                    String dialogText = AnnounceDetailActivity.this.getString(R.string.read_understand_questionnaire);
                    mAnnounceDetailPresenter.showDialog(dialogText, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            PDFViewEleQuestion.setVisibility(View.GONE);
                            StartNowTv.setVisibility(View.GONE);
                            mWebView.setVisibility(View.VISIBLE);
                            mWebView.loadUrl(Uri.parse(webContent));
                        }
                    }, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }, false);
                }
            }
        });
    }

    /**
     * Used when the questionnaire has no PDF. An unsubmitted one (submitted 0) opens its web
     * content directly. Otherwise a non-cancelable message closes the activity on confirm, with
     * submitted 1 showing the user text and any other non-zero value, 2 for example, showing the
     * unit text.
     */
    @Override
    public void showAnnounceEleQuestionEmptyPDFUi(AnnounceInterface announceInter) {
        mToolBarManager.setTitle(announceInter.getTitle());
        String webContent = announceInter.getWebContent();
        mViewAnimator.setDisplayedChild(1);
        if (announceInter.getSubmitted() == 0) {

            SysRes.setVisibleOrGone(mWebView, true);
            SysRes.setVisibleOrGone(PDFViewEleQuestion, false);
            SysRes.setVisibleOrGone(StartNowTv, false);
            SysRes.setVisibleOrGone(infoTv, false);

            mWebView.loadUrl(Uri.parse(webContent));
        } else {
            // Already submitted: confirming closes the page
            new AlertDialog.Builder(this)
                    .setTitle("")
                    .setMessage(announceInter.getSubmitted() == 1 ? R.string.user_submitted_survey : R.string.unit_submitted_survey)
                    .setCancelable(false)
                    .setPositiveButton(R.string.util_text_confirm, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            AnnounceDetailActivity.this.finish();
                        }
                    })
                    .create()
                    .show();
        }
    }


    @Override
    public void showAnnounceDetailTitle(String announceTitle) {

    }

    @Override
    public void showNoAnnounceUi(long noticeId) {
        // A missing notice closes the screen without showing any message.
        finish();
    }

    @Override
    public void showSendEmailForNoticeSuccUi(AnnounceServerInterface.SendEmailForNoticeArg arg, ResultBean resultBean) {

    }

    @Override
    public void showSendEmailForNoticeFailUi(AnnounceServerInterface.SendEmailForNoticeArg arg) {

    }

    @Override
    public Context getContext() {
        // The activity itself serves as the Context for presenters and for the display metrics
        // read in showPdf.
        return this;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The page name passed here must match the one in onPauses's onPageEnd so the analytics
        // page visit is paired.
        MobclickAgent.onPageStart("屋苑资讯");
        MobclickAgent.onResume(getActivity());
        // Resumes the web view's timers and rendering that onPause stops while the activity is in
        // the background.
        mWebView.getWebView().onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("屋苑资讯");
        MobclickAgent.onPause(getActivity());
        mWebView.getWebView().onPause();
    }


}
