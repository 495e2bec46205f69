package com.belviro.myorder.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A social network link shown on the contact screen: logo image URL and the page it opens.
 */
public class Social {

    @SerializedName("logo")
    @Expose
    public String logo;
    @SerializedName("url")
    @Expose
    public String url;

    public String getLogo() {
        return logo;
    }

    public String getUrl() {
        return url;
    }
}
