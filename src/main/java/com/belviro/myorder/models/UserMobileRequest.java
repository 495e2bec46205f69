package com.belviro.myorder.models;

/*
جهت ارسال شماره موبایل برای دریافت کد
 */
public class UserMobileRequest {
    /**
     * Sole field, sent under its Java name mobile.
     */
    private String mobile;

    public UserMobileRequest(String mobile) {
        this.mobile = mobile;
    }
}
