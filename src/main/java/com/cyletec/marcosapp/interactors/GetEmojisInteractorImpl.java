/*
 * Loads the emoji image list from the Marcos API. execute saves the callbacks and hands this
 * object to the ThreadExecutor, and run performs the blocking Retrofit request. It then posts
 * onComplete with the list, or onError, through the PostExecutionThread.
 */
package com.cyletec.marcosapp.interactors;

import com.cyletec.marcosapp.executors.PostExecutionThread;
import com.cyletec.marcosapp.executors.ThreadExecutor;
import com.cyletec.marcosapp.interactors.interfaces.GetEmojisInteractor;
import com.cyletec.marcosapp.model.CyletecImage;
import com.cyletec.marcosapp.net.MarcosApiClient;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

public class GetEmojisInteractorImpl implements GetEmojisInteractor {

    private GetEmojisInteractor.Callbacks callbacks;

    private ThreadExecutor threadExecutor;
    private PostExecutionThread postExecutionThread;


    public GetEmojisInteractorImpl(ThreadExecutor threadExecutor,
                                   PostExecutionThread postExecutionThread ) {
        this.threadExecutor = threadExecutor;
        this.postExecutionThread = postExecutionThread;
    }

    @Override
    public void execute(final Callbacks callbacks) {
        this.callbacks = callbacks;
        threadExecutor.execute(this);
    }

    public void run() {

        try {
            Call<ArrayList<CyletecImage>> call = MarcosApiClient.getMarcosApiService().getEmojis();

            // result is final so that the posted Runnable can capture it, and body() is read only
            // when that Runnable actually runs.
            final Response<ArrayList<CyletecImage>> result = call.execute();

            if (result.isSuccessful()) {

                postExecutionThread.post(new Runnable() {
                    @Override
                    public void run() {
                        callbacks.onComplete(result.body());
                    }
                });
            } else {
                // Throwing here sends unsuccessful HTTP statuses down the same onError path as I/O
                // and conversion failures.
                throw new Exception();
            }

        } catch (Exception ex) {
            postExecutionThread.post(new Runnable() {
                @Override
                public void run() {
                    callbacks.onError();
                }
            });
        }
    }
}
