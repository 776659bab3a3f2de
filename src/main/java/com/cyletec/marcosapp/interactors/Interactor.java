/*
 * A Runnable whose run method holds an interactor's work, so an executor can run it.
 */
package com.cyletec.marcosapp.interactors;

public interface Interactor extends Runnable{

    @Override
    void run();

}
