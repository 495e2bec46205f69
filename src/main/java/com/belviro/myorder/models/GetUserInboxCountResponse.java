/*
 * Gson envelope for the unread message count; getInboxCount() gives the count object next to the
 * success flag and message.
 */
package com.belviro.myorder.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The unread message count under the key data.
 */
public class GetUserInboxCountResponse {

    /**
     * Primitive, so it reads false when the key is absent.
     */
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
    public InboxCount inboxCount;

    public boolean isSuccess() {
        return isSuccess;
    }

    public String getMessage() {
        return message;
    }

    public InboxCount getInboxCount() {
        return inboxCount;
    }
}
