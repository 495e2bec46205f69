/*
 * Implements the cart storage operations by passing each call and its arguments straight to a
 * CartDao and returning the DAO's stream unchanged. Threading, emptiness and error behaviour
 * therefore all come from CartDao, not from this class.
 */
package com.belviro.myorder.database.cart;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.List;

public class CartLocalDataSource implements CartDataSource {

    private CartDao cartDao;

    /**
     * Every method dereferences this DAO, so it must be non-null before the first call.
     */
    public CartLocalDataSource(CartDao cartDao) {
        this.cartDao = cartDao;
    }


    @Override
    public Completable insertCart(Cart cart) {
        return cartDao.insertCart(cart);
    }

    @Override
    public Completable deleteCartByProdcutId(int productId) {
        return cartDao.deleteCartByProdcutId(productId);
    }

    @Override
    public Completable updateCart(int id, int count) {
        return cartDao.updateCart(id, count);
    }

    @Override
    public Completable updateCartByProId(int productId, int count) {
        return cartDao.updateCartByProId(productId, count);
    }

    @Override
    public Observable<List<Cart>> getCarts() {
        return cartDao.getCarts();
    }

    @Override
    public Completable deleteAllCart() {
        return cartDao.deleteAllCart();
    }

    @Override
    public Observable<Cart> getCartByProductId(int productId) {
        return cartDao.getCartByProductId(productId);
    }
}
