// Stand-in for the rating library's timer (not served here): counts launches and keeps the first
// launch's time, and decides from them whether the rating dialog is due.
package com.github.brinevex.rateme;

import android.content.Context;
import android.content.SharedPreferences;

public class RateMeDialogTimer {

    private static final String PREFERENCE_FILE = "rateme_preference";
    private static final String LAUNCH_COUNT = "launch_count";
    private static final String FIRST_LAUNCH_TIME = "first_launch_time";
    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    public static void onStart(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCE_FILE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        if (!preferences.contains(FIRST_LAUNCH_TIME))
            editor.putLong(FIRST_LAUNCH_TIME, System.currentTimeMillis());
        editor.putInt(LAUNCH_COUNT, preferences.getInt(LAUNCH_COUNT, 0) + 1);
        editor.apply();
    }

    public static boolean shouldShowRateDialog(Context context, int installDays, int launchTimes) {
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCE_FILE, Context.MODE_PRIVATE);
        long firstLaunch = preferences.getLong(FIRST_LAUNCH_TIME, System.currentTimeMillis());
        return preferences.getInt(LAUNCH_COUNT, 0) >= launchTimes
                && System.currentTimeMillis() - firstLaunch >= installDays * DAY_MILLIS;
    }
}
