package com.cyletec.marcosapp.ui.fragments;

import android.content.ContentValues;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cyletec.framework.utils.SnackbarHelper;
import com.cyletec.marcosapp.ApplicationConfig;
import com.cyletec.marcosapp.R;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.io.OutputStream;

/**
 * Inflates getContentView(), binds its views and runs initLayout() before subclasses attach their
 * presenters in onViewCreated. Editing steps hand their snapshot on through getBitmapUri.
 */
public abstract class BaseFragment extends Fragment {

    private static final String TAG = BaseFragment.class.getSimpleName();

    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getContentView(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initLayout();
    }

    @Override
    public void onResume() {
        super.onResume();
        Tracker tracker = ((ApplicationConfig) getActivity().getApplication()).getDefaultTracker();
        tracker.setScreenName(getScreenName());
        tracker.send(new HitBuilders.ScreenViewBuilder().build());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    public void showError(int messageResourceId) {
        SnackbarHelper.showErrorMessage(getActivity(), messageResourceId);
    }

    /**
     * Draws the view as it is laid out now over a white background; null when it has no size yet.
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
            Log.e(TAG, "Could not draw the view", e);
        }
        return null;
    }

    /**
     * Stores the image as a full-quality JPEG in MediaStore and returns its content URI, or null.
     */
    protected Uri getBitmapUri(Bitmap bmp) {
        Uri uri = null;
        if (bmp != null) {
            try {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.TITLE, "title");
                values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                uri = getActivity().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                OutputStream outstream = getActivity().getContentResolver().openOutputStream(uri);
                bmp.compress(Bitmap.CompressFormat.JPEG, 100, outstream);
                outstream.close();
            } catch (Exception e) {
                Log.e(TAG, "Could not store the image", e);
                showError(R.string.error);
                uri = null;
            }
        }
        return uri;
    }

    public abstract void setFragmentTitle();

    protected abstract void initLayout();

    protected abstract int getContentView();

    protected abstract String getScreenName();
}
