package com.belviro.myorder.interfaces;

public interface UpdateCallBack {

    /**
     * Only the cart id is passed, so listeners must look up anything else themselves.
     */
    void onUpdate(int cartId);

}
