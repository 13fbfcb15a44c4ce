package com.welbelia.Module.moduleImpl.view.base;

import android.Manifest;
import android.app.Activity;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.CalendarContract;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;

import com.tbruyelle.rxpermissions.RxPermissions;
import com.welbelia.utils.mvp.BaseView;
import com.welbelia.utils.resource.Toast;

import rx.Observable;
import rx.functions.Func1;

/**
 * Base of every app screen: toasts, dialogs, dialling and calendar-event removal. It sets no content view.
 */
public class CaBaseActivity extends AppCompatActivity implements BaseView {

    /** Starts the intent, in a new task when the context is not an activity. */
    protected static void launch(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public Context getContext() {
        return this;
    }

    public void showInfo(String msg) {
        Toast.Short(this, msg);
    }

    public void showInfo(int strRes) {
        Toast.Short(this, strRes);
    }

    /** A message with a confirm button. */
    public void showDialog(String message) {
        showDialog(new AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null));
    }

    public void showDialog(AlertDialog.Builder builder) {
        if (!isFinishing()) {
            builder.show();
        }
    }

    public String getResourceString(int strRes) {
        return getString(strRes);
    }

    /** Opens the dialler with the number filled in; the user places the call. */
    public void callPhone(String number) {
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number)));
    }

    /**
     * Deletes one event of the system calendar once the calendar permissions are granted and
     * emits the number of rows deleted; a refusal errors with SecurityException.
     */
    public Observable<Integer> deleteCalendarEvent(final long eventId) {
        return RxPermissions.getInstance(this)
                .request(Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR)
                .map(new Func1<Boolean, Integer>() {
                    @Override
                    public Integer call(Boolean granted) {
                        if (!granted) {
                            throw new SecurityException("calendar permission denied");
                        }
                        Uri event = ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, eventId);
                        return getContentResolver().delete(event, null, null);
                    }
                });
    }
}
