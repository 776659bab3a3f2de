package com.cyletec.marcosapp;

import android.view.View;

import com.cyletec.marcosapp.model.AdmobParams;
import com.cyletec.marcosapp.ui.MainActivity;
import com.cyletec.marcosapp.ui.SplashActivity;
import com.cyletec.marcosapp.utils.AdmobHelper;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SplashTest extends HostedApp {

    @Test
    public void savesTheServersFlagsAndOpensTheMainScreen() throws Exception {
        // showAds is false while every interstitial flag is true, so the test shows which one
        // prevails.
        server.setAdmobParams("{\"showAds\":false,\"showSplashInterstitial\":true,"
                + "\"showFrameSelectionInterstitial\":true,\"showFrameResultInterstitial\":true}");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(View.VISIBLE, splash.findViewById(R.id.loadingLayout).getVisibility());

        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);

        assertFalse(AdmobHelper.showAds(splash));
        // The stored showAds false overrides the server's true for the frame-result interstitial.
        assertFalse(AdmobHelper.showInterstitialFrameResult(splash));
        // No ad was even loaded, so the splash interstitial was skipped as well.
        assertTrue(ShadowLog.getLogsForTag("InterstitialAd").isEmpty());
        assertNotNull(follow(splash, MainActivity.class));
    }

    @Test
    public void showsTheSplashInterstitialBeforeTheMainScreenWhenBothFlagsAllow() throws Exception {
        // Uses the server's default admob_android.json, whose flags let the splash interstitial
        // show.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);

        // Only the first word of each log line counts, and the words must come in this order:
        // loaded, then shown, then closed.
        assertEquals("loaded shown closed", ShadowLog.getLogsForTag("InterstitialAd").stream()
                .map(log -> log.msg.split(" ")[0]).collect(Collectors.joining(" ")));
        assertEquals(View.GONE, splash.findViewById(R.id.loadingLayout).getVisibility());
        assertNotNull(follow(splash, MainActivity.class));
    }

    @Test
    public void movesOnWhenTheServerIsDown() throws Exception {
        // Flags are saved before the server stops; with no answer the splash must still move on,
        // and it shows no ad under these stored flags.
        AdmobHelper.saveAdmobParams(app, new Gson().fromJson("{\"showAds\":false}", AdmobParams.class));
        server.stop();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);

        assertTrue(ShadowLog.getLogsForTag("InterstitialAd").isEmpty());
        assertNotNull(follow(splash, MainActivity.class));
    }
}
