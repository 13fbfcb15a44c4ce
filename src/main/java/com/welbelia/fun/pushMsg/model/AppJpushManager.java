/*
 * Applies the push-notification setting and user identity to the JPush client, and routes incoming
 * push payloads to the in-app push page. registerJpushManager first pauses or resumes JPush
 * according to the setting. It then registers tags and alias: those of the logged-in user, or a
 * single estate tag when no user is logged in. Finally it replaces both message listeners. Each
 * listener parses classID and msgID from a JSON string into a PushMsgBean. If the app is judged
 * running, the listener opens AppPushMsgActivity directly. Otherwise it launches MainActivity and
 * posts the bean as a sticky EventBus event a second later, so a subscriber that registers after
 * that launch still receives it.
 */
package com.welbelia.fun.pushMsg.model;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.welbelia.Module.moduleImpl.model.exception.UserNotLoginException;
import com.welbelia.basic.AppApplication;
import com.welbelia.basic.fun.main.view.base.MainActivity;
import com.welbelia.fun.pushMsg.model.bean.PushMsgBean;
import com.welbelia.fun.pushMsg.view.page.AppPushMsgActivity;
import com.welbelia.hongkong.wheelock.savannah.pub.model.AppConfiguration;
import com.welbelia.hongkong.wheelock.savannah.pub.model.bean.UserLoginBean;
import com.welbelia.utils.thirdParty.jPush.JpushManager;
import com.welbelia.utils.thirdParty.jPush.JpushReceiver;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class AppJpushManager {
    /**
     * Class IDs carried in the classID field of a push payload; PushMsgPresenter keeps private
     * copies of the same values for its switch.
     */
    public static final int MESSAGE_PUSH = 0;
    public static final int ANNOUNCE_PUSH = 1;
    public static final int SHOPPING_PUSH = 2;
    public static final int FOOD_PUSH = 3;
    public static final int WEBURL_PUSH = 100;

    /**
     * Safe to call repeatedly in the sense that each call re-applies tags and alias from current
     * configuration and clears both listener sets before adding new ones, so listeners never pile
     * up across calls.
     */
    public static void registerJpushManager() {

        boolean isOpenJpushNotification = AppConfiguration.getInstance().isOpenJpushNotification();
        // The pause or resume is applied before tags are touched, so the tag calls below run
        // against a client already in the requested state.
        JpushManager.getInstance().stopOrResumeJpush(isOpenJpushNotification);
        JpushManager.TagAlia tagAla;
        try {
            UserLoginBean user = AppConfiguration.getInstance().getUserLoginBean();
            String tagsList = user.getTagsList();
            // Tags are comma-separated in the user bean, e.g. "A,B,C" becomes three tags; the
            // alias comes from the same bean.
            String[] tags = tagsList.split(",");
            tagAla = new JpushManager.TagAlia(user.getAlias(), tags);
            // With notifications off, the tags and alias just built are not used; everything
            // registered is removed instead.
            if (!isOpenJpushNotification) {
                JpushManager.getInstance().deleteTagsAndAlias();
            } else {
                JpushManager.getInstance().setTagsAndAlias(tagAla);
            }
        } catch (UserNotLoginException e) {
            String tags[] = new String[1];
            // Built as "Estate" followed by the currently selected estate's code, with a null
            // alias since there is no user.
            tags[0] = "Estate" + AppConfiguration.getInstance().getCurrentSelectedEstate().getAppCode4Old();
            tagAla = new JpushManager.TagAlia(null, tags);
            // A logged-out device keeps only its estate tag, and with notifications off loses it.
            if (!isOpenJpushNotification) {
                JpushManager.getInstance().deleteTagsAndAlias();
            } else {
                JpushManager.getInstance().setTagsAndAlias(tagAla);
            }
        }

        // Clearing first means a second registerJpushManager call replaces this handler instead of
        // adding a duplicate that would open the page twice.
        JpushManager.getInstance().clearOtherActionListener();
        JpushManager.getInstance().addOtherActionListener(new JpushManager.JpushMessageReceiveListener() {
            @Override
            public void OnReceiveJpushMessage(String action, int notificationId, String notificationTitle, final String jpushAlertStr) {
                // In this listener the JSON payload arrives in the title parameter; with no
                // payload there is nothing to route.
                if (notificationTitle == null) {
                    return;
                }
                // Only custom-message broadcasts are routed here; any other action is ignored.
                if (action.equals("cn.jpush.android.intent.MESSAGE_RECEIVED")) {
                    try {
                        JSONObject object = new JSONObject(notificationTitle);
                        // classID is read as a long and narrowed to int. A missing classID or
                        // msgID key throws JSONException, and the message is then dropped without
                        // logging.
                        final int ClassId = (int) object.getLong("classID");
                        final String mMsgId = object.getString("msgID");
                        Context context = AppApplication.getContext();
                        String packageName = context.getApplicationContext().getPackageName();
                        Boolean isAppInFront = JpushManager.getInstance().isAppInFront();
                        // isAppInFront is a nullable Boolean; when JpushManager has no answer
                        // (null), the run state is checked for this package through JpushReceiver
                        // instead.
                        boolean isAppRunning = isAppInFront != null ? isAppInFront : JpushReceiver.checkAppRunState(context.getApplicationContext(),packageName);
                        if (isAppRunning) {
                            AppPushMsgActivity.start(context, new PushMsgBean(ClassId, mMsgId, jpushAlertStr));
                        } else {
                            Intent intent = new Intent(context, MainActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                            // new Handler() binds to the calling thread's Looper. The one-second
                            // delay lets MainActivity start, and postSticky keeps the bean in
                            // EventBus so a subscriber registering after the post still gets it.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    EventBus.getDefault().postSticky(new PushMsgBean(ClassId, mMsgId, jpushAlertStr));
                                }
                            }, 1000);
                        }
                    } catch (JSONException e) {
                        return;
                    }


                }


            }
        });
        JpushManager.getInstance().clearReceiveListener();

        // Same routing as the listener above, but the payload comes in the extra parameter, no
        // action filter is applied, and parse failures are printed.
        JpushManager.getInstance().addReceiveListener(new JpushManager.JpushMessageReceiveListener() {
            @Override
            public void OnReceiveJpushMessage(String action, int resultCode, String extra, final String jpushAlertStr) {
                // A null extra means a push without routing data; it is ignored.
                if (extra != null) {
                    final int lClassId;
                    final String lMsgId;
                    try {
                        JSONObject object = new JSONObject(extra);

                        lClassId = (int) object.getLong("classID");
                        lMsgId = object.getString("msgID");
                        Context context = AppApplication.getContext();
                        String packageName = context.getApplicationContext().getPackageName();
                        Boolean isAppInFront = JpushManager.getInstance().isAppInFront();
                        boolean isAppRunning = isAppInFront != null ? isAppInFront : JpushReceiver.checkAppRunState(context.getApplicationContext(),packageName);
                        if (isAppRunning) {
                            AppPushMsgActivity.start(context, new PushMsgBean(lClassId, lMsgId, jpushAlertStr));
                        } else {
                            Intent intent = new Intent(context, MainActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    EventBus.getDefault().postSticky(new PushMsgBean(lClassId, lMsgId, jpushAlertStr));
                                }
                            }, 1000);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }
}
