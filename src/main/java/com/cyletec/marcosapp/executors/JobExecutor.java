package com.cyletec.marcosapp.executors;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs interactors on a shared background thread pool.
 */
public class JobExecutor implements ThreadExecutor {

    private static final JobExecutor INSTANCE = new JobExecutor();

    private final ExecutorService executorService = Executors.newFixedThreadPool(3);

    public static JobExecutor getInstance() {
        return INSTANCE;
    }

    @Override
    public void execute(Runnable runnable) {
        executorService.execute(runnable);
    }
}
