package com.cyletec.marcosapp.ui.views;

/**
 * admobParamsLoaded is called once the parameters are saved or the fetch has failed.
 */
public interface SplashView extends BaseView {
    void admobParamsLoaded();
}
