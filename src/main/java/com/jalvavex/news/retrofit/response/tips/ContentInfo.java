/*
 * Holds one content entry of a tip as read from a JSON response by Gson, which maps each JSON key
 * named in @SerializedName onto the matching private field. Implementing Serializable lets an
 * instance be written with Java serialization, since every field is a String.
 */
package com.jalvavex.news.retrofit.response.tips;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ContentInfo implements Serializable
{

    /**
     * Each SerializedName string must match the JSON key exactly. A Java field can be renamed
     * freely, but if a key string is changed the field stays null after parsing.
     */
    @SerializedName("TipContent_Type")
    @Expose
    private String contentType;
    @SerializedName("TipContent_CreatedBy")
    @Expose
    private String createdBy;
    @SerializedName("TipContentVideo_Path")
    @Expose
    private String videoPath;
    @SerializedName("TipContent_ID")
    @Expose
    private String contentId;
    @SerializedName("TipContent_Date")
    @Expose
    private String contentDate;
    /**
     * This field is filled from Tip_ID, the tip's identifier, which is separate from contentId.
     */
    @SerializedName("Tip_ID")
    @Expose
    private String id;
    @SerializedName("TipContent_Path")
    @Expose
    private String contentPath;

    /**
     * Arguments follow the field declaration order, and all of them are Strings, so two swapped
     * arguments still compile without error.
     */
    public ContentInfo(String contentType, String createdBy, String videoPath, String contentId, String contentDate, String id, String contentPath) {
        super();
        this.contentType = contentType;
        this.createdBy = createdBy;
        this.videoPath = videoPath;
        this.contentId = contentId;
        this.contentDate = contentDate;
        this.id = id;
        this.contentPath = contentPath;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public String getContentDate() {
        return contentDate;
    }

    public void setContentDate(String contentDate) {
        this.contentDate = contentDate;
    }

    /**
     * This returns the Tip_ID value, not the TipContent_ID one.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContentPath() {
        return contentPath;
    }

    public void setContentPath(String contentPath) {
        this.contentPath = contentPath;
    }

}
