/*
 * Builds a new Retrofit client on every call, with Gson for JSON bodies, and returns the
 * ApiService proxy that Retrofit generates from it.
 */
package com.jalvavex.news.retrofit;

import android.content.Context;

import com.jalvavex.news.R;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetroClient {

    /**
     * The tips server's base URL is the string resource tips_base_url, which a host app can
     * override.
     */
    public static ApiService getApiService(Context context) {
        // Retrofit rejects a base URL that does not end in a slash, so an overriding tips_base_url
        // must end in one.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(context.getString(R.string.tips_base_url))
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        return retrofit.create(ApiService.class);
    }
}
