package com.belviro.myorder.interfaces;

import com.belviro.myorder.models.Product;

public interface ProductClickHolder {

    /**
     * One callback serves both values of isAdd. It also carries the product, its position and
     * cartId.
     */
    void onProductClicked(boolean isAdd, Product product, int position, int cartId);

}
