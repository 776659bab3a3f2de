/*
 * Wraps Picasso to load an image from a URL or Uri into an ImageView, optionally with a
 * Transformation and a Callback. The overloads without a Callback supply one that does nothing on
 * success and logs the URL under TAG on failure, so load errors leave only a log line.
 */
package com.cyletec.marcosapp.utils;

import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.widget.ImageView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;

public class PicassoHelper {

    private static final String TAG = PicassoHelper.class.getSimpleName();

    public static void load(Context ctx, final String url, ImageView target) {
        // Parsing to a Uri routes this call to the Uri overload instead of the String one.
        load(ctx, Uri.parse(url), target, new Callback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError() {
                Log.e(TAG, "url = " + url);
            }
        });
    }

    public static void load(Context ctx, String url, ImageView target, Callback callback) {
        Picasso.with(ctx)
            .load(url)
            .into(target, callback);
    }

    public static void load(Context ctx, Uri uri, ImageView target, Callback callback) {
        Picasso.with(ctx)
            .load(uri)
            .into(target, callback);
    }

    public static void load(Context ctx, final String url, ImageView target, Transformation transformation, Callback callback) {
        Picasso.with(ctx)
            .load(url)
            .transform(transformation)
            .into(target, callback);
    }

    public static void load(Context ctx, final String url, ImageView target, Transformation transformation) {
        // Delegates to the five-argument overload, which applies the transformation before loading
        // into the target.
        load(ctx, url, target, transformation, new Callback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError() {
                Log.e(TAG, "url = " + url);
            }
        });
    }
}
