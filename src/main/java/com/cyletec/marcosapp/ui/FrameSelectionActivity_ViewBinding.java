package com.cyletec.marcosapp.ui;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyletec.marcosapp.R;

public class FrameSelectionActivity_ViewBinding extends BaseActivity_ViewBinding {
  private FrameSelectionActivity target;

  private View choosePhotoBtView;

  @UiThread
  public FrameSelectionActivity_ViewBinding(FrameSelectionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FrameSelectionActivity_ViewBinding(final FrameSelectionActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.framesViewPager = Utils.findRequiredViewAsType(source, R.id.framesViewPager, "field 'framesViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.choosePhotoBt, "method 'choosePhotoBtClicked'");
    choosePhotoBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choosePhotoBtClicked();
      }
    });
  }

  @Override
  public void unbind() {
    FrameSelectionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.framesViewPager = null;

    choosePhotoBtView.setOnClickListener(null);
    choosePhotoBtView = null;

    super.unbind();
  }
}
