package com.welbelia.testsupport;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.welbelia.hongkong.wheelock.savannah.pub.model.AppConfiguration;
import com.welbelia.utils.mmkv.MMKVHelper;

import org.junit.Rule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Base of the job tests: the app as its manifest starts it (AppApplication), against the backend
 * stand-in on loopback.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    @Rule
    public StandInServerRule mServer = new StandInServerRule();

    /** Stores the server's user as the logged-in user, as a login would (no first-login prompt). */
    protected JsonObject logIn(String userId) {
        JsonObject user = mServer.server().user(userId);
        String token = user.getAsJsonArray("Tokens").get(0).getAsJsonObject().get("Token").getAsString();
        AppConfiguration.getInstance().setUserLoginBeanStr(mServer.server().userReply(user, token).toString()).commitSave();
        AppConfiguration.getInstance().saveNoFirstLogin(userId);
        return user;
    }

    /**
     * Lets MainActivity start without its first-start prompts: disclaimer accepted, HOA tip seen,
     * and the server's app versions already offered (no update dialog).
     */
    protected void skipFirstStartDialogs() {
        AppConfiguration.getInstance().setFirstWarning(false).setEstateShowedTag().setFirstWarningDialog(false).commitSave();
        for (JsonElement version : mServer.server().getData().getAsJsonArray("AppVersions")) {
            String name = version.getAsJsonObject().get("VersionName").getAsString();
            MMKVHelper.setObj8Key("MMAPID_UpdateApp", "UpdateApp_VersionName_" + name, name);
        }
    }

    protected static <T extends Activity> T launch(Class<T> activityClass, Intent intent) {
        T activity = Robolectric.buildActivity(activityClass, intent).setup().get();
        settle();
        return activity;
    }

    protected static <T extends Activity> T launch(Class<T> activityClass) {
        return launch(activityClass, new Intent(RuntimeEnvironment.getApplication(), activityClass));
    }

    /** Lets the server replies in flight arrive on the main looper. */
    protected static void settle() {
        final long end = System.currentTimeMillis() + 300;
        StandInServerRule.idleUntil(new StandInServerRule.Condition() {
            @Override
            public boolean holds() {
                return System.currentTimeMillis() > end;
            }
        });
    }

    protected static void waitFor(StandInServerRule.Condition condition) {
        StandInServerRule.idleUntil(condition);
    }

    protected static Intent nextStartedActivity() {
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Waits for the next started activity and checks it is the given page. */
    protected static Intent opened(Class<? extends Activity> page) {
        waitFor(new StandInServerRule.Condition() {
            @Override
            public boolean holds() {
                return Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null;
            }
        });
        Intent intent = nextStartedActivity();
        org.junit.Assert.assertEquals(page.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Waits for the page to close; what it opened on the way, or null. */
    protected static Intent openedBy(final Activity page) {
        waitFor(new StandInServerRule.Condition() {
            @Override
            public boolean holds() {
                return page.isFinishing();
            }
        });
        org.junit.Assert.assertTrue(page.isFinishing());
        return nextStartedActivity();
    }

    /** The next started activity of that class (earlier ones of other classes are skipped), or null. */
    protected static Intent startedActivity(Class<?> activityClass) {
        Intent intent;
        while ((intent = nextStartedActivity()) != null) {
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(activityClass.getName())) {
                return intent;
            }
        }
        return null;
    }

    protected static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static Dialog lastDialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** Every visible text under the view, one per line. */
    public static String textsOf(View view) {
        StringBuilder texts = new StringBuilder();
        collect(view, texts);
        return texts.toString();
    }

    protected static String textsOf(Dialog dialog) {
        return textsOf(dialog.getWindow().getDecorView());
    }

    private static void collect(View view, StringBuilder texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    protected static String string(int resId, Object... args) {
        return RuntimeEnvironment.getApplication().getString(resId, args);
    }
}
