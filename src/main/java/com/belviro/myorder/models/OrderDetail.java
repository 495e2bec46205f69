/*
 * Holds an order's full detail from JSON: the address text, the list of OrderDetailItem lines, the
 * final price, id, negotiation flag, discount code and amount, and basket status. Every field is
 * public, and only finalPrice lacks a setter.
 */
package com.belviro.myorder.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrderDetail {

    @SerializedName("userPorterageAddress")
    @Expose
    public String userPorterageAddress;
    /**
     * Starts as null, so when the JSON lacks basketInfoes the list stays null rather than empty,
     * and callers must check it before iterating.
     */
    @SerializedName("basketInfoes")
    @Expose
    public List<OrderDetailItem> orderDetailItems = null;
    /**
     * Parsed as a double, unlike the Integer finalPrice on each OrderDetailItem, so sums that mix
     * the two are computed in double.
     */
    @SerializedName("finalPrice")
    @Expose
    public double finalPrice;
    @SerializedName("id")
    @Expose
    public Integer id;
    @SerializedName("isNegotiation")
    @Expose
    public boolean isNegotiation;
    @SerializedName("discountCode")
    @Expose
    public String discountCode;
    @SerializedName("basketStatus")
    @Expose
    public int basketStatus;
    /**
     * The field name differs from its JSON key discountCodePrice, and the accessors follow the
     * field name; a missing key leaves 0.
     */
    @SerializedName("discountCodePrice")
    @Expose
    public int discountPrice;

    /**
     * finalPrice has a getter but no setter, so it is written only by the JSON parser or by direct
     * field access.
     */
    public double getFinalPrice() {
        return finalPrice;
    }

    public int getBasketStatus() {
        return basketStatus;
    }

    public void setBasketStatus(int basketStatus) {
        this.basketStatus = basketStatus;
    }

    public int getDiscountPrice() {
        return discountPrice;
    }

    public void setDiscountPrice(int discountPrice) {
        this.discountPrice = discountPrice;
    }

    public String getUserPorterageAddress() {
        return userPorterageAddress;
    }

    public void setUserPorterageAddress(String userPorterageAddress) {
        this.userPorterageAddress = userPorterageAddress;
    }

    public String getDiscountCode() {
        return discountCode;
    }

    public void setDiscountCode(String discountCode) {
        this.discountCode = discountCode;
    }

    public void setNegotiation(boolean negotiation) {
        isNegotiation = negotiation;
    }

    public boolean isNegotiation() {
        return isNegotiation;
    }

    public List<OrderDetailItem> getOrderDetailItems() {
        return orderDetailItems;
    }

    public void setOrderDetailItems(List<OrderDetailItem> orderDetailItems) {
        this.orderDetailItems = orderDetailItems;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }
}
