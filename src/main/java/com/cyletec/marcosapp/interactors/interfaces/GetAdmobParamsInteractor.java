package com.cyletec.marcosapp.interactors.interfaces;

import com.cyletec.marcosapp.interactors.Interactor;
import com.cyletec.marcosapp.model.AdmobParams;

public interface GetAdmobParamsInteractor extends Interactor {

    void execute(Callbacks callbacks);

    interface Callbacks {
        void onComplete(AdmobParams admobParams);

        void onError();
    }
}
