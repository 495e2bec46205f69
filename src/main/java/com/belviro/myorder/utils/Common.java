package com.belviro.myorder.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import com.belviro.myorder.database.cart.Cart;
import com.belviro.myorder.interfaces.MyApi;
import com.belviro.myorder.models.AboutResponse;
import com.belviro.myorder.models.Address;
import com.belviro.myorder.models.Brand;
import com.belviro.myorder.models.ContactCompany;
import com.belviro.myorder.models.Order;
import com.belviro.myorder.models.OrderDetail;
import com.belviro.myorder.models.Product;
import com.belviro.myorder.models.User;
import com.belviro.myorder.models.UserMessage;

import es.dmoral.toasty.Toasty;

import io.paperdb.Paper;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * State shared by the screens (the signed-in user, the selections they pass to each other, cached
 * lists) and the helpers they all use: the API, the token, error reporting and number formatting.
 */
public class Common {

    /**
     * The backend. Read on every getApi() call, so a new value applies to the screens created
     * after the change.
     */
    public static String BASE_URL = "http://127.0.0.1:8080/api/";

    public static User currentUser;
    /**
     * The mobile number with its leading zero, set by login for the verification screen.
     */
    public static String currentUserMobile;

    public static Address currentAddress;
    public static List<Address> currentAddressList;

    public static Order currentOrder;
    public static OrderDetail currentOrderDetail;
    public static List<Order> currentOrderList;

    public static Product currentProduct;
    public static List<Product> currentProductList;
    public static List<Product> currentSearchProductList;

    public static List<Cart> cartList;

    public static List<Brand> brandList;
    /**
     * Index into brandList of the chosen brand; -1 until one is chosen.
     */
    public static int brandSelected = -1;

    /**
     * Destination name of the screen that opened the message screen.
     */
    public static String lastPage;
    public static String currentPage;

    public static int currentInboxCount;
    public static List<UserMessage> userMessageList;

    public static AboutResponse currentAboutUs;
    public static ContactCompany currentContactUs;

    private static Retrofit retrofit;
    private static String retrofitUrl;

    /**
     * One Retrofit is kept per base URL and rebuilt when BASE_URL changes.
     */
    public static MyApi getApi() {
        if (retrofit == null || !BASE_URL.equals(retrofitUrl)) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
            retrofitUrl = BASE_URL;
        }
        return retrofit.create(MyApi.class);
    }

    /**
     * The Authorization value saved by the verification screen, or null when signed out. Paper
     * must have been initialised (MyActivity does it).
     */
    public static String getToken() {
        return Paper.book().read("token");
    }

    /**
     * Closes the given dialog (may be null), logs the error under tag and tells the user.
     */
    public static void apiError(Dialog dialog, Context context, String tag, Throwable throwable) {
        if (dialog != null)
            dialog.dismiss();
        Log.e(tag, "apiError: " + throwable.getMessage(), throwable);
        Toasty.error(context, "خطا در ارتباط با سرور").show();
    }

    /**
     * Whole number with thousands separators and Latin digits: 1250000.0 gives "1,250,000".
     */
    public static String doubleToStringNoDecimal(double d) {
        DecimalFormat formatter = (DecimalFormat) NumberFormat.getInstance(Locale.US);
        formatter.applyPattern("#,###");
        return formatter.format(d);
    }

    /**
     * The versionName of this app, or an empty string when the package manager does not know it.
     */
    public static String getAppVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * Marks the brand at position as the selected one in brandList and clears the others.
     */
    public static void brandClick(int position) {
        for (int i = 0; i < brandList.size(); i++)
            brandList.get(i).setSelected(i == position);
    }
}
