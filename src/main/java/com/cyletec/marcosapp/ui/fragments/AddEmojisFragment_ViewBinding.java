/*
 * Connects an AddEmojisFragment to the views of its inflated layout. The constructor looks up each
 * required view by id and casts it into the fragment's matching package-visible field, and unbind
 * clears those fields and the binder's own reference. A binder can be unbound only once; a second
 * call throws IllegalStateException.
 */
package com.cyletec.marcosapp.ui.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyletec.marcosapp.R;
import com.cyletec.marcosapp.ui.customviews.ScalingImageView;

public class AddEmojisFragment_ViewBinding implements Unbinder {
    private AddEmojisFragment target;

    @UiThread
    public AddEmojisFragment_ViewBinding(AddEmojisFragment target, View source) {
        this.target = target;

        // Each lookup names its field, which the library puts into its error when the view is
        // absent or of another type.
        target.backgroundImage = Utils.findRequiredViewAsType(source, R.id.backgroundImage, "field 'backgroundImage'", ScalingImageView.class);
        target.editionLayout = Utils.findRequiredViewAsType(source, R.id.editionLayout, "field 'editionLayout'", RelativeLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.imagesViewPager, "field 'viewPager'", ViewPager.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        target.emojisLayout = Utils.findRequiredViewAsType(source, R.id.emojisLayout, "field 'emojisLayout'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddEmojisFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the fields is what makes a second unbind reach the exception
        // above.
        this.target = null;

        target.backgroundImage = null;
        target.editionLayout = null;
        target.viewPager = null;
        target.progressBar = null;
        target.emojisLayout = null;
    }
}
