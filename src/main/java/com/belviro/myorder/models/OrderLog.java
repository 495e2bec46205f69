package com.belviro.myorder.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One entry of an order's history.
 */
public class OrderLog {

    /**
     * Seconds since the epoch.
     */
    @SerializedName("created")
    @Expose
    public Integer created;
    @SerializedName("description")
    @Expose
    public String description;
    /**
     * The JSON key basketStatusTitle is exposed as basketStatus: the status as display text.
     */
    @SerializedName("basketStatusTitle")
    @Expose
    public String basketStatus;

    public Integer getCreated() {
        return created;
    }

    public String getDescription() {
        return description;
    }

    public String getBasketStatus() {
        return basketStatus;
    }
}
