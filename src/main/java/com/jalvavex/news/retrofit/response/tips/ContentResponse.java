/*
 * Only Gson sets these fields, from one element of the tips array; the class has no setters.
 */
package com.jalvavex.news.retrofit.response.tips;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One tip as the server sends it, with its contents.
 */
public class ContentResponse
{

    @SerializedName("Tip_ID")
    @Expose
    private String id;
    @SerializedName("Tip_Contents")
    @Expose
    private List<ContentInfo> contents;

    public String getId() {
        return id;
    }

    /**
     * Null when the element has no Tip_Contents key, because Gson then leaves the field unset.
     */
    public List<ContentInfo> getContents() {
        return contents;
    }

}
