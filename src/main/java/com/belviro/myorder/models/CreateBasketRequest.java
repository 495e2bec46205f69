package com.belviro.myorder.models;

import java.util.List;

/*
جهت ارسال ریکوست ثبت سفارش
 */
public class CreateBasketRequest {
    /**
     * The address id goes out as userPorterageId and the lines as basketInfoes. discountCode stays
     * null with the two-argument constructor, and Gson leaves null fields out of the body.
     */
    private int userPorterageId;
    private List<CartItem> basketInfoes;
    private String discountCode;

    public CreateBasketRequest(int userPorterageId, List<CartItem> basketInfoes) {
        this.userPorterageId = userPorterageId;
        this.basketInfoes = basketInfoes;
    }

    /**
     * Used when the discount module is on and the user gave a code.
     */
    public CreateBasketRequest(int userPorterageId, List<CartItem> basketInfoes, String discountCode) {
        this.userPorterageId = userPorterageId;
        this.basketInfoes = basketInfoes;
        this.discountCode = discountCode;
    }
}
