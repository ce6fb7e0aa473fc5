/*
 * Builds the platform date picker from stored settings: create converts between the index bases,
 * caps selection at the end of the max day and reports a pick or a cancel to the listener.
 */
package com.caltedor.xunta.ui.customerview.mypicker;

import android.app.Dialog;
import android.content.Context;

import java.util.Calendar;

/** Select month and day are 0-based indexes; max and the listener's {y, m, d} are 1-based. */
public class DatePickerDialog {
    public interface OnDateSelectedListener {
        void onDateSelected(int[] dates);

        void onCancel();
    }

    public static class Builder {
        private final Context context;
        private OnDateSelectedListener listener;
        private int selectYear, selectMonth, selectDay, maxYear, maxMonth, maxDay;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setOnDateSelectedListener(OnDateSelectedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setSelectYear(int year) {
            selectYear = year;
            return this;
        }

        public Builder setSelectMonth(int month) {
            selectMonth = month;
            return this;
        }

        public Builder setSelectDay(int day) {
            selectDay = day;
            return this;
        }

        public Builder setMaxYear(int year) {
            maxYear = year;
            return this;
        }

        public Builder setMaxMonth(int month) {
            maxMonth = month;
            return this;
        }

        public Builder setMaxDay(int day) {
            maxDay = day;
            return this;
        }

        public Dialog create() {
            // The listener is called without a check on both pick and cancel; month index 0, day 5
            // of 2020 arrives as {2020, 1, 5}.
            android.app.DatePickerDialog dialog = new android.app.DatePickerDialog(context,
                    (view, year, month, day) -> listener.onDateSelected(new int[]{year, month + 1, day}),
                    selectYear, selectMonth, selectDay + 1);
            Calendar max = Calendar.getInstance();
            // maxMonth - 1 gives Calendar's 0-based month, and 23:59:59 keeps the whole max day
            // selectable.
            max.set(maxYear, maxMonth - 1, maxDay, 23, 59, 59);
            dialog.getDatePicker().setMaxDate(max.getTimeInMillis());
            // Runs on a cancel such as back, not when a date is set.
            dialog.setOnCancelListener(d -> listener.onCancel());
            return dialog;
        }
    }
}
