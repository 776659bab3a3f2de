/*
 * Checks what app start does: the ads SDK is initialised once and one tracker object is shared,
 * and saved parameters with showAds false keep a repeated onCreate from initialising ads.
 */
package com.cyletec.marcosapp;

import com.cyletec.marcosapp.model.AdmobParams;
import com.cyletec.marcosapp.ui.MainActivity;
import com.cyletec.marcosapp.utils.AdmobHelper;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class AppStartTest extends HostedApp {

    @Test
    public void startInitialisesAdsAndEachScreenIsReportedToTheOneTracker() {
        // The application was created for this test, so a single MobileAds log means a single
        // initialisation.
        assertEquals(1, ShadowLog.getLogsForTag("MobileAds").size());
        ApplicationConfig config = (ApplicationConfig) app;
        // Two calls return the very same tracker instance.
        assertSame(config.getDefaultTracker(), config.getDefaultTracker());

        Robolectric.buildActivity(MainActivity.class).setup();

        // The activity and its category list each report their own screen view.
        assertTrue(ShadowLog.getLogsForTag("Tracker").stream().anyMatch(log -> log.msg.endsWith("screenview Main")));
        assertTrue(ShadowLog.getLogsForTag("Tracker").stream().anyMatch(log -> log.msg.endsWith("screenview CategoriesList")));
    }

    @Test
    public void adsStayOffWhenTheSavedParametersSaySo() {
        AdmobHelper.saveAdmobParams(app, new Gson().fromJson("{\"showAds\":false,\"showSplashInterstitial\":true}", AdmobParams.class));
        assertFalse(AdmobHelper.showInterstitialSplash(app));
        // Cleared so only logs from the onCreate below are counted.
        ShadowLog.clear();

        app.onCreate();

        assertTrue(ShadowLog.getLogsForTag("MobileAds").isEmpty());
    }
}
