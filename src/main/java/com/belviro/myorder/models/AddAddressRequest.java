/*
 * Holds the address fields sent as a request body. The values are set once in the constructor, and
 * nothing in the class reads them back or changes them.
 */
package com.belviro.myorder.models;

public class AddAddressRequest {

    private String subject;
    private String reciverName;
    private String cellphone;
    private String address;
    private int id;

    public AddAddressRequest(String subject, String reciverName, String cellphone, String address, int id) {
        this.subject = subject;
        this.reciverName = reciverName;
        this.cellphone = cellphone;
        this.address = address;
        this.id = id;
    }
}
