/*
 * Gson envelope for the contact call; getContactCompany() gives the company details next to the
 * success flag and message.
 */
package com.belviro.myorder.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Contact details of the company under the key data.
 */
public class ContactResponse {

    @SerializedName("isSuccess")
    @Expose
    public boolean isSuccess;
    @SerializedName("message")
    @Expose
    public String message;
    /**
     * Null when the data key is absent, so check it before reading its fields.
     */
    @SerializedName("data")
    @Expose
    public ContactCompany contactCompany;

    public boolean isSuccess() {
        return isSuccess;
    }

    public String getMessage() {
        return message;
    }

    public ContactCompany getContactCompany() {
        return contactCompany;
    }
}
