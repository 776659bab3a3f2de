package com.cyletec.marcosapp.executors;

import android.os.Handler;
import android.os.Looper;

/**
 * Delivers interactor results on the main thread.
 */
public class UIThread implements PostExecutionThread {

    private static final UIThread INSTANCE = new UIThread();

    public static UIThread getInstance() {
        return INSTANCE;
    }

    @Override
    public void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
