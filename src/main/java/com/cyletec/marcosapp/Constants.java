/*
 * Compile-time constants: the API base URL, three JSON endpoint paths, the app's folder name, and
 * ad-related counts, timing and an on/off flag.
 */
package com.cyletec.marcosapp;

public class Constants {

    public static final String API_URL = "http://api.example";
    public static final String CATEGORIES_JSON_PATH = "/apps/marcos/love/marcos_love.php";
    public static final String ADMOB_JSON_PATH = "/apps/marcos/love/admob_android.json";
    public static final String EMOJIS_PATH = "/apps/marcos/love/emojis/emojis.json";

    public static final String APP_FOLDER_NAME = "loveframes";

    public static final int INTERSTITIAL_LOADING_TIME_MILLIS = 0;
    public static final int AUTOPROMO_DIALOG_COUNT = 2;
    public static final int AD_INTERSTITIAL_CONST = 7;
    public static final boolean HAS_ADS = true;
}
