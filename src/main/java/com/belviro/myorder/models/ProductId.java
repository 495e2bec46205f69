package com.belviro.myorder.models;

/*
جهت ارسال درخواست دریافت اطلاعات و محصول
 */
public class ProductId {
    /**
     * Sole field, so the request carries only the product id.
     */
    int id;

    public ProductId(int id) {
        this.id = id;
    }
}
