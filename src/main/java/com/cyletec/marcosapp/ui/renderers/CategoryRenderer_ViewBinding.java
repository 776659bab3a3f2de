/*
 * Wires a CategoryRenderer to its row layout. A tap on the row reaches onCategoryClicked through a
 * debouncing listener, and the image and name views are stored in the renderer's fields. unbind
 * undoes both, so the row stops sending clicks to a renderer that has let go of its views.
 */
package com.cyletec.marcosapp.ui.renderers;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyletec.marcosapp.R;

public class CategoryRenderer_ViewBinding implements Unbinder {
  private CategoryRenderer target;

  /**
   * Kept only so unbind can remove the click listener, since the renderer holds no field for the
   * row itself.
   */
  private View rowCategoryView;

  @UiThread
  public CategoryRenderer_ViewBinding(final CategoryRenderer target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.row_category, "method 'onCategoryClicked'");
    rowCategoryView = view;
    // DebouncingOnClickListener ignores further clicks until its re-enable step runs on the main
    // looper, so a quick double tap calls onCategoryClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCategoryClicked();
      }
    });
    target.categoryImageView = Utils.findRequiredViewAsType(source, R.id.categoryImageView, "field 'categoryImageView'", ImageView.class);
    target.categoryNameTextView = Utils.findRequiredViewAsType(source, R.id.categoryNameTextView, "field 'categoryNameTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryRenderer target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.categoryImageView = null;
    target.categoryNameTextView = null;

    // The listener's anonymous class holds target, so it is removed here or the row would keep the
    // renderer reachable after unbind.
    rowCategoryView.setOnClickListener(null);
    rowCategoryView = null;
  }
}
