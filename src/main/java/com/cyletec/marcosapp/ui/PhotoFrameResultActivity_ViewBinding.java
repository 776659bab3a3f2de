/*
 * Binds PhotoFrameResultActivity's views and clicks in ButterKnife's pattern. The constructor
 * looks up the three required views and stores them in the activity's fields. It then wires the
 * download and share buttons to downloadBtClicked and shareBtClicked. unbind reverses all of this,
 * and may run only once.
 */
package com.cyletec.marcosapp.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyletec.marcosapp.R;
import com.cyletec.marcosapp.ui.customviews.ScalingImageView;

public class PhotoFrameResultActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PhotoFrameResultActivity target;

  private View downloadBtView;

  private View shareBtView;

  @UiThread
  public PhotoFrameResultActivity_ViewBinding(PhotoFrameResultActivity target) {
    // Uses the window's decor view as the root, so the ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhotoFrameResultActivity_ViewBinding(final PhotoFrameResultActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // description string names the field in that error.
    target.assemblyLayout = Utils.findRequiredViewAsType(source, R.id.assemblyLayout, "field 'assemblyLayout'", FrameLayout.class);
    target.frameImageView = Utils.findRequiredViewAsType(source, R.id.frameImageView, "field 'frameImageView'", ScalingImageView.class);
    target.controls = Utils.findRequiredViewAsType(source, R.id.controls, "field 'controls'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.downloadBt, "method 'downloadBtClicked'");
    downloadBtView = view;
    // DebouncingOnClickListener ignores clicks that come in quick succession, so a double tap does
    // not start two permission checks.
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
    PhotoFrameResultActivity target = this.target;
    // target was cleared by the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.assemblyLayout = null;
    target.frameImageView = null;
    target.controls = null;

    // Removing the listeners stops the button views from holding on to the activity.
    downloadBtView.setOnClickListener(null);
    downloadBtView = null;
    shareBtView.setOnClickListener(null);
    shareBtView = null;

    super.unbind();
  }
}
