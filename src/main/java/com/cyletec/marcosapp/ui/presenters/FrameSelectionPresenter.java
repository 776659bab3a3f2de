/*
 * Hands a list of frame images, supplied at construction, to its view; nothing is fetched here,
 * getFrames simply pushes the stored list, and onViewAttached only asks the view to set up its UI.
 */
package com.cyletec.marcosapp.ui.presenters;

import com.cyletec.marcosapp.model.CyletecImage;
import com.cyletec.marcosapp.ui.views.BaseView;

import java.util.ArrayList;
import java.util.List;

public class FrameSelectionPresenter extends BasePresenter<FrameSelectionPresenter.View>{

    private ArrayList<CyletecImage> cyletecImages;

    public FrameSelectionPresenter(ArrayList<CyletecImage> cyletecImages) {
        this.cyletecImages = cyletecImages;
    }

    public void getFrames() {
        // Requires an attached view, since getView() is not null-checked here.
        getView().showImages(cyletecImages);
    }

    @Override
    public void onViewAttached() {
        if (getView() != null)
            getView().initUi();
    }

    public interface View extends BaseView {
        void showLoading();

        void hideLoading();

        void showImages(List<CyletecImage> cyletecImages);
    }
}
