/*
 * Adds nothing to CategoryRenderer; it is the class CategoryRendererBuilder registers and selects.
 */
package com.cyletec.marcosapp.ui.renderers;

import android.content.Context;

public class CategoryListRenderer extends CategoryRenderer {

    public CategoryListRenderer(Context context) {
        super(context);
    }
}
