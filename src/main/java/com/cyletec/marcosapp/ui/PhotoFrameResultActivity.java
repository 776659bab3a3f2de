/*
 * Shows the framed photo from the URI passed to getCallingIntent and lets the user share or save a
 * snapshot of the assembled frame layout. Each button only records which operation to run, then
 * goes through a WRITE_EXTERNAL_STORAGE check with Dexter. Once permission is granted,
 * handleLoadedBitmap renders assemblyLayout into a bitmap and hands it to shareImage or
 * downloadImage. Each share or save sets showRateDialog, so a later onResume may show a rating
 * dialog. The interstitial methods share the interstitial and showInterstitial fields: an ad that
 * is wanted but not yet loaded is shown from onAdLoaded, and closing it leads back to the
 * permission check and the pending operation.
 */
package com.cyletec.marcosapp.ui;

import android.Manifest;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.brinevex.rateme.RateMeDialog;
import com.github.brinevex.rateme.RateMeDialogTimer;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;
import com.cyletec.framework.utils.SnackbarHelper;
import com.cyletec.marcosapp.R;
import com.cyletec.marcosapp.ui.customviews.ScalingImageView;
import com.cyletec.marcosapp.utils.AdmobHelper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class PhotoFrameResultActivity extends BaseActivity {

    /**
     * The operation chosen by the last button press. It is read again after the asynchronous
     * permission check, and stays set between presses.
     */
    private enum BitmapOperation {
        SHARE,
        DOWNLOAD
    }

    /**
     * Extra key that links getCallingIntent to the read in onCreate.
     */
    private static final String ARG_BITMAP_URI = "arg_bitmap_uri";
    private static final String TAG = PhotoFrameResultActivity.class.getSimpleName();
    @BindView(R.id.assemblyLayout) FrameLayout assemblyLayout;
    @BindView(R.id.frameImageView) ScalingImageView frameImageView;
    @BindView(R.id.controls) LinearLayout controls;
    private Uri bitmapUri;
    private Bitmap bitmap;
    /**
     * Set after every share or save, and cleared only when the rating dialog is actually shown, so
     * each later onResume asks RateMeDialogTimer again until then.
     */
    private boolean showRateDialog;
    /**
     * Null until a button is pressed; handleLoadedBitmap does nothing while it is null.
     */
    private BitmapOperation mBitmapOperation;
    private InterstitialAd interstitial;
    /**
     * True while displayInterstitial is waiting for an ad that has not loaded yet; onAdLoaded
     * reads it to decide whether to show the ad.
     */
    private boolean showInterstitial;

    /**
     * The URI travels as a Parcelable extra and must point to an image that the content resolver
     * can decode.
     */
    public static Intent getCallingIntent(Context context, Uri bitmapUri) {
        Intent intent = new Intent(context, PhotoFrameResultActivity.class);
        intent.putExtra(ARG_BITMAP_URI, bitmapUri);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.finish_frame);
        bitmapUri = getIntent().getParcelableExtra(ARG_BITMAP_URI);

        // If the extra is missing or decoding throws IOException, bitmap stays null and the image
        // view gets null, so the screen opens without the photo instead of failing.
        try {
            if(bitmapUri!=null) bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), bitmapUri);
        } catch (IOException e) {
            Log.e(TAG, "Could not load bitmap", e);
        }

        // Starts loading an interstitial right away, when AdmobHelper allows ads here, so it may
        // already be ready when one is wanted.
        initInterstitial();
        frameImageView.setImageBitmap(bitmap);
    }

    @Override
    protected int getActivityLayoutResourceId() {
        return R.layout.activity_photo_frame_result;
    }

    @Override
    protected boolean hasBackToolbarButton() {
        return true;
    }

    @Override
    protected String getScreenName() {
        return "PhotoFrameResult";
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_photo_frame_result_activity, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean toReturn;
        // With FLAG_ACTIVITY_CLEAR_TOP, a MainActivity already in the back stack has the
        // activities above it removed; finish() closes this screen in either case.
        if (item.getItemId() == R.id.action_finish) {
            Intent intent = MainActivity.getCallingIntent(this);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
            toReturn = true;
        } else {
            toReturn = super.onOptionsItemSelected(item);
        }
        return toReturn;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The prompt waits for a resume, so it appears when the user comes back to this screen,
        // for example from the share chooser.
        if(showRateDialog) showRateDialogIfNeeded();
    }

    @OnClick(R.id.downloadBt)
    public void downloadBtClicked() {
        // Only records the choice; the save runs from the permission callback.
        mBitmapOperation = BitmapOperation.DOWNLOAD;
        checkWriteStoragePermission();
    }

    @OnClick(R.id.shareBt)
    public void shareBtClicked() {
        mBitmapOperation = BitmapOperation.SHARE;
        checkWriteStoragePermission();
    }

    private void showLoading() {

    }

    private void hideLoading() {

    }

    /**
     * This is the flow that will be followed:
     * 1. Check permissions.
     * 2. Create bitmap from the assembled layout.
     * 3. Share or download the resulting image.
     */
    private void checkWriteStoragePermission() {
        // Dexter reports back later. On grant, the pending operation runs. On denial, a Snackbar
        // offers to ask again. When a rationale is due, the request simply continues without
        // showing one.
        Dexter.withActivity(this)
                .withPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .withListener(new PermissionListener() {
                    @Override public void onPermissionGranted(PermissionGrantedResponse response) {
                        handleLoadedBitmap();
                    }

                    @Override public void onPermissionDenied(PermissionDeniedResponse response) {
                        hideLoading();
                        showPermissionsSnackbar();
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                        hideLoading();
                        token.continuePermissionRequest();
                    }
                }).check();
    }

    private void showPermissionsSnackbar() {
        // The action labelled R.string.settings just runs the Dexter check again; it opens no
        // settings screen.
        Snackbar.make(findViewById(android.R.id.content), R.string.write_external_storage_mandatory, Snackbar.LENGTH_LONG)
                .setAction(R.string.settings, new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        checkWriteStoragePermission();
                    }
                }).show();
    }

    /**
     * The snapshot comes from assemblyLayout, not from the bitmap field loaded in onCreate, so the
     * frame plus the photo is what gets shared or saved. showRateDialog is set before the outcome
     * is known, so a failed share or save also arms the prompt.
     */
    public void handleLoadedBitmap() {
        if (mBitmapOperation != null) {
            Bitmap bitmap = loadBitmapFromView(assemblyLayout);
            showRateDialog = true;
            switch (mBitmapOperation) {
                case SHARE:
                    shareImage(bitmap);
                    break;
                case DOWNLOAD:
                    downloadImage(bitmap);
                    break;
                // Both enum values are handled above, so this branch is never taken.
                default:
                    break;
            }
        }
    }

    /**
     * Shares the JPEG through a new MediaStore entry at quality 100. A text extra holds a store
     * URL built from getPackageName(), and the system chooser is titled R.string.share.
     */
    public void shareImage(Bitmap bitmap) {
        try {
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("image/jpeg");

            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.TITLE, "title");
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            // Every share inserts a new MediaStore image, so each share leaves a full-quality copy
            // in the gallery. Any failure, including a null URI from the insert, is printed and
            // shown as an error, and no chooser opens.
            Uri uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            OutputStream outstream = getContentResolver().openOutputStream(uri);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outstream);
            outstream.close();

            share.putExtra(Intent.EXTRA_STREAM, uri);
            share.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + getPackageName());

            startActivity(Intent.createChooser(share, getString(R.string.share)));
        } catch (Exception e) {
            SnackbarHelper.showErrorMessage(this, R.string.error);
            e.printStackTrace();
        }
    }

    /**
     * Saves at JPEG quality 40, so the saved file is much smaller than the shared one.
     */
    private void downloadImage(Bitmap bitmap) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 40, bytes);

            // For example, with app name "App" and a clock reading of 1234 ms, the file is
            // "App_1234.jpg". The millisecond stamp keeps repeated saves from overwriting each
            // other.
            String fileName =
                    getResources().getString(R.string.app_name) + "_" + System.currentTimeMillis() + ".jpg";

            // A folder named after the app in the shared pictures, which the gallery shows once
            // the media scanner has seen the file.
            File externalDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), getString(R.string.app_name));
            // The result of mkdirs is ignored. If the folder cannot be created, opening the file
            // throws IOException and the error Snackbar is shown.
            externalDir.mkdirs();

            File file = new File(externalDir, fileName);

            // try-with-resources closes the stream even when the write throws.
            try (FileOutputStream fileOutput = new FileOutputStream(file)) {
                fileOutput.write(bytes.toByteArray());
            }

            // Asks the media scanner to index the new file. The confirmation is shown right away,
            // without waiting for the scan.
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri contentUri = Uri.fromFile(file);
            intent.setData(contentUri);
            sendBroadcast(intent);
            SnackbarHelper.showConfirmMessage(this, R.string.creation_saved_gallery);
        } catch (IOException e) {
            SnackbarHelper.showErrorMessage(this, R.string.image_saved_error);
            e.printStackTrace();
        }
    }

    /**
     * Draws v into a new ARGB_8888 bitmap of its current size. The background is drawn first, or
     * white when there is none, so transparent areas become white in the JPEG; v.draw then paints
     * the view and its children on top. A zero width or height, as before layout, makes
     * createBitmap throw, and null is returned.
     */
    protected Bitmap loadBitmapFromView(View v) {
        try {
            Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(b);
            Drawable bgDrawable = v.getBackground();
            if (bgDrawable != null)
                bgDrawable.draw(c);
            else
                c.drawColor(Color.WHITE);

            v.draw(c);
            return b;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Uses the same MediaStore insert and quality-100 compress as shareImage, but returns the URI.
     * A null input, or any exception (logged), gives null.
     */
    private Uri getBitmapUri(Bitmap inImage) {
        Uri uri = null;
        if (inImage != null) {
            try {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.TITLE, "title");
                values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                OutputStream outstream = getContentResolver().openOutputStream(uri);
                inImage.compress(Bitmap.CompressFormat.JPEG, 100, outstream);
                outstream.close();
            } catch (Exception e) {
                Log.e(TAG, "Could not store bitmap", e);
                uri = null;
            }
        }
        return uri;
    }

    /**
     * The timer is updated through onStart before it is asked, on every resume that has the flag
     * set.
     */
    private void showRateDialogIfNeeded() {
        RateMeDialogTimer.onStart(this);
        if (RateMeDialogTimer.shouldShowRateDialog(this, 1, 1)) {
            showCustomRateMeDialog();
        }
    }

    private void showCustomRateMeDialog() {
        // Cleared first, so later resumes do not show the dialog again.
        showRateDialog = false;
        new RateMeDialog.Builder(getPackageName(), getString(R.string.app_name)).setHeaderBackgroundColor(
                ContextCompat.getColor(this, R.color.colorPrimary))
                .setBodyBackgroundColor(ContextCompat.getColor(this, android.R.color.white))
                .setBodyTextColor(ContextCompat.getColor(this, android.R.color.black))
                .showAppIcon(R.mipmap.ic_launcher)
                .setShowShareButton(true)
                .setRateButtonBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary))
                .setRateButtonPressedBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimaryDark))
                .build()
                .show(getFragmentManager(), "custom-dialog");
    }

    /**
     * When either AdmobHelper check fails, the flow goes straight on to the pending operation.
     * When an ad is already loaded, it is shown now and the operation continues from onAdClosed.
     * Otherwise showInterstitial is set so that onAdLoaded shows the ad, and a new load starts
     * only when none is running.
     */
    public void displayInterstitial() {

        if(AdmobHelper.showAds(this) && AdmobHelper.showInterstitialFrameResult(this)) {
            if (interstitial.isLoaded()) {
                hideLoading();
                interstitial.show();
                showInterstitial = false;
            } else {
                showLoading();
                if(!interstitial.isLoading()) initAndShowInterstitial();
                showInterstitial = true;
            }
        } else {
            onInterstitialFinished();
        }


    }

    /**
     * Replaces interstitial with a newly requested ad that has a listener able to show it once
     * loaded.
     */
    private void initAndShowInterstitial() {
        initInterstitial();
        setAdListener();
    }

    private void setAdListener() {
        // Each InterstitialAd carries its own listener, so this must be set on every new ad
        // object.
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                Log.d(TAG, "AD LOADED");
                // Shows the ad only if a display was pending; an ad loaded in the background, from
                // onCreate or after a close, just stays ready.
                if (showInterstitial) {
                    displayInterstitial();
                }
                showInterstitial = false;
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                // Requests a fresh ad for the next display, then continues the pending share or
                // save through the permission check.
                initInterstitial();
                onInterstitialFinished();
            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                // On a failed load, a share or save that waits for the ad still goes ahead without
                // it. No load starts again unasked, so an offline device does not retry forever.
                if (showInterstitial) {
                    initInterstitial();
                    onInterstitialFinished();
                }
                showInterstitial = false;
            }
        });
    }

    /**
     * Builds and loads a new ad only when both AdmobHelper checks pass; otherwise the field keeps
     * its earlier value, which is null at first.
     */
    public void initInterstitial() {
        if(AdmobHelper.showAds(this) && AdmobHelper.showInterstitialFrameResult(this)) {
            interstitial = new InterstitialAd(PhotoFrameResultActivity.this);
            interstitial.setAdUnitId(getString(R.string.admob_interstitial_id));
            // Devices listed with addTestDevice are served test ads instead of live ones.
            AdRequest adRequest = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                    .addTestDevice("E59D80E1A5339D401EA1FE375421515E")
                    .build();
            interstitial.loadAd(adRequest);
            setAdListener();
        }

    }

    /**
     * After an ad, the pending operation runs through the same permission check as a button press.
     */
    private void onInterstitialFinished(){
        checkWriteStoragePermission();
    }
}
