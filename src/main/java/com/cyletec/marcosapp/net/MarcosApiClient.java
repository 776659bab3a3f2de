package com.cyletec.marcosapp.net;

import com.cyletec.marcosapp.Constants;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the API service over Constants.API_URL, or over the "api.url" system property when it is
 * set.
 */
public class MarcosApiClient {

    public static MarcosApiService getMarcosApiService() {
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("api.url", Constants.API_URL))
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(MarcosApiService.class);
    }
}
