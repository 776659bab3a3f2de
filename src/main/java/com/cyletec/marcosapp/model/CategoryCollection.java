package com.cyletec.marcosapp.model;

import com.pedrogomez.renderers.ListAdapteeCollection;

import java.util.List;

/**
 * The categories as the Renderers adapter's collection.
 */
public class CategoryCollection extends ListAdapteeCollection<Category> {

    public CategoryCollection(List<Category> categories) {
        super(categories);
    }
}
