/*
 * Helpers for yyyy-MM-dd dates: split a string into numbers, format today and read the current
 * year.
 */
package com.caltedor.xunta.ui.customerview.mypicker;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class DateUtil {
    /** "yyyy-MM-dd" to [year, month, day], month 1-based. */
    public static List<Integer> getDateForString(String date) {
        // There are no checks: fewer than three parts throws, as do non-digits; "2020-01-05" gives
        // [2020, 1, 5].
        String[] parts = date.split("-");
        return Arrays.asList(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), Integer.parseInt(parts[2]));
    }

    public static String getToday() {
        // ENGLISH keeps ASCII digits on any device locale; the default time zone applies.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date());
    }

    public static int getYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }
}
