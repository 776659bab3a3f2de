/*
 * Interactors pass themselves to execute to start their blocking request.
 */
package com.cyletec.marcosapp.executors;

public interface ThreadExecutor {
    void execute(Runnable runnable);
}
