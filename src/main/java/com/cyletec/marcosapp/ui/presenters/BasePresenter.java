/*
 * Keeps one view for a presenter: attachView stores it and then calls onViewAttached, and
 * detachView sets it to null.
 */
package com.cyletec.marcosapp.ui.presenters;

import com.cyletec.marcosapp.ui.views.BaseView;

/**
 * Holds the attached view; subclasses check getView() for null, since results can arrive after
 * detachView.
 */
public abstract class BasePresenter<V extends BaseView> {

    private V view;

    public void attachView(V view) {
        this.view = view;
        // The field is already set here, so onViewAttached can use getView().
        onViewAttached();
    }

    public void detachView() {
        view = null;
    }

    public V getView() {
        return view;
    }

    public abstract void onViewAttached();
}
