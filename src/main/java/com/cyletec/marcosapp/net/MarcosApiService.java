package com.cyletec.marcosapp.net;

import com.cyletec.marcosapp.Constants;
import com.cyletec.marcosapp.model.AdmobParams;
import com.cyletec.marcosapp.model.Category;
import com.cyletec.marcosapp.model.CyletecImage;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface MarcosApiService {

    @GET(Constants.ADMOB_JSON_PATH)
    Call<AdmobParams> getAdmobParams();

    @GET(Constants.EMOJIS_PATH)
    Call<ArrayList<CyletecImage>> getEmojis();

    @GET(Constants.CATEGORIES_JSON_PATH)
    Call<ArrayList<Category>> getFramesCategories(@Query("lang") String language);
}
