package com.belviro.myorder.database.cart;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Observable;

import java.util.List;

/**
 * The cart table. Room 2.0 generates only the protected abstract methods (plain writes, Flowable
 * reads); the public methods give CartLocalDataSource the Completable and Observable types it
 * returns. Writes run when subscribed, on the subscriber's scheduler; reads emit again whenever
 * the table changes.
 */
@Dao
public abstract class CartDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    protected abstract void insert(Cart cart);

    @Query("DELETE FROM cart WHERE product_id = :productId")
    protected abstract void deleteByProductId(int productId);

    @Query("UPDATE cart SET qty = :count WHERE id = :id")
    protected abstract void updateQty(int id, int count);

    @Query("UPDATE cart SET qty = :count WHERE product_id = :productId")
    protected abstract void updateQtyByProductId(int productId, int count);

    @Query("SELECT * FROM cart")
    protected abstract Flowable<List<Cart>> selectAll();

    @Query("DELETE FROM cart")
    protected abstract void deleteAll();

    /**
     * Emits nothing while the product has no row.
     */
    @Query("SELECT * FROM cart WHERE product_id = :productId")
    protected abstract Flowable<Cart> selectByProductId(int productId);

    /**
     * Inserts the row, replacing the product's existing one.
     */
    public Completable insertCart(Cart cart) {
        return Completable.fromAction(() -> insert(cart));
    }

    public Completable deleteCartByProdcutId(int productId) {
        return Completable.fromAction(() -> deleteByProductId(productId));
    }

    /**
     * id is the row key, which equals the product id.
     */
    public Completable updateCart(int id, int count) {
        return Completable.fromAction(() -> updateQty(id, count));
    }

    public Completable updateCartByProId(int productId, int count) {
        return Completable.fromAction(() -> updateQtyByProductId(productId, count));
    }

    public Observable<List<Cart>> getCarts() {
        return selectAll().toObservable();
    }

    public Completable deleteAllCart() {
        return Completable.fromAction(this::deleteAll);
    }

    public Observable<Cart> getCartByProductId(int productId) {
        return selectByProductId(productId).toObservable();
    }
}
