package com.belviro.myorder.models;

/**
 * One cart line of a new basket. Sent under the Java names productId and count.
 */
public class CartItem {

    private int productId;
    private int count;

    public CartItem(int productId, int count) {
        this.productId = productId;
        this.count = count;
    }
}
