/*
 * Common view contract: UI setup, error display by string resource id, and a Context.
 */
package com.cyletec.marcosapp.ui.views;

import android.content.Context;

public interface BaseView {
    void initUi();

    void showError(int stringRes);

    Context getViewContext();
}
