/*
 * Carries a basket rating request with the basket id, score and description from the constructor,
 * with id fixed at 0 and no accessors.
 */
package com.belviro.myorder.models;

public class RateRequest {
    private int basketId;
    private int score;
    private String description;
    private int id;

    public RateRequest(int basketId, int score, String description) {
        this.basketId = basketId;
        this.score = score;
        this.description = description;
        this.id=0;
    }
}
