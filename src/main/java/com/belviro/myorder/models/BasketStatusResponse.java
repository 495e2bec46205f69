package com.belviro.myorder.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The ticket subjects under the key data. Stays null, not empty, when the key is absent.
 */
public class BasketStatusResponse {

    @SerializedName("isSuccess")
    @Expose
    public boolean isSuccess;
    @SerializedName("message")
    @Expose
    public String message;
    @SerializedName("data")
    @Expose
    public List<BasketStatus> basketStatusList = null;

    public boolean isSuccess() {
        return isSuccess;
    }

    public String getMessage() {
        return message;
    }

    public List<BasketStatus> getBasketStatusList() {
        return basketStatusList;
    }
}
