/*
 * Bounded counterparts of the DateTimePickerView pickers: each takes a start value plus a minimum
 * and a maximum and returns an Observable of DateTime.
 */
package com.welbelia.Module.moduleImpl.view.inter;

import org.joda.time.DateTime;

import rx.Observable;

/** The bounded pickers; a null bound means no bound. */
public interface DateTimePickerView1 {
    Observable<DateTime> showDatePickerUiAction(DateTime date, DateTime minDate, DateTime maxDate);

    Observable<DateTime> showTimePickerUiAction(DateTime time, DateTime minTime, DateTime maxTime);

    Observable<DateTime> showDateTimePickerUiAction(DateTime date, DateTime minDateTime, DateTime maxDateTime);
}
