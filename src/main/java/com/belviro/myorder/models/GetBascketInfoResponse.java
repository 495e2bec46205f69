/*
 * Gson envelope for one order's details; getOrderDetail() gives the payload beside the success
 * flag and message.
 */
package com.belviro.myorder.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One order with its lines under the key data.
 */
public class GetBascketInfoResponse {

    @SerializedName("isSuccess")
    @Expose
    public boolean isSuccess;
    @SerializedName("message")
    @Expose
    public String message;
    /**
     * An object field, so it stays null when the data key is absent; check it before reading the
     * lines.
     */
    @SerializedName("data")
    @Expose
    public OrderDetail orderDetail;

    public boolean isSuccess() {
        return isSuccess;
    }

    public String getMessage() {
        return message;
    }

    public OrderDetail getOrderDetail() {
        return orderDetail;
    }
}
