/*
 * Checks that AppBaseActivity's picker methods return Observables that show the material date and
 * time dialogs and emit the chosen DateTime, or fail with UserCancelException when a dialog is
 * cancelled. pick subscribes with a success action and an error action that both write into one
 * result slot, then settles; picker finds each dialog by its fragment tag.
 */
package com.welbelia.basic.pub.view.base;

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;
import com.wdullaer.materialdatetimepicker.time.Timepoint;
import com.welbelia.Module.moduleImpl.view.inter.DateTimePickerView;
import com.welbelia.basic.pub.view.page.activity.PlainPageActivity;
import com.welbelia.testsupport.AppTestBase;

import org.joda.time.DateTime;
import org.junit.Before;
import org.junit.Test;

import rx.Observable;
import rx.functions.Action1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The material date and time pickers as Observables. */
public class AppBaseActivityPickerTest extends AppTestBase {
    private PlainPageActivity mHost;
    /**
     * A one-element array, so the anonymous actions can store into it; it holds the emitted
     * DateTime, the Throwable, or null.
     */
    private final Object[] mResult = new Object[1];

    @Before
    public void setUp() {
        mHost = launch(PlainPageActivity.class);
    }

    private void pick(Observable<DateTime> picker) {
        // Cleared before each subscription, so a value from an earlier pick in the same test is
        // not mistaken for this one.
        mResult[0] = null;
        picker.subscribe(new Action1<DateTime>() {
            @Override
            public void call(DateTime dateTime) {
                mResult[0] = dateTime;
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                mResult[0] = throwable;
            }
        });
        settle();
    }

    private Object picker(String tag) {
        return mHost.getFragmentManager().findFragmentByTag(tag);
    }

    @Test
    public void dateTimePickerEmitsTheChosenDayAtTheChosenTimeWithinTheBounds() {
        pick(mHost.showDateTimePickerUiAction(new DateTime(2024, 6, 10, 15, 10), new DateTime(2024, 6, 20, 14, 30), null));
        DatePickerDialog date = (DatePickerDialog) picker("DatePickerUi");
        // The bounds run from 10 June 15:10 to 20 June 14:30. The date dialog takes zero-based
        // months, so (2024, 5, 20) is 20 June.
        assertTrue(date.isOutOfRange(2024, 5, 19));
        date.onDayOfMonthSelected(2024, 5, 20);
        date.notifyOnDateListener();
        settle();

        // Confirming the date opens the time dialog. No time is chosen there: 14:00 is rejected,
        // and the emitted value is the chosen day at 15:10.
        TimePickerDialog time = (TimePickerDialog) picker("TimePickerUi");
        assertTrue(time.isOutOfRange(new Timepoint(14, 0)));
        assertFalse(time.isOutOfRange(new Timepoint(15, 10)));
        time.notifyOnDateListener();
        assertEquals(new DateTime(2024, 6, 20, 15, 10), mResult[0]);
    }

    @Test
    public void cancelledPickerErrorsWithUserCancel() {
        pick(mHost.showDatePickerUiAction(new DateTime(2024, 6, 10, 15, 10)));
        ((DatePickerDialog) picker("DatePickerUi")).getDialog().cancel();
        settle();
        // The cancel arrives through the error action, not the success one.
        assertTrue(mResult[0] instanceof DateTimePickerView.UserCancelException);

        pick(mHost.showTimePickerUiAction(new DateTime(2024, 6, 10, 15, 10)));
        ((TimePickerDialog) picker("TimePickerUi")).getDialog().cancel();
        settle();
        assertTrue(mResult[0] instanceof DateTimePickerView.UserCancelException);
    }
}
