/*
 * Drives the emoji step on Robolectric. open stores a solid green photo, starts AddEmojisActivity
 * with it and accepts the delete hint that setup shows. The tests then tap pager pages to place
 * emojis and use the menu to delete them or go on. They check the PhotoFrameResultActivity that
 * follows, using the server and the log tags from HostedApp to see a failed load and the
 * interstitial's steps.
 */
package com.cyletec.marcosapp;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyletec.marcosapp.model.AdmobParams;
import com.cyletec.marcosapp.stubs.Gallery;
import com.cyletec.marcosapp.ui.AddEmojisActivity;
import com.cyletec.marcosapp.ui.PhotoFrameResultActivity;
import com.cyletec.marcosapp.utils.AdmobHelper;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AddEmojisTest extends HostedApp {

    private AddEmojisActivity activity;
    /**
     * The layout that receives one child per tapped emoji, so its child count is the number
     * placed.
     */
    private ViewGroup placed;

    private void open() throws Exception {
        Uri uri = Gallery.store(app, solid(160, 120, Color.GREEN));
        activity = Robolectric.buildActivity(AddEmojisActivity.class, AddEmojisActivity.getCallingIntent(app, uri)).setup().get();
        placed = activity.findViewById(R.id.emojisLayout);
        // The hint is shown during setup, so it is the latest dialog when open reads its message.
        AlertDialog notice = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.you_can_delete_emoji),
                ((TextView) notice.findViewById(android.R.id.message)).getText().toString());
        answer(notice, DialogInterface.BUTTON_POSITIVE);
    }

    private static void answer(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // Idling the main looper runs what the click posted, such as the dialog's dismissal,
        // before the caller goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private ImageView emoji(int page) {
        // Indexes the pager's child views, which are the attached pages, not adapter positions.
        return ((ViewPager) activity.findViewById(R.id.imagesViewPager)).getChildAt(page).findViewById(R.id.imageViewTour);
    }

    /** Whether every image in the group, or in each of its pages, has loaded. */
    private static boolean loaded(ViewGroup group, boolean pages) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (((ImageView) (pages ? child.findViewById(R.id.imageViewTour) : child)).getDrawable() == null)
                return false;
        }
        return true;
    }

    @Test
    public void emojisArePlacedDeletedAndHandedOnToTheResult() throws Exception {
        open();
        ViewPager pager = activity.findViewById(R.id.imagesViewPager);
        // Both parts are needed: four pages can exist before their images arrive.
        waitFor(() -> pager.getChildCount() == 4 && loaded(pager, true));
        assertEquals(View.GONE, activity.findViewById(R.id.progressBar).getVisibility());

        // Each tap on a page's image places one emoji, so two taps give two children.
        emoji(0).performClick();
        emoji(1).performClick();
        assertEquals(2, placed.getChildCount());

        shadowOf(activity).clickMenuItem(R.id.delete_emojis_item);
        // Confirming the delete dialog removes every placed emoji at once.
        answer((AlertDialog) ShadowDialog.getLatestDialog(), DialogInterface.BUTTON_POSITIVE);
        assertEquals(0, placed.getChildCount());

        emoji(2).performClick();
        // The third emoji's image must be set before its bitmap can be read; that colour is the
        // one the snapshot must carry.
        waitFor(() -> loaded(placed, false));
        int color = ((BitmapDrawable) ((ImageView) placed.getChildAt(0)).getDrawable()).getBitmap().getPixel(32, 32);

        shadowOf(activity).clickMenuItem(R.id.emojis_next_item);
        // Next may show an interstitial first, so the result starts later. peek leaves the intent
        // in place for follow to take.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);

        // The ad must have logged "closed" before the result screen was started.
        assertTrue(ShadowLog.getLogsForTag("InterstitialAd").stream().anyMatch(log -> log.msg.startsWith("closed")));
        PhotoFrameResultActivity result = follow(activity, PhotoFrameResultActivity.class);
        Uri snapshot = result.getIntent().getParcelableExtra("arg_bitmap_uri");
        Bitmap image = MediaStore.Images.Media.getBitmap(app.getContentResolver(), snapshot);
        // near allows for JPEG changes, so the snapshot need only match the emoji's colour within
        // 40 per channel at (25, 25).
        assertTrue(near(image.getPixel(25, 25), color));
    }

    @Test
    public void aFailedLoadShowsTheErrorAndWithAdsOffNextGoesStraightOn() throws Exception {
        // Every request to the server now fails with 500, so the emoji list cannot load.
        server.failWith(500);
        // Only showAds is set in the JSON; the other AdmobParams fields keep Gson's defaults.
        AdmobHelper.saveAdmobParams(app, new Gson().fromJson("{\"showAds\":false}", AdmobParams.class));
        open();

        waitFor(() -> shows(activity, R.string.error));
        assertEquals(View.GONE, activity.findViewById(R.id.progressBar).getVisibility());

        // With ads off there is no wait, so the result activity is already started when follow
        // runs.
        shadowOf(activity).clickMenuItem(R.id.emojis_next_item);

        follow(activity, PhotoFrameResultActivity.class);
        assertTrue(ShadowLog.getLogsForTag("InterstitialAd").stream().noneMatch(log -> log.msg.startsWith("shown")));
    }

    @Test
    public void offlineTheResultOpensOnlyOnNextAndWithoutTheSpinner() throws Exception {
        // No active network, so the ads SDK sees the device as offline.
        offline();
        open();
        ViewPager pager = activity.findViewById(R.id.imagesViewPager);
        waitFor(() -> pager.getChildCount() == 4);

        // Five seconds of idle time with nothing started shows that the result does not open by
        // itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNull(shadowOf(activity).getNextStartedActivity());

        shadowOf(activity).clickMenuItem(R.id.emojis_next_item);
        // The spinner shows while Next is waiting to start the result.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.progressBar).getVisibility());

        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(View.GONE, activity.findViewById(R.id.progressBar).getVisibility());
        follow(activity, PhotoFrameResultActivity.class);
    }
}
