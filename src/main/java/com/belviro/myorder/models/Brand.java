package com.belviro.myorder.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Brand {

    @SerializedName("id")
    @Expose
    public int id;
    @SerializedName("title")
    @Expose
    public String title;
    @SerializedName("imageURL")
    @Expose
    public String imageURL;
    /**
     * Catalog link. Null when the brand has none.
     */
    @SerializedName("catalog")
    @Expose
    public String catalog;

    /**
     * Not sent by the server; marks the brand chosen in the brand strip.
     */
    private boolean isSelected;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImageURL() {
        return imageURL;
    }

    public String getCatalog() {
        return catalog;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
