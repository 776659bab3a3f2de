package com.cyletec.marcosapp.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.cyletec.marcosapp.R;
import com.cyletec.marcosapp.ui.fragments.AddEmojisFragment;

/**
 * Hosts AddEmojisFragment, the emoji step, for the image at the given URI.
 */
public class AddEmojisActivity extends BaseActivity {

    private static final String ARG_BITMAP_URI = "arg_bitmap_uri";

    public static Intent getCallingIntent(Context context, Uri bitmapUri) {
        Intent intent = new Intent(context, AddEmojisActivity.class);
        intent.putExtra(ARG_BITMAP_URI, bitmapUri);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            Uri bitmapUri = getIntent().getParcelableExtra(ARG_BITMAP_URI);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_container, AddEmojisFragment.newInstance(bitmapUri)).commit();
        }
    }

    @Override
    protected int getActivityLayoutResourceId() {
        return R.layout.activity_fragment_container;
    }

    @Override
    protected boolean hasBackToolbarButton() {
        return true;
    }

    @Override
    protected String getScreenName() {
        return "AddEmojis";
    }
}
