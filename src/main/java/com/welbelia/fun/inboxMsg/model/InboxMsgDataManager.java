package com.welbelia.fun.inboxMsg.model;

import com.google.gson.reflect.TypeToken;
import com.welbelia.Module.bean.UserInterface;
import com.welbelia.Module.moduleImpl.view.inter.UserBadAuthorityView;
import com.welbelia.fun.inboxMsg.InboxMsgModule;
import com.welbelia.fun.inboxMsg.model.bean.InboxMsgBean;
import com.welbelia.utils.serverrequest.UserJsonRequest;

import java.util.List;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

/** The inbox's server calls, and the last unread count the server gave. */
public class InboxMsgDataManager {
    public static final InboxMsgDataModel sInboxMsgDataModel = new InboxMsgDataModel();

    public static class InboxMsgDataModel {
        private long mUnReadMsgCount;

        /** 0 until fetched, and while logged out. */
        public long getUnReadMsgCount() {
            return mUnReadMsgCount;
        }

        public void setUnReadMsgCount(long unReadMsgCount) {
            mUnReadMsgCount = unReadMsgCount;
        }

        /** The messages of the view's user (logging in first when needed), newest first. */
        public Observable<List<InboxMsgBean>> getInboxMsgListObservable(UserBadAuthorityView<UserInterface> view) {
            return view.showUserLoginUiAction().flatMap(new Func1<UserInterface, Observable<List<InboxMsgBean>>>() {
                @Override
                public Observable<List<InboxMsgBean>> call(UserInterface user) {
                    UserJsonRequest request = new UserJsonRequest(InboxMsgModule.getInstance(), "GetInboxMsgList");
                    request.setUser(user);
                    return request.<List<InboxMsgBean>>source("InboxMsgList", new TypeToken<List<InboxMsgBean>>() {
                    }.getType()).Observable();
                }
            });
        }

        public Observable<Long> getUnReadMsgCountObservable(UserInterface user) {
            return cacheCount(new UserJsonRequest(InboxMsgModule.getInstance(), "GetUnReadMsgCount"), user);
        }

        /** Marks read the message with this inbox id, or with this push class id and message id; the reply carries the new unread count. */
        public Observable<Long> markReadInboxMsgObservable(UserInterface user, String... keyValues) {
            return cacheCount(new UserJsonRequest(InboxMsgModule.getInstance(), "MarkReadInboxMsg", (Object[]) keyValues), user);
        }

        private Observable<Long> cacheCount(UserJsonRequest request, UserInterface user) {
            request.setUser(user);
            return request.<Long>source("UnReadMsgCount", Long.class).Observable().doOnNext(new Action1<Long>() {
                @Override
                public void call(Long count) {
                    mUnReadMsgCount = count;
                }
            });
        }
    }
}
