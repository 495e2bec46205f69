package com.belviro.myorder.models;

/**
 * Request body pairing an id with a flag telling whether it is a basket.
 */
public class ChatRequest {

    int id;
    boolean isBasket;

    public ChatRequest(int id, boolean isBasket) {
        this.id = id;
        this.isBasket = isBasket;
    }
}
