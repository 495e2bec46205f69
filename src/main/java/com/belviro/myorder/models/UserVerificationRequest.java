package com.belviro.myorder.models;

/*
جهت ارسال کد تایید
 */
public class UserVerificationRequest {
    /**
     * Sent under their Java names, mobile and code.
     */
    private String mobile;
    private String code;

    public UserVerificationRequest(String mobile, String code) {
        this.mobile = mobile;
        this.code = code;
    }
}
