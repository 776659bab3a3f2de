package com.cyletec.marcosapp.model;

/**
 * Ad switches as served at Constants.ADMOB_JSON_PATH; the JSON names match AdmobHelper's keys.
 */
public class AdmobParams {

    private boolean showAds;
    private boolean showSplashInterstitial;
    private boolean showFrameSelectionInterstitial;
    private boolean showFrameResultInterstitial;

    public boolean isShowAds() {
        return showAds;
    }

    public boolean isShowSplashInterstitial() {
        return showSplashInterstitial;
    }

    public boolean isShowFrameSelectionInterstitial() {
        return showFrameSelectionInterstitial;
    }

    public boolean isShowFrameResultInterstitial() {
        return showFrameResultInterstitial;
    }
}
