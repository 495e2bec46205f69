/*
 * Carries an order message request with its content and message type, with id fixed at 0; it has
 * no setters.
 */
package com.belviro.myorder.models;

/*
جهت ارسال ریکوست پیام ثبت سفارش
 */
public class SendBasketMessageRequest {
    private String content;
    int id;
    private int  messageType;


    public SendBasketMessageRequest(String content, int  messageType) {
        this.content = content;
        this.messageType = messageType;
        this.id=0;
    }
}
