/*
 * Shows a chosen frame image over a user photo and turns the combined layout into one bitmap by
 * drawing assemblyLayout onto a canvas. From that bitmap the user can go on to AddTextActivity
 * with a MediaStore URI of the picture, share it through a chooser, or save a JPEG in the shared
 * Pictures folder. The share and download buttons first record the wanted action in
 * mBitmapOperation and then ask for write-storage permission through Dexter. Only a grant reaches
 * handleLoadedBitmap, which reads that field and then may offer a rating dialog.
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
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.brinevex.rateme.RateMeDialog;
import com.github.brinevex.rateme.RateMeDialogTimer;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;
import com.cyletec.framework.utils.SnackbarHelper;
import com.cyletec.marcosapp.R;
import com.cyletec.marcosapp.model.CyletecImage;
import com.cyletec.marcosapp.ui.customviews.CustomImageView;
import com.cyletec.marcosapp.ui.customviews.ScalingImageView;
import com.cyletec.marcosapp.utils.PicassoHelper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class PhotoFrameAssemblyActivity extends BaseActivity {

    /**
     * Extra keys, written by getCallingIntent and read back in onCreate, so both sides must use
     * the same constants.
     */
    private static final String ARG_USER_PHOTO = "arg_user_photo";
    private static final String ARG_SELECTED_FRAME = "arg_selected_frame";

    private static final String TAG = PhotoFrameAssemblyActivity.class.getSimpleName();

    /**
     * Chooses what handleLoadedBitmap does, because the permission result arrives in a later
     * callback and not in the button handler.
     */
    private enum BitmapOperation {
        SHARE,
        DOWNLOAD
    }

    private CyletecImage selectedFrame;
    private CyletecImage userPhoto;

    @BindView(R.id.assemblyLayout) ViewGroup assemblyLayout;
    @BindView(R.id.userPhotoImageView) CustomImageView userPhotoImageView;
    @BindView(R.id.frameImageView) ScalingImageView frameImageView;
    @BindView(R.id.controls) LinearLayout controls;

    /**
     * Set by each button before the permission check and read only after a grant, so it holds the
     * action the user last chose.
     */
    private BitmapOperation mBitmapOperation;

    /**
     * CyletecImage must be Parcelable, since it travels through putExtra and comes back through
     * getParcelableExtra.
     */
    public static Intent getCallingIntent(Context context, CyletecImage selectedFrame, CyletecImage userPhoto) {
        Intent intent = new Intent(context, PhotoFrameAssemblyActivity.class);
        intent.putExtra(ARG_USER_PHOTO, userPhoto);
        intent.putExtra(ARG_SELECTED_FRAME, selectedFrame);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle(R.string.frame_assembly);

        // Both extras are required: their getUrl results go straight to PicassoHelper with no null
        // check.
        selectedFrame = getIntent().getParcelableExtra(ARG_SELECTED_FRAME);
        userPhoto = getIntent().getParcelableExtra(ARG_USER_PHOTO);

        PicassoHelper.load(this, selectedFrame.getUrl(), frameImageView);
        PicassoHelper.load(this, userPhoto.getUrl(), userPhotoImageView);

        controls.setVisibility(View.GONE);
    }

    @Override
    protected int getActivityLayoutResourceId() {
        return R.layout.activity_photo_frame_assembly;
    }

    @Override
    protected boolean hasBackToolbarButton() {
        return true;
    }

    @Override
    protected String getScreenName() {
        return "PhotoFrameAssembly";
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_photo_frame_assembly_activity, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean consumed;
        // The snapshot is taken and stored in MediaStore at tap time, with no permission check. If
        // the bitmap or insert fails, getBitmapUri yields null and AddTextActivity receives that
        // null URI.
        if (item.getItemId() == R.id.next_item) {
            startActivity(AddTextActivity.getCallingIntent(this, getBitmapUri(loadBitmapFromView(assemblyLayout))));
            consumed = true;
        } else {
            consumed = super.onOptionsItemSelected(item);
        }
        return consumed;
    }

    @OnClick(R.id.downloadBt)
    public void downloadBtClicked() {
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
     * A grant runs handleLoadedBitmap. A denial shows a snackbar whose action repeats this check.
     * A rationale request just continues, so the system dialog appears with no custom explanation.
     */
    private void checkWriteStoragePermission() {
        Dexter.withActivity(this)
                .withPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .withListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse response) {
                        handleLoadedBitmap();
                    }

                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse response) {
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
        // The action is labelled with the settings string but only re-runs
        // checkWriteStoragePermission.
        Snackbar.make(findViewById(android.R.id.content), R.string.write_external_storage_mandatory, Snackbar.LENGTH_LONG)
                .setAction(R.string.settings, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        checkWriteStoragePermission();
                    }
                }).show();
    }

    /**
     * Takes the snapshot when permission is granted, not when the button was tapped, so it shows
     * the layout as it is at grant time. The rating check runs after either action.
     */
    public void handleLoadedBitmap() {
        Bitmap bmp = loadBitmapFromView(assemblyLayout);
        switch (mBitmapOperation) {
            case SHARE:
                shareImage(bmp);
                break;
            case DOWNLOAD:
                downloadImage(bmp);
                break;
            default:
        }
        showRateDialogIfNeeded();
    }


    /**
     * Creates a new MediaStore image row and writes a quality-100 JPEG into it. It then sends that
     * content URI as EXTRA_STREAM, with a store link built from the package name as text. Any
     * exception becomes an error snackbar, so nothing is thrown to the caller.
     */
    public void shareImage(Bitmap bmp) {
        try {
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("image/jpeg");

            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.TITLE, "title");
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");

            Uri uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            // try-with-resources closes the stream before the chooser starts, so the image is
            // complete when another app reads it.
            try (OutputStream outstream = getContentResolver().openOutputStream(uri)) {
                bmp.compress(Bitmap.CompressFormat.JPEG, 100, outstream);
            }

            share.putExtra(Intent.EXTRA_STREAM, uri);
            share.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + getPackageName());//Append download url
            startActivity(Intent.createChooser(share, getString(R.string.share)));
        } catch (Exception e) {
            SnackbarHelper.showErrorMessage(this, R.string.error);
            e.printStackTrace();
        }
    }

    /**
     * Saves at JPEG quality 40, lower than the 100 used for sharing, and buffers the whole file in
     * memory before writing. A name is app_name, an underscore, the current millis and ".jpg", for
     * example App_1700000000000.jpg, so two saves in the same millisecond would share a name.
     */
    private void downloadImage(Bitmap bmp) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            bmp.compress(Bitmap.CompressFormat.JPEG, 40, bytes);
            String name = getResources().getString(R.string.app_name) + "_" + System.currentTimeMillis() + ".jpg";
            // A folder named after the app in the shared pictures, which the gallery shows once
            // the media scanner has seen the file.
            File directory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), getString(R.string.app_name));
            // The mkdirs result is ignored: it is false when the folder already exists, and a real
            // failure shows up as an IOException from FileOutputStream below.
            directory.mkdirs();
            File f = new File(directory, name);
            try (FileOutputStream fo = new FileOutputStream(f)) {
                fo.write(bytes.toByteArray());
            }

            // The media-scan broadcast makes the gallery index the new file.
            Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri contentUri = Uri.fromFile(f);
            mediaScanIntent.setData(contentUri);
            sendBroadcast(mediaScanIntent);
            SnackbarHelper.showConfirmMessage(this, R.string.creation_saved_gallery);
        } catch (IOException e) {
            // Only IOException is caught here, so other runtime errors from compress or storage
            // access reach the caller.
            SnackbarHelper.showErrorMessage(this, R.string.image_saved_error);
            e.printStackTrace();
        }

    }

    /**
     * Allocates an ARGB_8888 bitmap of the view's current size, 4 bytes per pixel, so a 1080x1080
     * layout takes about 4.7 MB. It fills it with the background drawable, or white when there is
     * none, and then draws the view and its children on top. Before layout the size is 0,
     * createBitmap throws, and the method returns null.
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
     * Returns null for a null bitmap or any failure, after logging and showing an error snackbar.
     * On success it returns the content URI of a new MediaStore JPEG at quality 100.
     */
    private Uri getBitmapUri(Bitmap bmp) {
        Uri uri = null;
        if (bmp != null) {
            try {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.TITLE, "title");
                values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");

                uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                OutputStream outstream = getContentResolver().openOutputStream(uri);
                bmp.compress(Bitmap.CompressFormat.JPEG, 100, outstream);
                outstream.close();
            } catch (Exception e) {
                Log.e(TAG, "Could not store bitmap", e);
                SnackbarHelper.showErrorMessage(this, R.string.error);
                uri = null;
            }
        }
        return uri;
    }

    private void showRateDialogIfNeeded() {
        // The timer is updated on every share or download before it is asked whether the dialog is
        // due.
        RateMeDialogTimer.onStart(this);
        if (RateMeDialogTimer.shouldShowRateDialog(this, 1, 1)) {
            showCustomRateMeDialog();
        }
    }

    private void showCustomRateMeDialog() {
        // Colours come from the app's primary palette, and the dialog offers a share button as
        // well. It is shown through the framework fragment manager under the tag "custom-dialog".
        RateMeDialog dialog = new RateMeDialog.Builder(getPackageName(), getString(R.string.app_name))
                .setHeaderBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary))
                .setBodyBackgroundColor(ContextCompat.getColor(this, android.R.color.white))
                .setBodyTextColor(ContextCompat.getColor(this, android.R.color.black))
                .showAppIcon(R.mipmap.ic_launcher)
                .setShowShareButton(true)
                .setRateButtonBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary))
                .setRateButtonPressedBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimaryDark))
                .build();
        dialog.show(getFragmentManager(), "custom-dialog");
    }

}
