package com.belviro.myorder.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One choice of the ticket subject spinner.
 */
public class BasketStatus {

    @SerializedName("id")
    @Expose
    public int id;
    @SerializedName("title")
    @Expose
    public String title;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    /**
     * ArrayAdapter shows toString() in the closed spinner, so it returns the title.
     */
    @Override
    public String toString() {
        return title;
    }
}
