/*
 * Checks how AppJpushManager registers with JPush and how the app reacts to pushes broadcast the
 * way the JPush SDK would send them. The registration state is read back through JPushInterface: a
 * logged-in user gets an alias and role tags, while a logged-out one keeps only an estate tag.
 * Pushes built by push() carry class id 0 and an alert text. A message that arrives while a page
 * is in front opens AppPushMsgActivity directly. An opened notification starts MainActivity, which
 * starts the push screen once the looper is advanced.
 */
package com.welbelia.fun.pushMsg.model;

import android.app.Application;
import android.content.Intent;

import com.welbelia.basic.fun.main.view.base.MainActivity;
import com.welbelia.fun.PersonalCenterInfo.act.PrivacyAct;
import com.welbelia.fun.pushMsg.model.bean.PushMsgBean;
import com.welbelia.fun.pushMsg.view.page.AppPushMsgActivity;
import com.welbelia.hongkong.wheelock.savannah.pub.model.AppConfiguration;
import com.welbelia.testsupport.AppTestBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Push registration, and a push as the SDK delivers it to the app's receiver. */
public class AppJpushManagerTest extends AppTestBase {
    /**
     * Application context used for the JPush calls and for sending the broadcasts.
     */
    private final Application mApp = RuntimeEnvironment.getApplication();

    @Test
    public void loggedInUserGetsTagsAndAliasLoggedOutKeepsTheEstateTag() {
        // Push is stopped first so the test can prove that registration resumes it.
        JPushInterface.stopPush(mApp);
        logIn("10001");
        AppJpushManager.registerJpushManager();
        assertFalse(JPushInterface.isPushStopped(mApp));
        assertEquals("u10001", JPushInterface.getAlias(mApp));
        // Copying the tag set into a list makes the check depend on the set's iteration order as
        // well as its contents.
        assertEquals(Arrays.asList("oasis", "owner"), new ArrayList<>(JPushInterface.getTags(mApp)));

        // Clears the login and saves it, so the second registration runs as a logged-out user.
        AppConfiguration.getInstance().setUserLoginBean(null).commitSave();
        AppJpushManager.registerJpushManager();
        assertNull(JPushInterface.getAlias(mApp));
        // When logged out, the only tag is Estate followed by the selected estate's old app code.
        assertEquals(Arrays.asList("Estate" + AppConfiguration.getInstance().getCurrentSelectedEstate().getAppCode4Old()),
                new ArrayList<>(JPushInterface.getTags(mApp)));
    }

    @Test
    public void messageWhileAppIsInFrontOpensThePushScreen() {
        // Launching a page first puts the app in the foreground, which the message branch needs.
        launch(PrivacyAct.class);
        mApp.sendBroadcast(push(JPushInterface.ACTION_MESSAGE_RECEIVED, JPushInterface.EXTRA_MESSAGE));
        settle();
        assertPushScreen(nextStartOf(AppPushMsgActivity.class));
    }

    @Test
    public void openedNotificationInBackgroundStartsMainWhichOpensThePushScreen() {
        mApp.sendBroadcast(push(JPushInterface.ACTION_NOTIFICATION_OPENED, JPushInterface.EXTRA_ALERT));
        settle();
        Intent main = nextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        launch(MainActivity.class, main);
        // The main looper is advanced by one second so that MainActivity's pending start of the
        // push screen runs.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertPushScreen(nextStartOf(AppPushMsgActivity.class));
    }

    private Intent push(String action, String textExtra) {
        // The package name as category addresses the broadcast to this app; textExtra selects
        // whether the text travels as a message or as an alert.
        return new Intent(action).addCategory(mApp.getPackageName())
                .putExtra(JPushInterface.EXTRA_EXTRA, "{\"classID\":0,\"msgID\":\"\"}")
                .putExtra(textExtra, "Water off today");
    }

    /** The next start of that page, past the others (e.g. permission requests). */
    private static Intent nextStartOf(Class<?> page) {
        // Skips unrelated starts, including intents with no component, until one names the page;
        // returns null if the queue runs out first.
        Intent started;
        do {
            started = nextStartedActivity();
        } while (started != null && (started.getComponent() == null || !page.getName().equals(started.getComponent().getClassName())));
        return started;
    }

    /**
     * Both push paths must deliver the same bean: class id 0 and the push text as its alert,
     * whichever extra carried that text.
     */
    private static void assertPushScreen(Intent started) {
        assertNotNull(started);
        PushMsgBean bean = (PushMsgBean) started.getSerializableExtra(AppPushMsgActivity.ARG_PushMsgBean);
        assertEquals(0, bean.getClassId());
        assertEquals("Water off today", bean.getAlertStr());
    }
}
