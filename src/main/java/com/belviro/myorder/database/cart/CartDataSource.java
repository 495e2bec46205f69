package com.belviro.myorder.database.cart;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.List;

/**
 * Cart storage contract. Writes return Completable and reads return Observable, so nothing runs
 * until the caller subscribes.
 */
public interface CartDataSource {

    Completable insertCart(Cart carts);

    Completable deleteCartByProdcutId(int productId);

    Completable updateCart(int productId, int count);

    Completable updateCartByProId(int id, int count);

    Observable<List<Cart>> getCarts();

    Completable deleteAllCart();

    Observable<Cart> getCartByProductId(int productId);

}
