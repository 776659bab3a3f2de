/*
 * Interactors post their onComplete and onError callbacks through post.
 */
package com.cyletec.marcosapp.executors;

public interface PostExecutionThread {
    void post(Runnable runnable);
}
