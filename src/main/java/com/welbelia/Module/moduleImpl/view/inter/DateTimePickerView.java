package com.welbelia.Module.moduleImpl.view.inter;

import org.joda.time.DateTime;

import rx.Observable;

/** Date and time pickers as Observables; closing a picker without a choice errors with UserCancelException. */
public interface DateTimePickerView {
    Observable<DateTime> showDatePickerUiAction(DateTime date);

    Observable<DateTime> showTimePickerUiAction(DateTime time);

    Observable<DateTime> showDateTimePickerUiAction(DateTime date);

    class UserCancelException extends Exception {
        public UserCancelException() {
            super("user cancelled the picker");
        }
    }
}
