/*
 * Base of every test here. Before each test it starts an ApiServer, points the "api.url" system
 * property at it, registers MediaProvider and takes the Robolectric application. After each test
 * it drains the main looper, stops the server and clears the property. Its helpers wait on
 * conditions, follow started activities, cut the network, make solid bitmaps, compare colours
 * loosely and search view trees.
 */
package com.cyletec.marcosapp;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyletec.marcosapp.stubs.ApiServer;
import com.cyletec.marcosapp.stubs.Host;
import com.cyletec.marcosapp.stubs.MediaProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app on the Robolectric host: the API stand-in on loopback behind the "api.url" setting and
 * the media provider registered, as the start has them.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class HostedApp {

    protected ApiServer server;
    protected Application app;

    @Before
    public void startHost() throws Exception {
        server = new ApiServer();
        // Each test gets its own server, so the property is set anew here and cleared in stopHost.
        System.setProperty("api.url", server.getUrl());
        MediaProvider.register();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void stopHost() {
        // Runs what is left, such as ButterKnife's re-enabling of clicks, which is shared by all tests.
        shadowOf(Looper.getMainLooper()).idle();
        server.stop();
        System.clearProperty("api.url");
    }

    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Fails with "timed out" when runUntil gives up on the condition.
        assertTrue("timed out", Host.runUntil(condition, 20));
    }

    /** The activity that `from` started, checked to be of the given class, then created and shown. */
    protected static <T extends Activity> T follow(Activity from, Class<T> screen) {
        // getNextStartedActivity removes the intent it returns, so callers that only check for a
        // start use peek instead.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started", intent);
        // Compares class names, so starting the wrong screen fails here with both names shown.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // The screen is built from the very intent it was started with, so its extras such as
        // "arg_bitmap_uri" reach it.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The device loses its network, as the ads SDK sees it. */
    protected void offline() {
        // With no active network info, network checks see the device as offline.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    protected static Bitmap solid(int width, int height, int color) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // Every pixel gets the one colour, so any sampled pixel equals it exactly before
        // compression.
        bitmap.eraseColor(color);
        return bitmap;
    }

    /** Whether a pixel is the colour, give or take what JPEG changes. */
    protected static boolean near(int pixel, int color) {
        // Each of red, green and blue must differ by less than 40, with alpha ignored: a red of
        // 200 matches 230 but not 240.
        return Math.abs(Color.red(pixel) - Color.red(color)) < 40
                && Math.abs(Color.green(pixel) - Color.green(color)) < 40
                && Math.abs(Color.blue(pixel) - Color.blue(color)) < 40;
    }

    protected static boolean shows(Activity activity, int stringRes) {
        // Searches the whole window, dialogs not included, for a TextView showing the resource's
        // text.
        return find(activity.getWindow().getDecorView(), activity.getString(stringRes)) != null;
    }

    /** The TextView (or Button) under `view` that shows the text, or null. */
    protected static View find(View view, String text) {
        // contentEquals compares characters, so styled text matches the plain string too.
        return find(view, found -> found instanceof TextView && text.contentEquals(((TextView) found).getText()));
    }

    /** The first view under `view`, itself included, that is wanted, or null. */
    protected static View find(View view, Predicate<View> wanted) {
        // Depth-first: the view itself first, then each child in index order, returning the first
        // match.
        if (wanted.test(view))
            return view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), wanted);
                if (found != null)
                    return found;
            }
        return null;
    }
}
