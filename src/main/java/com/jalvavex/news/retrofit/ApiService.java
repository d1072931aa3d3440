/*
 * Declares the Retrofit endpoint for tips: a POST to Get_Tips_Data that sends a TipsRequest as the
 * body and returns a list of ContentResponse.
 */
package com.jalvavex.news.retrofit;

import com.jalvavex.news.retrofit.request.TipsRequest;
import com.jalvavex.news.retrofit.response.tips.ContentResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Retrofit builds the implementation of this interface.
 */
public interface ApiService {


    /**
     * Returns an unstarted Call. The caller chooses whether to enqueue it or run it synchronously.
     */
    @POST("/Android/Get_Tips_Data")
    Call<List<ContentResponse>> getTips(@Body TipsRequest request);



}
