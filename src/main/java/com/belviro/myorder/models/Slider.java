package com.belviro.myorder.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One banner of the home slider.
 */
public class Slider {

    @SerializedName("fileURL")
    @Expose
    public String fileURL;

    public String getFileURL() {
        return fileURL;
    }
}
