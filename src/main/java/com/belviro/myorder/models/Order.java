/*
 * Holds one order as parsed from JSON: payment and basket status, tracking code, delivery text,
 * id, a created value and two rating flags. Each field is public and also has plain accessors, so
 * reads and writes through either path see the same value. Boxed numbers come back null when a key
 * is absent, while the two boolean flags fall back to false.
 */
package com.belviro.myorder.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Order {


    @SerializedName("payStatus")
    @Expose
    public String payStatus;
    @SerializedName("trackingCode")
    @Expose
    public String trackingCode;
    @SerializedName("deliveryDetails")
    @Expose
    public String deliveryDetails;
    /**
     * The numeric status sits beside its text title, but the two are parsed independently, so
     * nothing here keeps them consistent.
     */
    @SerializedName("basketStatus")
    @Expose
    public Integer basketStatus;
    @SerializedName("basketStatusTitle")
    @Expose
    public String basketStatusTitle;
    @SerializedName("id")
    @Expose
    public Integer id;
    @SerializedName("created")
    @Expose
    public Integer created;

    /**
     * isRate and ignoreRate are separate flags, so an order can have either, both or neither set;
     * neither one is derived from the other.
     */
    @SerializedName("isRate")
    @Expose
    public boolean isRate;

    @SerializedName("ignoreRate")
    @Expose
    public boolean ignoreRate;

    /**
     * The field and its getter share the name isRate, which Java allows because one of them is a
     * method.
     */
    public boolean isRate() {
        return isRate;
    }

    public void setRate(boolean rate) {
        isRate = rate;
    }

    public String getTrackingCode() {
        return trackingCode;
    }

    public void setTrackingCode(String trackingCode) {
        this.trackingCode = trackingCode;
    }

    public String getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(String payStatus) {
        this.payStatus = payStatus;
    }

    public Integer getBasketStatus() {
        return basketStatus;
    }

    public void setBasketStatus(Integer basketStatus) {
        this.basketStatus = basketStatus;
    }

    public String getDeliveryDetails() {
        return deliveryDetails;
    }

    public void setDeliveryDetails(String deliveryDetails) {
        this.deliveryDetails = deliveryDetails;
    }


    public Integer getCreated() {
        return created;
    }

    public void setCreated(Integer created) {
        this.created = created;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getBasketStatusTitle() {
        return basketStatusTitle;
    }

    public void setBasketStatusTitle(String basketStatusTitle) {
        this.basketStatusTitle = basketStatusTitle;
    }

    public boolean isIgnoreRate() {
        return ignoreRate;
    }

    public void setIgnoreRate(boolean ignoreRate) {
        this.ignoreRate = ignoreRate;
    }
}
