// Part of the Robolectric host that stands in for a device here: lets the main thread run, with
// its clock moving, while the app's background work, network calls and image loads finish.
package com.cyletec.marcosapp.stubs;

import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

public class Host {

    /** Runs the main looper until the condition holds, for at most the given real seconds. */
    public static boolean runUntil(BooleanSupplier condition, int seconds) throws InterruptedException {
        long deadline = System.currentTimeMillis() + seconds * 1000L;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        return condition.getAsBoolean();
    }
}
