package com.belviro.myorder.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One brand the user represents.
 */
public class UserRepresentation {

    @SerializedName("brandTitle")
    @Expose
    public String brandTitle;

    public String getBrandTitle() {
        return brandTitle;
    }
}
