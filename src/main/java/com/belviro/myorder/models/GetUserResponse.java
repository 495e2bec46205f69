/*
 * Gson envelope for the profile call; getUser() returns the payload beside the success flag and
 * message.
 */
package com.belviro.myorder.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The signed-in user under the key data.
 */
public class GetUserResponse {

    @SerializedName("isSuccess")
    @Expose
    public boolean isSuccess;
    @SerializedName("message")
    @Expose
    public String message;
    /**
     * Null when the data key is absent.
     */
    @SerializedName("data")
    @Expose
    public User user;

    public boolean isSuccess() {
        return isSuccess;
    }

    public String getMessage() {
        return message;
    }

    public User getUser() {
        return user;
    }
}
