/*
 * Displays one image page and, for emoji pages, reports taps. Each factory writes one source into
 * the argument Bundle. onCreate reads all four keys back, so sources that were not given stay null
 * and isEmoji falls back to false. onCreateView then shows the first non-null source. The tap
 * listener lives only in a field, so a recreated instance has none until setListener is called
 * again. getBitmap returns a Uri-decoded image only after onCreateView has run.
 */
package com.cyletec.marcosapp.ui.fragments;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.cyletec.marcosapp.R;
import com.cyletec.marcosapp.model.CyletecImage;
import com.cyletec.marcosapp.utils.PicassoHelper;

import java.io.IOException;

/**
 * One page showing an image from one of three sources: a CyletecImage loaded by URL, a Bitmap, or
 * a content Uri. Only the CyletecImage page reacts to taps.
 */
public class ImagePageFragment extends Fragment {
    /**
     * Keys into the argument Bundle; ARG_EMOJI is written only by the CyletecImage factory.
     */
    public static final String ARG_IMAGE = "ARG_IMAGE";
    public static final String ARG_BITMAP = "ARG_BITMAP";
    public static final String ARG_EMOJI = "ARG_EMOJI";
    public static final String ARG_URI = "ARG_URI";

    private static final String TAG = ImagePageFragment.class.getSimpleName();


    private CyletecImage mCyletecImage;
    private Bitmap mBitmap;
    /**
     * Only matters for CyletecImage pages, since only they get a click listener.
     */
    private boolean isEmoji;
    private Uri uri;

    private OnEmojiSelectedListener onEmojiSelectedListener;

    public ImagePageFragment() {
    }

    /**
     * With isEmoji true, a tap on the image is reported to the listener; with false, taps do
     * nothing.
     */
    public static ImagePageFragment newInstance(CyletecImage cyletecImage, boolean isEmoji) {
        ImagePageFragment fragment = new ImagePageFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_IMAGE, cyletecImage);
        args.putBoolean(ARG_EMOJI, isEmoji);
        fragment.setArguments(args);
        return fragment;
    }

    public static ImagePageFragment newInstance(Bitmap bitmap) {
        ImagePageFragment fragment = new ImagePageFragment();
        Bundle args = new Bundle();
        // Bitmap is Parcelable, so it travels in the arguments and is restored with the fragment.
        args.putParcelable(ARG_BITMAP, bitmap);
        fragment.setArguments(args);
        return fragment;
    }

    public static ImagePageFragment newInstance(Uri uri) {
        ImagePageFragment fragment = new ImagePageFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_URI, uri);
        fragment.setArguments(args);
        return fragment;
    }

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
            mCyletecImage = getArguments().getParcelable(ARG_IMAGE);
            mBitmap = getArguments().getParcelable(ARG_BITMAP);
            // Pages built from a Bitmap or Uri never store this key, so they read false.
            isEmoji = getArguments().getBoolean(ARG_EMOJI, false);
            uri = getArguments().getParcelable(ARG_URI);
        }
	}


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		ViewGroup rootView = (ViewGroup) inflater
				.inflate(R.layout.fragment_image_page, container, false);

		ImageView imageView = rootView.findViewById(R.id.imageViewTour);

        // If more than one source is set, the order is CyletecImage, then Bitmap, then Uri.
        if (mCyletecImage != null) {
            PicassoHelper.load(getActivity(), mCyletecImage.getUrl(), imageView);

            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Both checks are needed: non-emoji pages ignore taps, and a tap before
                    // setListener does nothing instead of throwing.
                    if (isEmoji && onEmojiSelectedListener != null)
                        onEmojiSelectedListener.onEmojiSelected(mCyletecImage);
                }
            });
        } else if(mBitmap != null) {
            imageView.setImageBitmap(mBitmap);
        }else if(uri != null) {
            //Get Bitmap from Uri
            try {
                // Decodes the Uri through the content resolver right here in onCreateView. Keeping
                // the result in mBitmap lets getBitmap return it afterwards.
                mBitmap = MediaStore.Images.Media.getBitmap(getContext().getContentResolver(), uri);
                imageView.setImageBitmap(mBitmap);
            } catch (IOException e) {
                // On failure the page stays blank and mBitmap stays null.
                Log.e(TAG, "Could not load bitmap from uri", e);
            }
        }


		return rootView;
	}

    /**
     * Not saved in the arguments; it must be set on each new instance.
     */
    public void setListener(OnEmojiSelectedListener onEmojiSelectedListener) {
        this.onEmojiSelectedListener = onEmojiSelectedListener;
    }

    public interface OnEmojiSelectedListener {
        void onEmojiSelected(CyletecImage emoji);
    }

    public CyletecImage getCyletecImage() {
        return mCyletecImage;
    }

    /**
     * Null for CyletecImage pages, and for Uri pages until the view is created or when decoding
     * failed.
     */
    public Bitmap getBitmap() {
        return mBitmap;
    }
}
