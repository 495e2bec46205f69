/*
 * Gson model of one gallery picture; Gson fills fileURL from the key of the same name.
 */
package com.belviro.myorder.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One picture of a product's gallery.
 */
public class ProductGallery {

    @SerializedName("fileURL")
    @Expose
    public String fileURL;

    public String getFileURL() {
        return fileURL;
    }
}
