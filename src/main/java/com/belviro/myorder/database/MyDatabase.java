/*
 * Room database whose single table is the cart; callers get the lazily built shared instance, then
 * its CartDao.
 */
package com.belviro.myorder.database;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.belviro.myorder.database.cart.Cart;
import com.belviro.myorder.database.cart.CartDao;

/**
 * The app's local database, holding the cart. One instance per process.
 */
@Database(entities = {Cart.class}, version = 1, exportSchema = false)
public abstract class MyDatabase extends RoomDatabase {

    private static MyDatabase instance;

    public abstract CartDao cartDao();

    // Synchronized so concurrent first calls build only one instance; the application context
    // keeps the instance from holding an activity.
    public static synchronized MyDatabase getInstance(Context context) {
        if (instance == null)
            instance = Room.databaseBuilder(context.getApplicationContext(), MyDatabase.class, "MyOrder.db").build();
        return instance;
    }
}
