/*
 * Reads the whole access log from the app's private files directory into memory and posts it, as
 * the LogContent field of an "UploadAccessLog" JSON request, to the server option stored by
 * MMKVHelper. The file is deleted only when the reply passes the StateCode check. init must run
 * before AuditFile, which uses the stored context, and the setters supply the other request
 * fields. The upload is asynchronous: AuditFile returns once the request is subscribed.
 */
package com.welbelia.utils.logFilesUpload;

import android.content.Context;

import com.google.gson.JsonObject;
import com.welbelia.utils.mmkv.MMKVHelper;
import com.welbelia.utils.mvp.model.ModelSource;
import com.welbelia.utils.mvp.model.ServerResultErrorCodePreHandler;
import com.welbelia.utils.resource.L;
import com.welbelia.utils.serverrequest.JsonDataRequest;
import com.welbelia.utils.serverrequest.ServerOption;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import rx.functions.Action1;
import rx.functions.Func1;

/**
 * Uploads the access log (files/access.log) to the bg backend ("UploadAccessLog"), tagged with the
 * user's name, token and a remark, and deletes it once the server has taken it. No log, no upload.
 */
public class UploadAccessLogFileUtils {
    public static final String LOG_FILE_NAME = "access.log";

    private Context mContext;
    private String mName;
    private String mUserToken;
    private String mRemark;

    public void init(Context context) {
        // The application context is kept so this object does not hold an activity.
        mContext = context.getApplicationContext();
    }

    public void setName(String name) {
        mName = name;
    }

    public void setUserToken(String userToken) {
        mUserToken = userToken;
    }

    public void setRemark(String remark) {
        mRemark = remark;
    }

    public void AuditFile() {
        final File logFile = new File(mContext.getFilesDir(), LOG_FILE_NAME);
        // A missing file, a directory or an empty file ends the call before any request is built.
        if (!logFile.isFile() || logFile.length() == 0) {
            return;
        }
        final String logContent;
        try {
            // readFully must fill exactly this many bytes and throws EOFException, an IOException
            // handled below, if the file is shorter when read.
            byte[] bytes = new byte[(int) logFile.length()];
            DataInputStream in = new DataInputStream(new FileInputStream(logFile));
            try {
                in.readFully(bytes);
            } finally {
                // Closing in finally releases the file even when readFully throws.
                in.close();
            }
            logContent = new String(bytes, StandardCharsets.UTF_8);
        } catch (IOException e) {
            // After a read failure nothing is sent and the file stays, so a later call can try
            // again.
            L.e("UploadAccessLog", "cannot read %s: %s", logFile, e);
            return;
        }
        ServerOption serverOption = MMKVHelper.getBgServerOption();
        JsonDataRequest request = new JsonDataRequest(mContext, "UploadAccessLog", serverOption, MMKVHelper.getCurrentLanguage()) {
            @Override
            protected void putFields(JsonObject jsonData) {
                jsonData.addProperty("Name", mName);
                jsonData.addProperty("UserToken", mUserToken);
                jsonData.addProperty("Remark", mRemark);
                jsonData.addProperty("LogContent", logContent);
            }
        };
        // The identity parser makes the reply text itself the result, so only the StateCode
        // pre-handler decides success.
        new ModelSource<>(mContext, serverOption, request, new Func1<String, String>() {
            @Override
            public String call(String text) {
                return text;
            }
        })
                .setPreHandleErrorcodeFunc(ServerResultErrorCodePreHandler.createPreHandleErrorcodeFunc())
                .setLogMode(true, true)
                .Observable()
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String text) {
                        // This runs on the main thread only after a StateCode of 1001, so a
                        // rejected or failed upload never removes the log.
                        logFile.delete();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Network, HTTP and StateCode errors all end here, leaving the file in
                        // place for the next AuditFile to resend.
                        L.e("UploadAccessLog", "upload failed: %s", throwable);
                    }
                });
    }
}
