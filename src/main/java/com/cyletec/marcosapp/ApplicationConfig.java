/*
 * Application subclass that sets up event logging, crash reporting and vector-drawable support
 * when the process starts. It starts the mobile ads SDK only when AdmobHelper.showAds allows it,
 * and it hands out a single analytics Tracker that is created lazily on first request.
 */
package com.cyletec.marcosapp;

import android.support.multidex.MultiDexApplication;
import android.support.v7.app.AppCompatDelegate;

import com.crashlytics.android.Crashlytics;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.cyletec.marcosapp.utils.AdmobHelper;

import io.fabric.sdk.android.Fabric;

public class ApplicationConfig extends MultiDexApplication {

    public static final String JON_TEST_DEVICE_ID = "4BB9B63F97089104BDC70F7A616C8938";
    public static final String MARTA_TEST_DEVICE_ID = "D0877C4BE53578C9BAEF35BFFCBC3D67";

    private Tracker mTracker;

    @Override
    public void onCreate() {
        super.onCreate();
        init();
    }

    private void init() {
        AppEventsLogger.activateApp(this);
        Fabric.with(this, new Crashlytics());
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        // When the helper says no ads, MobileAds is never initialized here, so no ads SDK start-up
        // cost is paid.
        if (AdmobHelper.showAds(this))
            MobileAds.initialize(this, getString(R.string.admob_app_id));
    }

    /**
     * The method is synchronized so that two threads calling it at once cannot each build a
     * Tracker; after the first call, every caller gets the same instance.
     */
    synchronized public Tracker getDefaultTracker() {
        if (mTracker == null) {
            GoogleAnalytics analytics = GoogleAnalytics.getInstance(ApplicationConfig.this);
            mTracker = analytics.newTracker(getApplicationContext().getString(R.string.analytics_ua));
        }
        return mTracker;
    }
}
