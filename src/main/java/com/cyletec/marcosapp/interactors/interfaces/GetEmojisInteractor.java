package com.cyletec.marcosapp.interactors.interfaces;

import com.cyletec.marcosapp.interactors.Interactor;
import com.cyletec.marcosapp.model.CyletecImage;

import java.util.ArrayList;

public interface GetEmojisInteractor extends Interactor {

    void execute(Callbacks callbacks);

    interface Callbacks {
        void onComplete(ArrayList<CyletecImage> cyletecImages);

        void onError();
    }
}
