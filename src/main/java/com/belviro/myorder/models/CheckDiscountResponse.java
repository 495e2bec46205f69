/*
 * Gson envelope for the discount check; callers read isSuccess() and getMessage() and take the
 * setting from getDiscountModel().
 */
package com.belviro.myorder.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The discount setting under the key data.
 */
public class CheckDiscountResponse {

    @SerializedName("isSuccess")
    @Expose
    public boolean isSuccess;
    @SerializedName("message")
    @Expose
    public String message;
    /**
     * Null when the data key is absent, because the field is an object.
     */
    @SerializedName("data")
    @Expose
    public DiscountModel discountModel;

    public boolean isSuccess() {
        return isSuccess;
    }

    public String getMessage() {
        return message;
    }

    public DiscountModel getDiscountModel() {
        return discountModel;
    }
}
