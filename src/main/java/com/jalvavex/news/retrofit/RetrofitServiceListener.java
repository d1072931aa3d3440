/*
 * Callback contract: request started, success data, or failure with cause.
 */
package com.jalvavex.news.retrofit;

public interface RetrofitServiceListener {

    void onRequestStarted(Object data);

    void onResponse(Object data);

    void onFailure(Object info, Throwable throwable);
}
