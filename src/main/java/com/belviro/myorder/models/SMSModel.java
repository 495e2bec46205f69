package com.belviro.myorder.models;

/**
 * One received SMS part, posted on EventBus by SimpleSmsReader.
 */
public class SMSModel {

    private String from;
    private String body;

    public SMSModel(String from, String body) {
        this.from = from;
        this.body = body;
    }

    public String getFrom() {
        return from;
    }

    public String getBody() {
        return body;
    }
}
