/*
 * Declares the cart storage operations as RxJava streams: writes return a Completable and reads
 * return an Observable, so nothing runs until a caller subscribes.
 */
package com.belviro.myorder.database.cart;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.List;

public interface CartDataSource {

    Completable insertCart(Cart cart);

    Completable deleteCartByProdcutId(int productId);

    Completable updateCart(int id, int count);

    Completable updateCartByProId(int productId, int count);

    Observable<List<Cart>> getCarts();

    Completable deleteAllCart();

    Observable<Cart> getCartByProductId(int productId);

}
