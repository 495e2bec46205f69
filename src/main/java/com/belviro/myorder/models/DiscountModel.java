/*
 * Maps a JSON object holding an id and an isDiscountModule flag, with plain accessors for both.
 */
package com.belviro.myorder.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DiscountModel {


    /**
     * The flag is a boxed Boolean, so a missing key leaves null, and a caller that unboxes
     * getDiscountModule() into a boolean would then throw NullPointerException.
     */
    @SerializedName("isDiscountModule")
    @Expose
    public Boolean isDiscountModule;
    @SerializedName("id")
    @Expose
    public Integer id;


    public Boolean getDiscountModule() {
        return isDiscountModule;
    }

    public void setDiscountModule(Boolean discountModule) {
        isDiscountModule = discountModule;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }
}
