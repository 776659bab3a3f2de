package com.cyletec.marcosapp.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cyletec.marcosapp.R;
import com.cyletec.marcosapp.ui.fragments.CategoriesListFragment;

/**
 * The main screen: hosts the list of frame categories.
 */
public class MainActivity extends BaseActivity {

    public static Intent getCallingIntent(Context context) {
        return new Intent(context, MainActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.frame_categories);
        if (savedInstanceState == null)
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_container, CategoriesListFragment.newInstance()).commit();
    }

    @Override
    protected int getActivityLayoutResourceId() {
        return R.layout.activity_fragment_container;
    }

    @Override
    protected boolean hasBackToolbarButton() {
        return false;
    }

    @Override
    protected String getScreenName() {
        return "Main";
    }
}
