package com.belviro.myorder.models;

import java.util.List;

/*
جهت ارسال ریکوست ثبت سفارش
 */
public class CreateBasketRequest {
    /**
     * The address id goes out as userPorterageId and the lines as basketInfoes.
     */
    private int userPorterageId;
    private List<CartItem> basketInfoes;

    public CreateBasketRequest(int userPorterageId, List<CartItem> basketInfoes) {
        this.userPorterageId = userPorterageId;
        this.basketInfoes = basketInfoes;
    }
}
