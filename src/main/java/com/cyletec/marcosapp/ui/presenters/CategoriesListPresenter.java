/*
 * Fetches frame categories through the injected interactor and pushes them to a
 * CategoriesListView, with a loading indicator around the request and a generic error string on
 * failure. getView() is null-checked before each view call, so results that arrive with no view
 * attached are not shown.
 */
package com.cyletec.marcosapp.ui.presenters;

import com.cyletec.marcosapp.R;
import com.cyletec.marcosapp.interactors.interfaces.GetFramesCategoriesInteractor;
import com.cyletec.marcosapp.model.Category;
import com.cyletec.marcosapp.ui.views.CategoriesListView;

import java.util.ArrayList;

public class CategoriesListPresenter extends BasePresenter<CategoriesListView> {

    /**
     * Holds the last list received in onComplete; it is set even when no view is attached, and
     * stays null until the first success.
     */
    private ArrayList<Category> categories;

    private GetFramesCategoriesInteractor getFramesCategoriesInteractor;

    public CategoriesListPresenter(GetFramesCategoriesInteractor getFramesCategoriesInteractor) {
        this.getFramesCategoriesInteractor = getFramesCategoriesInteractor;
    }

    @Override
    public void onViewAttached() {
        if (getView() != null)
            getView().initUi();
    }

    /**
     * Each call issues a fresh request and overwrites categories on success.
     */
    public void getFramesCategories() {
        if (getView() != null)
            getView().showLoading();
        GetFramesCategoriesInteractor.Callbacks callbacks = new GetFramesCategoriesInteractor.Callbacks() {
            @Override
            public void onComplete(ArrayList<Category> categories) {
                CategoriesListPresenter.this.categories = categories;
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showFramesCategories(categories);
                }
            }

            @Override
            public void onError() {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showError(R.string.error);
                }
            }
        };

        getFramesCategoriesInteractor.execute(callbacks);
    }
}
