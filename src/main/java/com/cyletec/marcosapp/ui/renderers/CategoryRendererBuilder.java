/*
 * Configures the Renderers adapter for categories with a single prototype, a CategoryListRenderer
 * carrying the click listener passed to the constructor. getPrototypeClass returns that class for
 * every Category, so all rows use the same renderer.
 */
package com.cyletec.marcosapp.ui.renderers;

import android.content.Context;

import com.pedrogomez.renderers.Renderer;
import com.pedrogomez.renderers.RendererBuilder;
import com.cyletec.marcosapp.model.Category;

import java.util.LinkedList;
import java.util.List;

public class CategoryRendererBuilder extends RendererBuilder<Category> {

    /**
     * Constructor used to describe the renders used and bind views with them.
     *
     * @param onCategoryClicked
     */
    public CategoryRendererBuilder(Context context, CategoryRenderer.OnCategoryClicked onCategoryClicked) {
        List<Renderer<Category>> prototypes = getPrototypes(context, onCategoryClicked);
        setPrototypes(prototypes);
    }

    @Override
    protected Class getPrototypeClass(Category content) {
        // The returned class has to match a prototype registered by getPrototypes.
        return CategoryListRenderer.class;
    }

    private List<Renderer<Category>> getPrototypes(Context context, CategoryRenderer.OnCategoryClicked onCategoryClicked) {
        List<Renderer<Category>> prototypes = new LinkedList<Renderer<Category>>();

        CategoryListRenderer categoryListRenderer = new CategoryListRenderer(context);
        // The listener is attached to the prototype here, so it must be supplied at construction.
        categoryListRenderer.setListener(onCategoryClicked);
        prototypes.add(categoryListRenderer);

        return prototypes;
    }
}
