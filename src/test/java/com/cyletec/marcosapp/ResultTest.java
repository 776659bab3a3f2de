package com.cyletec.marcosapp;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;

import com.cyletec.marcosapp.stubs.Gallery;
import com.cyletec.marcosapp.ui.MainActivity;
import com.cyletec.marcosapp.ui.PhotoFrameResultActivity;
import com.karumi.dexter.DexterActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ResultTest extends HostedApp {

    private ActivityController<PhotoFrameResultActivity> controller;
    private PhotoFrameResultActivity activity;

    /**
     * With permitted true the storage permission is granted in advance, so a download writes at
     * once; with false the app has to ask through Dexter, and answerPermission() gives the answer.
     */
    private void open(boolean permitted) throws Exception {
        if (permitted)
            shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // A plain blue PNG, so the later pixel checks on saved or shared images can look for blue.
        Uri image = Gallery.store(app, solid(160, 120, Color.BLUE));
        controller = Robolectric.buildActivity(PhotoFrameResultActivity.class,
                PhotoFrameResultActivity.getCallingIntent(app, image)).setup();
        activity = controller.get();
        // Blocks until layout has made the assembly 240 high, so no test acts on an unmeasured
        // screen.
        waitFor(() -> activity.findViewById(R.id.assemblyLayout).getHeight() == 240);
    }

    /** Where a download goes: the pictures that the gallery shows. */
    private File gallery() {
        // Reads the app name from activity, so it works only after open().
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), activity.getString(R.string.app_name));
    }

    @Test
    public void downloadSavesAJpegShareSendsTheImageAndFinishReturnsToTheMainScreen() throws Exception {
        open(true);
        assertEquals("Your frame", activity.getTitle().toString());

        activity.findViewById(R.id.downloadBt).performClick();

        // The files are listed straight after the click, with no waiting, so the JPEG must already
        // exist when performClick returns; only the saved message is awaited.
        File[] saved = gallery().listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().endsWith(".jpg"));
        // JPEG is lossy, so the decoded pixel is compared with near rather than for exact
        // equality.
        assertTrue(near(BitmapFactory.decodeFile(saved[0].getPath()).getPixel(10, 10), Color.BLUE));
        waitFor(() -> shows(activity, R.string.creation_saved_gallery));

        activity.findViewById(R.id.shareBt).performClick();

        // Sharing goes through a chooser, and the actual send intent is carried inside it as
        // EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("?id=" + BuildConfig.APPLICATION_ID));
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertTrue(near(MediaStore.Images.Media.getBitmap(app.getContentResolver(), stream).getPixel(10, 10), Color.BLUE));

        shadowOf(activity).clickMenuItem(R.id.action_finish);

        Intent main = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The mask checks only that CLEAR_TOP is set, whatever other flags the intent carries.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, main.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
        assertTrue(activity.isFinishing());
    }

    /** Dexter asks through its own activity; this answers the request that `activity` started. */
    private void answerPermission(int result) {
        // Dexter asks by starting its own activity, so that activity must be the next one started.
        Intent ask = shadowOf(activity).getNextStartedActivity();
        assertEquals(DexterActivity.class.getName(), ask.getComponent().getClassName());
        DexterActivity dexter = Robolectric.buildActivity(DexterActivity.class, ask).setup().get();
        dexter.onRequestPermissionsResult(42, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{result});
    }

    @Test
    public void aDeniedPermissionShowsTheSnackbarWhoseActionAsksAgain() throws Exception {
        open(false);
        // Taken before any save, so the check below finds the directory absent, not merely empty.
        File directory = gallery();

        activity.findViewById(R.id.downloadBt).performClick();
        answerPermission(PackageManager.PERMISSION_DENIED);

        waitFor(() -> shows(activity, R.string.write_external_storage_mandatory));
        assertFalse(directory.exists());

        // The snackbar's action asks again, which leaves a second Dexter request for
        // answerPermission.
        activity.findViewById(android.support.design.R.id.snackbar_action).performClick();
        answerPermission(PackageManager.PERMISSION_GRANTED);

        waitFor(() -> directory.exists() && directory.listFiles().length == 1);
    }

    @Test
    public void offlineTheFailedAdLoadNeitherLoadsAgainNorAsksForThePermission() throws Exception {
        // Offline before open(), so the interstitial load that starts with the screen fails.
        offline();
        open(false);

        // Five seconds on the looper's clock give any retry time to fire.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

        // Exactly one failure: a failed load must not start another.
        assertEquals(1, ShadowLog.getLogsForTag("InterstitialAd").stream().filter(log -> log.msg.startsWith("failed")).count());
        // No Dexter activity is started either, so the failure leads to no permission request.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void theRatingDialogWaitsForTheTimersDaysAndLinksToTheAppsStorePage() throws Exception {
        open(true);
        activity.findViewById(R.id.shareBt).performClick();

        controller.pause().resume();
        // The stored launch time has not been moved back yet, so resuming shows no dialog.
        assertNull(ShadowDialog.getLatestDialog());

        long twoDaysAgo = System.currentTimeMillis() - Duration.ofDays(2).toMillis();
        // commit() writes synchronously, so the next resume already reads a first launch two days
        // ago.
        app.getSharedPreferences("rateme_preference", Context.MODE_PRIVATE).edit().putLong("first_launch_time", twoDaysAgo).commit();
        controller.pause().resume();
        // Idling runs whatever the resume queued on the main looper before the dialog is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Rate it now").performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString().endsWith("?id=" + BuildConfig.APPLICATION_ID));
    }
}
