// Stand-in for the app-events SDK (no events service is reachable here; see the README).
package com.facebook.appevents;

import android.content.Context;
import android.util.Log;

public class AppEventsLogger {

    public static void activateApp(Context context) {
        // Only logs, where the SDK's activateApp also records an app launch event.
        Log.i("AppEventsLogger", "activated " + context.getPackageName());
    }
}
