// Stand-in for the device's gallery app: answers the app's request for a photo (ACTION_PICK or
// ACTION_GET_CONTENT for images) with a photo stored in the media provider, or cancels it.
package com.cyletec.marcosapp.stubs;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.shadows.ShadowActivity;

import java.io.IOException;
import java.io.OutputStream;

import static org.robolectric.Shadows.shadowOf;

public class Gallery {

    /** Stores the photo in the media provider and hands its content URI back to the activity. */
    public static Uri pick(Activity activity, Bitmap photo) throws IOException {
        ShadowActivity.IntentForResult request = nextPickRequest(activity);
        Uri uri = store(activity, photo);
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(uri));
        return uri;
    }

    /** A photo in the gallery: stored in the media provider, as a PNG. */
    public static Uri store(Context context, Bitmap photo) throws IOException {
        Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
        try (OutputStream out = context.getContentResolver().openOutputStream(uri)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return uri;
    }

    /** The user leaves the gallery without choosing. */
    public static void cancel(Activity activity) {
        shadowOf(activity).receiveResult(nextPickRequest(activity).intent, Activity.RESULT_CANCELED, null);
    }

    private static ShadowActivity.IntentForResult nextPickRequest(Activity activity) {
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        if (request == null
                || !(Intent.ACTION_PICK.equals(request.intent.getAction()) || Intent.ACTION_GET_CONTENT.equals(request.intent.getAction()))
                || !"image/*".equals(request.intent.getType()))
            throw new IllegalStateException("The gallery was not asked for a photo");
        shadowOf(activity).getNextStartedActivity();
        return request;
    }
}
