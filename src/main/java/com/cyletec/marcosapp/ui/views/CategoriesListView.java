/*
 * View for the categories list; the presenter toggles loading around a fetch, then passes the
 * categories received.
 */
package com.cyletec.marcosapp.ui.views;

import com.cyletec.marcosapp.model.Category;

import java.util.ArrayList;

public interface CategoriesListView extends BaseView {
    void showLoading();

    void hideLoading();

    void showFramesCategories(ArrayList<Category> categories);

}
