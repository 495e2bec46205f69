package com.belviro.myorder.interfaces;

import com.belviro.myorder.database.cart.Cart;

public interface CartClickHolder {
    /**
     * Called with the row position, the clicked Cart and the row's new quantity.
     */
    void onCartClicked(int position, Cart cart, int qty);
}
