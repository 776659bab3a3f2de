package com.cyletec.marcosapp.interactors.interfaces;

import com.cyletec.marcosapp.interactors.Interactor;
import com.cyletec.marcosapp.model.Category;

import java.util.ArrayList;

public interface GetFramesCategoriesInteractor extends Interactor {

    void execute(Callbacks callbacks);

    interface Callbacks {
        void onComplete(ArrayList<Category> categories);

        void onError();
    }
}
