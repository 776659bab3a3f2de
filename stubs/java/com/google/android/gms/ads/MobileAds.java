// Stand-in for the ads SDK (no ad network is reachable here): initialisation only logs.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class MobileAds {

    public static void initialize(Context context, String applicationCode) {
        Log.i("MobileAds", "initialized " + applicationCode);
    }
}
