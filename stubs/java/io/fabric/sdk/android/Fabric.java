// Stand-in for the crash-reporting SDK's entry point (no reporting service is reachable here).
package io.fabric.sdk.android;

import android.content.Context;
import android.util.Log;

public class Fabric {

    /**
     * Unlike the SDK, the kits are never started.
     */
    public static void with(Context context, Object... kits) {
        Log.i("Fabric", "started with " + kits.length + " kit(s)");
    }
}
