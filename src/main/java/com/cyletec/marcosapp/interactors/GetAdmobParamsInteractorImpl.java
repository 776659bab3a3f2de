/*
 * Fetches ad parameters from the Marcos API in two steps. First, execute stores the callbacks and
 * passes this object to the ThreadExecutor, which calls run. Then run makes a blocking Retrofit
 * call and posts either onComplete with the parsed body or onError through the
 * PostExecutionThread. The callbacks field is shared by both steps, so a second execute before the
 * first run finishes replaces the callbacks that the first result is delivered to.
 */
package com.cyletec.marcosapp.interactors;

import com.cyletec.marcosapp.executors.PostExecutionThread;
import com.cyletec.marcosapp.executors.ThreadExecutor;
import com.cyletec.marcosapp.interactors.interfaces.GetAdmobParamsInteractor;
import com.cyletec.marcosapp.model.AdmobParams;
import com.cyletec.marcosapp.net.MarcosApiClient;

import retrofit2.Call;
import retrofit2.Response;

public class GetAdmobParamsInteractorImpl implements GetAdmobParamsInteractor {

    private GetAdmobParamsInteractor.Callbacks callbacks;

    private ThreadExecutor threadExecutor;
    private PostExecutionThread postExecutionThread;


    public GetAdmobParamsInteractorImpl(ThreadExecutor threadExecutor,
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
            Call<AdmobParams> call = MarcosApiClient.getMarcosApiService().getAdmobParams();

            Response<AdmobParams> result = call.execute();

            if (result.isSuccessful()) {

                final AdmobParams admobParams = result.body();

                postExecutionThread.post(new Runnable() {
                    @Override
                    public void run() {
                        callbacks.onComplete(admobParams);
                    }
                });
            } else {
                // An unsuccessful HTTP status, meaning anything outside 2xx, is sent into the
                // catch so that it is reported exactly like a network or parsing failure.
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
