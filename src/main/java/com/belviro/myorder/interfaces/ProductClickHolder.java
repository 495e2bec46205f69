package com.belviro.myorder.interfaces;

import com.belviro.myorder.models.Product;

public interface ProductClickHolder {

    /**
     * One callback serves both values of isAdd. It also carries the product, its new quantity and
     * its position.
     */
    void onProductClicked(boolean isAdd, Product product, int qty, int position);

}
