/*
 * Fetches ad settings during the splash screen and lets the splash view proceed either way. On
 * success the settings are saved to preferences through AdmobHelper using the view's context, then
 * admobParamsLoaded is called; on error only admobParamsLoaded is called, so the previously saved
 * or default flags remain in effect.
 */
package com.cyletec.marcosapp.ui.presenters;

import com.cyletec.marcosapp.interactors.interfaces.GetAdmobParamsInteractor;
import com.cyletec.marcosapp.model.AdmobParams;
import com.cyletec.marcosapp.ui.views.SplashView;
import com.cyletec.marcosapp.utils.AdmobHelper;

public class SplashPresenter extends BasePresenter<SplashView> {

    private GetAdmobParamsInteractor getAdmobParamsInteractor;

    public SplashPresenter(GetAdmobParamsInteractor getAdmobParamsInteractor) {
        this.getAdmobParamsInteractor = getAdmobParamsInteractor;
    }

    @Override
    public void onViewAttached() {
        if (getView() != null)
            getView().initUi();
    }

    public void getAdmobParams() {
        GetAdmobParamsInteractor.Callbacks callbacks = new GetAdmobParamsInteractor.Callbacks() {
            @Override
            public void onComplete(AdmobParams admobParams) {
                if (getView() != null) {
                    // Saving needs the view's context, so when no view is attached the fetched
                    // settings are neither saved nor reported.
                    AdmobHelper.saveAdmobParams(getView().getViewContext(), admobParams);
                    getView().admobParamsLoaded();
                }
            }

            @Override
            public void onError() {
                if (getView() != null)
                    getView().admobParamsLoaded();
            }

        };

        getAdmobParamsInteractor.execute(callbacks);
    }
}
