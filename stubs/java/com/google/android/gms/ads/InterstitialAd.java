// Stand-in for the ads SDK's interstitial (no ad network is reachable here): loadAd reports a blank
// ad loaded on the main looper, or, while the device has no network, a failed load a second later;
// show() reports it closed; each step is logged under this tag.
package com.google.android.gms.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class InterstitialAd {

    private static final String TAG = "InterstitialAd";
    private static final int ERROR_CODE_NETWORK_ERROR = 2;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Context context;
    private String adUnitId;
    private AdListener listener;
    private boolean loading;
    private boolean loaded;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /**
     * Unlike the SDK, no ad is fetched and a missing ad unit id does not throw; only connectivity
     * decides the outcome.
     */
    public void loadAd(AdRequest request) {
        loading = true;
        NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (network == null || !network.isConnected()) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    loading = false;
                    Log.i(TAG, "failed " + adUnitId);
                    if (listener != null)
                        listener.onAdFailedToLoad(ERROR_CODE_NETWORK_ERROR);
                }
            }, 1000);
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                loading = false;
                loaded = true;
                Log.i(TAG, "loaded " + adUnitId);
                if (listener != null)
                    listener.onAdLoaded();
            }
        });
    }

    public boolean isLoading() {
        return loading;
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * The SDK shows a full-screen ad first, while here onAdClosed follows at once.
     */
    public void show() {
        if (!loaded)
            return;
        loaded = false;
        Log.i(TAG, "shown " + adUnitId);
        handler.post(new Runnable() {
            @Override
            public void run() {
                Log.i(TAG, "closed " + adUnitId);
                if (listener != null)
                    listener.onAdClosed();
            }
        });
    }
}
