package com.belviro.myorder.models;

/*
جهت ارسال فرم همکاری و درخواست برند
 */
public class ContactUsRequest {
    /**
     * Sent under their Java names body, mobile and email.
     */
    private String body;
    private String mobile;
    private String email;

    public ContactUsRequest(String body, String mobile, String email) {
        this.body = body;
        this.mobile = mobile;
        this.email = email;
    }
}
