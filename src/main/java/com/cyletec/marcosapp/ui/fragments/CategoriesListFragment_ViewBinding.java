package com.cyletec.marcosapp.ui.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyletec.marcosapp.R;

public class CategoriesListFragment_ViewBinding implements Unbinder {
    private CategoriesListFragment target;

    @UiThread
    public CategoriesListFragment_ViewBinding(CategoriesListFragment target, View source) {
        this.target = target;

        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.categoriesRV = Utils.findRequiredViewAsType(source, R.id.categories_rv, "field 'categoriesRV'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CategoriesListFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.swipeRefreshLayout = null;
        target.categoriesRV = null;
    }
}
