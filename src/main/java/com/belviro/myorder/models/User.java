package com.belviro.myorder.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The signed-in user, as returned by GetUserResponse.
 */
public class User {

    @SerializedName("fullName")
    @Expose
    public String fullName;
    @SerializedName("imageUrl")
    @Expose
    public String imageUrl;
    @SerializedName("nationalCode")
    @Expose
    public String nationalCode;
    @SerializedName("post")
    @Expose
    public String post;
    /**
     * Birthday in seconds since the epoch. Boxed, so it stays null when the key is absent.
     */
    @SerializedName("birthdayEpoch")
    @Expose
    public Integer birthdayEpoch;
    @SerializedName("cityTitle")
    @Expose
    public String cityTitle;
    @SerializedName("email")
    @Expose
    public String email;
    /**
     * The brands the user represents. Null or empty means the user has no brand.
     */
    @SerializedName("userRepresentations")
    @Expose
    public List<UserRepresentation> userRepresentations = null;

    public String getFullName() {
        return fullName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getNationalCode() {
        return nationalCode;
    }

    public String getPost() {
        return post;
    }

    public Integer getBirthdayEpoch() {
        return birthdayEpoch;
    }

    public String getCityTitle() {
        return cityTitle;
    }

    public String getEmail() {
        return email;
    }

    public List<UserRepresentation> getUserRepresentations() {
        return userRepresentations;
    }
}
