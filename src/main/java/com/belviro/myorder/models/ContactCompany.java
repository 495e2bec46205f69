/*
 * Gson model of the company's contact card: phone numbers, address, fax, email and a list of
 * social links, each read through a getter that returns the field unchanged.
 */
package com.belviro.myorder.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Company contact details.
 */
public class ContactCompany {

    /**
     * Kept as a String, so a number keeps any leading zeros or formatting the server sends.
     */
    @SerializedName("firstTelephone")
    @Expose
    public String firstTelephone;
    @SerializedName("secondTelephone")
    @Expose
    public String secondTelephone;
    @SerializedName("address")
    @Expose
    public String address;
    @SerializedName("fax")
    @Expose
    public String fax;
    @SerializedName("email")
    @Expose
    public String email;
    /**
     * The JSON key socials is exposed through getSocails().
     */
    @SerializedName("socials")
    @Expose
    public List<Social> socails = null;

    public String getFirstTelephone() {
        return firstTelephone;
    }

    public String getSecondTelephone() {
        return secondTelephone;
    }

    public String getAddress() {
        return address;
    }

    public String getFax() {
        return fax;
    }

    public String getEmail() {
        return email;
    }

    /**
     * Returns the list itself, which is null when the key is absent.
     */
    public List<Social> getSocails() {
        return socails;
    }
}
