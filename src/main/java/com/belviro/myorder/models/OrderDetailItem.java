/*
 * Holds one line of an order as parsed from JSON: product id, title and barcode, count, several
 * price and discount values, and offer, price-visibility and negotiation flags. Several fields are
 * renamed from their JSON keys, so the key in each @SerializedName, not the field name, must match
 * the server. Boxed fields are null when their key is absent, while the primitive productId and
 * isShowPrice default to 0 and false.
 */
package com.belviro.myorder.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OrderDetailItem {

    @SerializedName("currentDiscount")
    @Expose
    public Integer currentDiscount;
    @SerializedName("productTitle")
    @Expose
    public String productTitle;
    @SerializedName("count")
    @Expose
    public Integer count;
    /**
     * Declared as Object, so Gson fills it with whatever JSON type arrives: a String, a Double for
     * any number, a Boolean, a map or a list. Callers must check the type before casting.
     */
    @SerializedName("discountType")
    @Expose
    public Object discountType;
    @SerializedName("discountPrice")
    @Expose
    public Integer discountPrice;
    @SerializedName("productBarcode")
    @Expose
    public String productBarcode;
    /**
     * Kept as a String rather than a boolean, so it must be compared as text.
     */
    @SerializedName("isOffer")
    @Expose
    public String isOffer;
    @SerializedName("totalPrice")
    @Expose
    public Integer totalPrice;
    /**
     * A primitive int, so a missing key yields 0 rather than null, and 0 cannot be told apart from
     * an absent product id.
     */
    @SerializedName("productId")
    @Expose
    public int productId;

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public int getProductId() {
        return productId;
    }

    /**
     * Filled from the JSON key productIsShowPrice; it is declared below the productId accessors
     * but is parsed like any other field.
     */
    @SerializedName("productIsShowPrice")
    @Expose
    public boolean isShowPrice;
    @SerializedName("id")
    @Expose
    public Integer id;
    /**
     * Each line's finalPrice is an Integer, whereas OrderDetail.finalPrice for the whole order is
     * a double.
     */
    @SerializedName("finalPrice")
    @Expose
    public Integer finalPrice;

    /**
     * Filled from the JSON key purePrice; the accessors use the field name originalPrice.
     */
    @SerializedName("purePrice")
    @Expose
    public Integer originalPrice;

    /**
     * A boxed Boolean, so getNegotiation() can return null, and using its result directly in a
     * condition would throw NullPointerException when the key is missing.
     */
    @SerializedName("isNegotiation")
    @Expose
    public Boolean isNegotiation;

    public boolean isShowPrice() {
        return isShowPrice;
    }

    public void setShowPrice(boolean showPrice) {
        isShowPrice = showPrice;
    }

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public Integer getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(Integer originalPrice) {
        this.originalPrice = originalPrice;
    }

    public Integer getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(Integer totalPrice) {
        this.totalPrice = totalPrice;
    }

    public Integer getFinalPrice() {
        return finalPrice;
    }

    public void setFinalPrice(Integer finalPrice) {
        this.finalPrice = finalPrice;
    }

    public Integer getCurrentDiscount() {
        return currentDiscount;
    }

    public void setCurrentDiscount(Integer currentDiscount) {
        this.currentDiscount = currentDiscount;
    }

    public Object getDiscountType() {
        return discountType;
    }

    public void setDiscountType(Object discountType) {
        this.discountType = discountType;
    }

    public Integer getDiscountPrice() {
        return discountPrice;
    }

    public void setDiscountPrice(Integer discountPrice) {
        this.discountPrice = discountPrice;
    }

    public String getIsOffer() {
        return isOffer;
    }

    public void setIsOffer(String isOffer) {
        this.isOffer = isOffer;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getProductTitle() {
        return productTitle;
    }

    public void setProductTitle(String productTitle) {
        this.productTitle = productTitle;
    }

    public Boolean getNegotiation() {
        return isNegotiation;
    }

    public void setNegotiation(Boolean negotiation) {
        isNegotiation = negotiation;
    }

    public String getProductBarcode() {
        return productBarcode;
    }

    public void setProductBarcode(String productBarcode) {
        this.productBarcode = productBarcode;
    }
}
