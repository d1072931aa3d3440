package com.jalvavex.news.retrofit;

import android.content.Context;

import com.jalvavex.news.retrofit.request.TipsRequest;
import com.jalvavex.news.retrofit.response.tips.ContentResponse;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class RetrofitService {


    private static RetrofitService ourInstance;
    ApiService mApi;
    String sessionId;
    private Context mcontext;

    /**
     * Lazily created. The first caller's context is kept for the life of the process, and later
     * contexts are ignored.
     */
    public static RetrofitService getInstance(Context mContext) {
        if (ourInstance == null) {
            ourInstance = new RetrofitService(mContext);
        }

        return ourInstance;
    }

    private RetrofitService(Context context) {
        this.mcontext = context;
        mApi = RetroClient.getApiService(context);
    }


  /**
   * onRequestStarted runs synchronously with null before the call is queued. onResponse is only
   * called for successful HTTP statuses, and its body may be null. On any other status or a
   * transport failure, onFailure gets an empty list.
   */
  public void getTips(TipsRequest request, final RetrofitServiceListener mListener) {
        final List<ContentResponse> info = new ArrayList<>();
        mListener.onRequestStarted(null);

        Call<List<ContentResponse>> call = mApi.getTips(request);
        call.enqueue(new Callback<List<ContentResponse>>() {
            @Override
            public void onResponse(Call<List<ContentResponse>> call, Response<List<ContentResponse>> response) {
                if (response.isSuccessful()) {
                    mListener.onResponse(response.body());
                } else {
                    mListener.onFailure(info, new HttpException(response));
                }
            }

            @Override
            public void onFailure(Call<List<ContentResponse>> call, Throwable t) {
                mListener.onFailure(info, t);
            }
        });
    }

}
