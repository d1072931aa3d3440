package com.jalvavex.news.retrofit;

import android.content.Context;

import com.jalvavex.news.retrofit.utils.ZeeNewsPref;

public class ZeeNewsSdk {

    /**
     *
     * @param context
     * @param userId : int
     * @param userType user type
     * @param youtubeApiKey : youtube Api key
     */

    public static void init(Context context,int userId,String userType,String youtubeApiKey){
        // Passes the values to ZeeNewsPref. ContentGallery reads the YouTube key back from there.
        ZeeNewsPref.setUserId(context,userId);
        ZeeNewsPref.setUserType(context, userType);
        ZeeNewsPref.setYoutubeKey(context, youtubeApiKey);
    }

}
