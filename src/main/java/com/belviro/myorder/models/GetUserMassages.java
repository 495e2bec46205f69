package com.belviro.myorder.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The user's inbox messages under the key data. Stays null, not empty, when the key is absent.
 */
public class GetUserMassages {

    @SerializedName("isSuccess")
    @Expose
    public boolean isSuccess;
    @SerializedName("message")
    @Expose
    public String message;
    @SerializedName("data")
    @Expose
    public List<UserMessage> userMessageList = null;

    public boolean isSuccess() {
        return isSuccess;
    }

    public String getMessage() {
        return message;
    }

    public List<UserMessage> getUserMessageList() {
        return userMessageList;
    }
}
