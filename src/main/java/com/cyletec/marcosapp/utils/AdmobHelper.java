/*
 * Persists four ad flags in a private preferences file and reads them back. saveAdmobParams writes
 * all four from an AdmobParams; each reader defaults to true when nothing was saved, and every
 * interstitial check also requires the general showAds flag.
 */
package com.cyletec.marcosapp.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.cyletec.marcosapp.model.AdmobParams;

public class AdmobHelper {

    /**
     * All reads and writes use this one file, so the keys below must stay distinct within it.
     */
    private static final String PREFERENCE_FILE = "admob_preference";

    private static final String SHOW_ADS = "showAds";
    private static final String SHOW_INTERSTITIALS_SPLASH = "showSplashInterstitial";
    private static final String SHOW_INTERSTITIALS_FRAME_SELECTION = "showFrameSelectionInterstitial";
    private static final String SHOW_INTERSTITIALS_FRAME_RESULT = "showFrameResultInterstitial";

    public static void saveAdmobParams(Context context, AdmobParams admobParams) {
        SharedPreferences sharedPref = context.getSharedPreferences(PREFERENCE_FILE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putBoolean(SHOW_ADS, admobParams.isShowAds());
        editor.putBoolean(SHOW_INTERSTITIALS_SPLASH, admobParams.isShowSplashInterstitial());
        editor.putBoolean(SHOW_INTERSTITIALS_FRAME_SELECTION, admobParams.isShowFrameSelectionInterstitial());
        editor.putBoolean(SHOW_INTERSTITIALS_FRAME_RESULT, admobParams.isShowFrameResultInterstitial());
        // commit writes synchronously and returns whether it succeeded; the result is ignored
        // here, and the flags are readable once it returns.
        editor.commit();

    }

    public static boolean showAds(Context context) {
        // Defaults to true, so ads show until a fetch has saved false.
        return context.getSharedPreferences(PREFERENCE_FILE, Context.MODE_PRIVATE).getBoolean(SHOW_ADS, true);
    }

    public static boolean showInterstitialSplash(Context context) {
        // Example: with showAds saved as false this returns false whatever the splash flag holds;
        // with nothing saved both default to true and this returns true.
        return showAds(context) && context.getSharedPreferences(PREFERENCE_FILE, Context.MODE_PRIVATE).getBoolean(SHOW_INTERSTITIALS_SPLASH, true);
    }

    public static boolean showInterstitialFrameSelection(Context context) {
        return showAds(context) && context.getSharedPreferences(PREFERENCE_FILE, Context.MODE_PRIVATE).getBoolean(SHOW_INTERSTITIALS_FRAME_SELECTION, true);
    }

    public static boolean showInterstitialFrameResult(Context context) {
        return showAds(context) && context.getSharedPreferences(PREFERENCE_FILE, Context.MODE_PRIVATE).getBoolean(SHOW_INTERSTITIALS_FRAME_RESULT, true);
    }
}
