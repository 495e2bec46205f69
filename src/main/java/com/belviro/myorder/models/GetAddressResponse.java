package com.belviro.myorder.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The user's addresses under the key data. Stays null, not empty, when the key is absent.
 */
public class GetAddressResponse {

    @SerializedName("isSuccess")
    @Expose
    public boolean isSuccess;
    @SerializedName("message")
    @Expose
    public String message;
    @SerializedName("data")
    @Expose
    public List<Address> addresses = null;

    public boolean isSuccess() {
        return isSuccess;
    }

    public String getMessage() {
        return message;
    }

    public List<Address> getAddresses() {
        return addresses;
    }
}
