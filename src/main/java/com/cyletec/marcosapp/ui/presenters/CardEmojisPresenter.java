/*
 * Loads emoji images for a card screen and drives its view: getEmojis shows a loading state, hands
 * a callback to the injected interactor, and that callback hides loading and shows either the
 * images or a generic error string. Every view call is guarded by a null check on getView(), so a
 * result arriving after the view detaches is dropped.
 */
package com.cyletec.marcosapp.ui.presenters;

import com.cyletec.marcosapp.R;
import com.cyletec.marcosapp.interactors.interfaces.GetEmojisInteractor;
import com.cyletec.marcosapp.model.CyletecImage;
import com.cyletec.marcosapp.ui.views.BaseView;

import java.util.ArrayList;
import java.util.List;

public class CardEmojisPresenter extends BasePresenter<CardEmojisPresenter.View> {

    private View view;

    private GetEmojisInteractor getEmojisInteractor;

    public CardEmojisPresenter(GetEmojisInteractor getEmojisInteractor) {
        this.getEmojisInteractor = getEmojisInteractor;
    }

    /**
     * Attach the view before calling this; otherwise the loading indicator is skipped, though the
     * request still runs.
     */
    public void getEmojis() {
        if (getView() != null)
            getView().showLoading();
        GetEmojisInteractor.Callbacks callbacks = new GetEmojisInteractor.Callbacks() {
            @Override
            public void onComplete(ArrayList<CyletecImage> cyletecImages) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showEmojis(cyletecImages);
                }
            }

            @Override
            public void onError() {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showError(R.string.error);
                }
            }
        };

        getEmojisInteractor.execute(callbacks);
    }

    @Override
    public void onViewAttached() {
        if (getView() != null)
            getView().initUi();
    }

    public interface View extends BaseView {
        void showLoading();

        void hideLoading();

        void showEmojis(List<CyletecImage> cyletecImages);
    }
}
