package com.cyletec.framework.utils;

import android.app.Activity;
import android.support.annotation.StringRes;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;

import com.cyletec.marcosapp.R;

/**
 * Short messages at the bottom of the activity's content: confirmations in the app's colour,
 * errors in red.
 */
public class SnackbarHelper {

    public static void showConfirmMessage(Activity activity, @StringRes int message) {
        show(activity, message, R.color.colorPrimary);
    }

    public static void showErrorMessage(Activity activity, @StringRes int message) {
        show(activity, message, R.color.error);
    }

    private static void show(Activity activity, @StringRes int message, int color) {
        Snackbar snackbar = Snackbar.make(activity.findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG);
        snackbar.getView().setBackgroundColor(ContextCompat.getColor(activity, color));
        snackbar.show();
    }
}
