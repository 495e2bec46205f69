/*
 * Gson envelope for the about call: the success flag and message sit beside the payload, which
 * getAboutCompany() returns.
 */
package com.belviro.myorder.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * About text of the company under the key data.
 */
public class AboutResponse {

    @SerializedName("isSuccess")
    @Expose
    public boolean isSuccess;
    @SerializedName("message")
    @Expose
    public String message;
    /**
     * Null when the reply has no data key, so check it before use.
     */
    @SerializedName("data")
    @Expose
    public AboutCompany aboutCompany;

    public boolean isSuccess() {
        return isSuccess;
    }

    public String getMessage() {
        return message;
    }

    public AboutCompany getAboutCompany() {
        return aboutCompany;
    }
}
