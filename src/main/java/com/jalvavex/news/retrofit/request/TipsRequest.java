/*
 * Gson writes both fields under their SerializedName keys, so TipsRequest(7, "free") goes out as
 * {"User_ID":7,"User_Type":"free"}.
 */
package com.jalvavex.news.retrofit.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The body of the tips request: the user that ZeeNewsSdk.init was given.
 */
public class TipsRequest
{

    @SerializedName("User_ID")
    @Expose
    private int userId;
    @SerializedName("User_Type")
    @Expose
    private String userType;

    public TipsRequest(int userId, String userType) {
        super();
        this.userId = userId;
        this.userType = userType;
    }

}
