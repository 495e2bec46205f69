package com.belviro.myorder.models;

/*
آبجکت توکن جهت ارسال به سرور
 */
public class UserToken {
    /**
     * Sole field, so the body sent carries only the token string.
     */
    String token;

    public UserToken(String token) {
        this.token = token;
    }
}
