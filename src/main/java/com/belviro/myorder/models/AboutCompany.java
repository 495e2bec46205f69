/*
 * Gson fills the two public fields from the matching JSON keys, and the getters return them
 * unchanged.
 */
package com.belviro.myorder.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * About text of the company. description holds HTML.
 */
public class AboutCompany {

    @SerializedName("title")
    @Expose
    public String title;
    /**
     * Stays null when the key is absent.
     */
    @SerializedName("description")
    @Expose
    public String description;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }
}
