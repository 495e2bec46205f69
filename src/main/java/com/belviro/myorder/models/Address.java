/*
 * Gson model of one saved delivery address, filled from the JSON keys named on each field and read
 * through getters.
 */
package com.belviro.myorder.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A saved delivery address. The keys match the ones AddAddressRequest sends.
 */
public class Address {

    /**
     * Primitive, so it reads 0 when the key is absent.
     */
    @SerializedName("id")
    @Expose
    public int id;
    @SerializedName("subject")
    @Expose
    public String subject;
    /**
     * The JSON key is spelled reciverName, and the SerializedName value must match it exactly.
     */
    @SerializedName("reciverName")
    @Expose
    public String reciverName;
    @SerializedName("cellphone")
    @Expose
    public String cellphone;
    @SerializedName("address")
    @Expose
    public String address;

    public int getId() {
        return id;
    }

    public String getSubject() {
        return subject;
    }

    public String getReciverName() {
        return reciverName;
    }

    public String getCellphone() {
        return cellphone;
    }

    public String getAddress() {
        return address;
    }
}
