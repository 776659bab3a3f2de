/*
 * Connects the activity's annotated fields and click handlers to its layout. Each field is found
 * by id and cast to its declared type. The download and share buttons get debounced listeners that
 * call downloadBtClicked and shareBtClicked. unbind undoes all of this, and it can succeed only
 * once per binding.
 */
package com.cyletec.marcosapp.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyletec.marcosapp.R;
import com.cyletec.marcosapp.ui.customviews.CustomImageView;
import com.cyletec.marcosapp.ui.customviews.ScalingImageView;

public class PhotoFrameAssemblyActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PhotoFrameAssemblyActivity target;

  private View downloadBtView;

  private View shareBtView;

  @UiThread
  public PhotoFrameAssemblyActivity_ViewBinding(PhotoFrameAssemblyActivity target) {
    // Uses the window's decor view as the search root, so ids are found anywhere in the activity's
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhotoFrameAssemblyActivity_ViewBinding(PhotoFrameAssemblyActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type, naming
    // the field in the message.
    target.assemblyLayout = Utils.findRequiredViewAsType(source, R.id.assemblyLayout, "field 'assemblyLayout'", ViewGroup.class);
    target.userPhotoImageView = Utils.findRequiredViewAsType(source, R.id.userPhotoImageView, "field 'userPhotoImageView'", CustomImageView.class);
    target.frameImageView = Utils.findRequiredViewAsType(source, R.id.frameImageView, "field 'frameImageView'", ScalingImageView.class);
    target.controls = Utils.findRequiredViewAsType(source, R.id.controls, "field 'controls'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.downloadBt, "method 'downloadBtClicked'");
    downloadBtView = view;
    // The debouncing listener filters rapid repeat taps, so one burst of taps does not start
    // several permission checks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.downloadBtClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.shareBt, "method 'shareBtClicked'");
    shareBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareBtClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PhotoFrameAssemblyActivity target = this.target;
    // target is cleared before anything else, so a second unbind call hits this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.assemblyLayout = null;
    target.userPhotoImageView = null;
    target.frameImageView = null;
    target.controls = null;

    // Removing the listeners stops the button views from holding references to the activity
    // through this binding.
    downloadBtView.setOnClickListener(null);
    downloadBtView = null;
    shareBtView.setOnClickListener(null);
    shareBtView = null;

    // The base binding is released last, after this class's own fields.
    super.unbind();
  }
}
