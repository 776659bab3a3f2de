/*
 * Splash screen shown while ad settings are fetched. onCreate shows the loading layout and has
 * SplashPresenter request the settings through an interactor built on the job executor and the UI
 * thread. When admobParamsLoaded is called, an interstitial is either loaded or skipped. A closed
 * ad, a failed load, or a loaded ad that is not ready all end in showNextScreen. showNextScreen
 * starts MainActivity and finishes this screen five seconds later.
 */
package com.cyletec.marcosapp.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.StringRes;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.cyletec.marcosapp.executors.JobExecutor;
import com.cyletec.marcosapp.executors.PostExecutionThread;
import com.cyletec.marcosapp.executors.ThreadExecutor;
import com.cyletec.marcosapp.executors.UIThread;
import com.cyletec.marcosapp.R;
import com.cyletec.marcosapp.interactors.GetAdmobParamsInteractorImpl;
import com.cyletec.marcosapp.ui.presenters.SplashPresenter;
import com.cyletec.marcosapp.ui.views.SplashView;
import com.cyletec.marcosapp.utils.AdmobHelper;

@SuppressLint("ParcelCreator")
public class SplashActivity extends BaseActivity implements SplashView {

    private SplashPresenter presenter;

    @BindView(R.id.loadingLayout) LinearLayout loadingLayout;
    private InterstitialAd interstitial;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showLoading();
        ThreadExecutor threadExecutor = JobExecutor.getInstance();
        PostExecutionThread postExecutionThread = UIThread.getInstance();
        presenter = new SplashPresenter(new GetAdmobParamsInteractorImpl(threadExecutor,
                postExecutionThread));
        // The view is attached before the fetch starts, in that order.
        presenter.attachView(this);
        presenter.getAdmobParams();
    }

    @Override
    protected int getActivityLayoutResourceId() {
        return R.layout.activity_splash;
    }

    @Override
    protected boolean hasBackToolbarButton() {
        return false;
    }

    @Override
    protected String getScreenName() {
        return "WelcomeScreen";
    }

    @Override
    public void initUi() {

    }

    @Override
    public void showError(@StringRes int messageResourceId) {

    }

    @Override
    public Context getViewContext() {
        return this;
    }

    /**
     * Called from onCreate after super.onCreate, which is where loadingLayout must already be
     * bound.
     */
    private void showLoading() {
        loadingLayout.setVisibility(View.VISIBLE);
    }

    private void hideLoading() {
        loadingLayout.setVisibility(View.GONE);
    }

    public void initInterstitial(){
        interstitial = new InterstitialAd(SplashActivity.this);
        interstitial.setAdUnitId(getString(R.string.admob_splash_interstitial));
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .addTestDevice("")
                .addTestDevice("")
                .build();
        interstitial.loadAd(adRequest);

        interstitial.setAdListener(new AdListener() {

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                showNextScreen();
            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                // The loading layout is hidden before moving on, so it is not visible if the user
                // returns within the finish delay.
                hideLoading();
                showNextScreen();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                hideLoading();
                // The ad is shown as soon as it loads; the loading layout is hidden first so it
                // does not show behind the ad.
                showInterstitial();
            }
        });

    }

    private void showInterstitial() {
        // Falls back to the next screen when the ad is not ready, so the user never waits on the
        // splash.
        if(interstitial.isLoaded()) {
            interstitial.show();

        } else{
            showNextScreen();
        }
    }

    /**
     * finish() is posted 5000 ms later rather than called now, so this activity stays alive behind
     * MainActivity for about five seconds.
     */
    private void showNextScreen(){
        final Intent intent = new Intent(SplashActivity.this, MainActivity.class);
        startActivity(intent);

        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 5000);
    }

    @Override
    public void admobParamsLoaded() {
        // Without ads, or with the splash interstitial turned off, MainActivity opens directly and
        // no ad is requested.
        if(AdmobHelper.showAds(this) && AdmobHelper.showInterstitialSplash(this)) {
            initInterstitial();
        }else{
            showNextScreen();
        }
    }
}
