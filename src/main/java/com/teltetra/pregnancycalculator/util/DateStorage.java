package com.teltetra.pregnancycalculator.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the last valid last-period date text, so the calculator can show it again next time.
 */
public class DateStorage {

    private static final String PREFS_NAME = "pregnancy_calculator";
    private static final String KEY_DATE = "last_period_date";

    public static void saveDate(Context context, String date) {
        prefs(context).edit().putString(KEY_DATE, date).apply();
    }

    /**
     * Returns the saved date text, or null when nothing was saved yet.
     */
    public static String loadDate(Context context) {
        return prefs(context).getString(KEY_DATE, null);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }
}
