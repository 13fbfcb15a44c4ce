/*
 * A process-wide singleton holds the ServerOption that init sets. Each Builder it makes sends one
 * request through ModelSource with logging on and discards the reply text. Failures are only
 * logged, with the request's method name. init must run before start, because a builder reads the
 * option when it sends, not when it is made.
 */
package com.welbelia.utils.serverrequest;

import android.content.Context;

import com.welbelia.utils.mvp.model.ModelSource;
import com.welbelia.utils.resource.L;

import rx.functions.Action1;
import rx.functions.Func1;

/** Sends requests whose replies nobody reads, over ModelSource, to the server option set by init. */
public class ServerRequest {
    private static ServerRequest sInstance;
    /**
     * Shared by every Builder; null until init.
     */
    private ServerOption mServerOption;

    public static synchronized ServerRequest getInstance() {
        if (sInstance == null) {
            sInstance = new ServerRequest();
        }
        return sInstance;
    }

    public void init(ServerOption serverOption) {
        mServerOption = serverOption;
    }

    public Builder createBuilder(Context context, HttpRequestable request) {
        return new Builder(context, request);
    }

    public class Builder {
        private final Context mContext;
        private final HttpRequestable mRequest;

        private Builder(Context context, HttpRequestable request) {
            mContext = context;
            mRequest = request;
        }

        public void start() {
            Func1<String, String> asText = new Func1<String, String>() {
                @Override
                public String call(String text) {
                    return text;
                }
            };
            // The subscription is not kept, so a started request cannot be cancelled from here.
            new ModelSource<>(mContext, mServerOption, mRequest, asText)
                    .setLogMode(true, true)
                    .Observable()
                    .subscribe(new Action1<String>() {
                        @Override
                        public void call(String text) {
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            L.e("ServerRequest", "%s failed: %s", mRequest.getMethodName(), throwable);
                        }
                    });
        }
    }
}
