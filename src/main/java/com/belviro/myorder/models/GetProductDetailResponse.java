/*
 * Gson envelope for the product detail call; getProductDetail() returns the payload beside the
 * success flag and message.
 */
package com.belviro.myorder.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One product's details under the key data.
 */
public class GetProductDetailResponse {

    @SerializedName("isSuccess")
    @Expose
    public boolean isSuccess;
    @SerializedName("message")
    @Expose
    public String message;
    /**
     * Null when the data key is absent, so check it before use.
     */
    @SerializedName("data")
    @Expose
    public ProductDetail productDetail;

    public boolean isSuccess() {
        return isSuccess;
    }

    public String getMessage() {
        return message;
    }

    public ProductDetail getProductDetail() {
        return productDetail;
    }
}
