package com.belviro.myorder.models;

/**
 * Carries a success flag and a cart size together as one value. The constructor takes the flag
 * first, the reverse of the field order, and both values stay mutable afterwards.
 */
public class CartToActivityFragment {

    private int cartSize;
    private boolean isSuccess;

    public CartToActivityFragment(boolean isSuccess, int cartSize) {
        this.isSuccess = isSuccess;
        this.cartSize = cartSize;
    }


    public void setCartSize(int cartSize) {
        this.cartSize = cartSize;
    }

    public int getCartSize() {
        return cartSize;
    }

    public boolean isSuccess() {
        return isSuccess;
    }

    public void setSuccess(boolean success) {
        isSuccess = success;
    }
}
