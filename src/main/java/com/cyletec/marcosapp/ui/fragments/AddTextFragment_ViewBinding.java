/*
 * Connects an AddTextFragment to its layout's views. The constructor finds each required view by
 * id, casts it to the declared type and stores it in the fragment's package-visible field, and
 * unbind sets every one of those fields back to null. Unbinding is allowed once; a second call
 * finds target already cleared and throws IllegalStateException.
 */
package com.cyletec.marcosapp.ui.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyletec.marcosapp.R;
import com.cyletec.marcosapp.ui.customviews.ScalingImageView;

public class AddTextFragment_ViewBinding implements Unbinder {
    private AddTextFragment target;

    @UiThread
    public AddTextFragment_ViewBinding(AddTextFragment target, View source) {
        this.target = target;

        // Each lookup carries the field name, which the library puts into its error when the view
        // is absent or of another type.
        target.cardText = Utils.findRequiredViewAsType(source, R.id.cardText, "field 'cardText'", EditText.class);
        target.backgroundImage = Utils.findRequiredViewAsType(source, R.id.backgroundImage, "field 'backgroundImage'", ScalingImageView.class);
        target.textSizeBt = Utils.findRequiredViewAsType(source, R.id.textSizeBt, "field 'textSizeBt'", ImageButton.class);
        target.colorBt = Utils.findRequiredViewAsType(source, R.id.colorBt, "field 'colorBt'", ImageButton.class);
        target.fontBt = Utils.findRequiredViewAsType(source, R.id.fontBt, "field 'fontBt'", ImageButton.class);
        target.customText = Utils.findRequiredViewAsType(source, R.id.customText, "field 'customText'", TextView.class);
        target.editionLayout = Utils.findRequiredViewAsType(source, R.id.editionLayout, "field 'editionLayout'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddTextFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // From here on the fragment must not use its bound views until a new binder fills them
        // again.
        target.cardText = null;
        target.backgroundImage = null;
        target.textSizeBt = null;
        target.colorBt = null;
        target.fontBt = null;
        target.customText = null;
        target.editionLayout = null;
    }
}
