package com.cyletec.marcosapp.ui.views;

/**
 * Extends the framework BaseView, not this package's. Called once the parameters are saved or the
 * fetch has failed.
 */
public interface SplashView extends com.cyletec.framework.ui.views.BaseView {
    void admobParamsLoaded();
}
