/*
 * Wraps the app's private "preferences" SharedPreferences file with typed getters and setters for
 * the opening count and the rated flag.
 */
package com.LanbeRa.AdultColoringBook.util;

import android.content.Context;
import android.content.SharedPreferences;

/** The opening count and the rated flag, kept across starts. */
public class Preferences {

    private static final String KEY_OPENED_COUNT = "opened_count";
    private static final String KEY_RATED = "rated";

    private final SharedPreferences mPreferences;

    public Preferences(Context context) {
        mPreferences = context.getSharedPreferences("preferences", Context.MODE_PRIVATE);
    }

    public int getOpenedCount() {
        // 0 until first written; the test writes 3 before a start that must show the rate tab.
        return mPreferences.getInt(KEY_OPENED_COUNT, 0);
    }

    public void setOpenedCount(int openedCount) {
        // apply writes to disk in the background, but a later read on the same SharedPreferences
        // sees the new value at once.
        mPreferences.edit().putInt(KEY_OPENED_COUNT, openedCount).apply();
    }

    public boolean isRated() {
        return mPreferences.getBoolean(KEY_RATED, false);
    }

    public void setRated(boolean rated) {
        mPreferences.edit().putBoolean(KEY_RATED, rated).apply();
    }
}
