/*
 * Renders one Category as a list row: inflate builds the row_category layout and binds the
 * annotated views and click handler with ButterKnife, render loads the category image with Picasso
 * and sets its title, and a click on the row forwards the current content to an optional listener.
 * setUpView and hookListeners are left empty because binding in inflate covers both.
 */
package com.cyletec.marcosapp.ui.renderers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pedrogomez.renderers.Renderer;
import com.cyletec.marcosapp.R;
import com.cyletec.marcosapp.model.Category;
import com.cyletec.marcosapp.utils.PicassoHelper;

public class CategoryRenderer extends Renderer<Category> {

    private Context context;

    private OnCategoryClicked listener;

    public CategoryRenderer(Context context) {
        super();
        this.context = context;
    }

    @Override
    protected void setUpView(View rootView) {
    }

    @Override
    protected void hookListeners(View rootView) {
    }

    @Override
    protected View inflate(LayoutInflater inflater, ViewGroup parent) {
        View inflatedView = inflater.inflate(R.layout.row_category, parent, false);
        // Binding here, before returning the view, ensures categoryImageView and
        // categoryNameTextView are set before render uses them.
        ButterKnife.bind(this, inflatedView);
        return inflatedView;
    }

    @Override
    public void render() {
        PicassoHelper.load(context, getContent().getImage(), categoryImageView);

        categoryNameTextView.setText(getContent().getTitle());
    }

    public void setListener(OnCategoryClicked listener) {
        this.listener = listener;
    }

    @OnClick(R.id.row_category)
    public void onCategoryClicked() {
        // With no listener set, clicks are ignored.
        if (listener != null)
            listener.onCategoryClicked(getContent());
    }

    public interface OnCategoryClicked {
        void onCategoryClicked(Category category);
    }

    @BindView(R.id.categoryImageView)
    ImageView categoryImageView;

    @BindView(R.id.categoryNameTextView)
    TextView categoryNameTextView;
}
