package com.belviro.myorder.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply to the code check. The token arrives as the string under the key data.
 */
public class MobileVerifivationResponse {

    @SerializedName("isSuccess")
    @Expose
    public boolean isSuccess;
    @SerializedName("message")
    @Expose
    public String message;
    @SerializedName("data")
    @Expose
    public String token;

    public boolean isSuccess() {
        return isSuccess;
    }

    public String getMessage() {
        return message;
    }

    public String getToken() {
        return token;
    }
}
