/*
 * Fetches frame categories for the device language. execute stores the callbacks and submits this
 * object to the ThreadExecutor, which invokes run. run issues a blocking Retrofit request and
 * posts the resulting list to onComplete, or posts onError, through the PostExecutionThread.
 */
package com.cyletec.marcosapp.interactors;

import com.cyletec.marcosapp.executors.PostExecutionThread;
import com.cyletec.marcosapp.executors.ThreadExecutor;
import com.cyletec.marcosapp.interactors.interfaces.GetFramesCategoriesInteractor;
import com.cyletec.marcosapp.model.Category;
import com.cyletec.marcosapp.net.MarcosApiClient;

import java.util.ArrayList;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Response;

public class GetFramesCategoriesInteractorImpl implements GetFramesCategoriesInteractor {

    private GetFramesCategoriesInteractor.Callbacks callbacks;

    private ThreadExecutor threadExecutor;
    private PostExecutionThread postExecutionThread;


    public GetFramesCategoriesInteractorImpl(ThreadExecutor threadExecutor,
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
            // Only the language part of the default locale is sent, for example "es" for a
            // Spain-Spanish locale. It is read when run executes, not when execute is called.
            String locale = Locale.getDefault().getLanguage();
            Call<ArrayList<Category>> call = MarcosApiClient.getMarcosApiService().getFramesCategories(locale);

            final Response<ArrayList<Category>> result = call.execute();

            if (result.isSuccessful()) {

                postExecutionThread.post(new Runnable() {
                    @Override
                    public void run() {
                        callbacks.onComplete(result.body());
                    }
                });
            } else {
                // Turns an unsuccessful HTTP status into an exception so it joins I/O errors in
                // the single onError path.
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
