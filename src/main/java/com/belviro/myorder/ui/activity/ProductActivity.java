/*
 * Shows one product's details and lets the user change how many units of it are in the local cart.
 * onCreate binds the views, builds the cart data source and starts getProduct, which fetches
 * details for Common.currentProduct from the API. initFields then fills the views and calls
 * checkCart to show the stored quantity. The plus and minus handlers write to the cart and update
 * tvQty only when the write completes. Every subscription goes into compositeDisposable, which
 * onStop clears and onRestart refills by loading again.
 */
package com.belviro.myorder.ui.activity;

import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.belviro.myorder.R;
import com.belviro.myorder.database.MyDatabase;
import com.belviro.myorder.database.cart.Cart;
import com.belviro.myorder.database.cart.CartLocalDataSource;
import com.belviro.myorder.interfaces.MyApi;
import com.belviro.myorder.models.ProductDetail;
import com.belviro.myorder.ui.adapters.ProductDetailSliderAdapter;
import com.belviro.myorder.ui.dialog.MyProgress_Dialog;
import com.belviro.myorder.utils.Common;
import com.belviro.myorder.utils.MyActivity;

import io.reactivex.CompletableObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import ss.com.bannerslider.Slider;

public class ProductActivity extends MyActivity {

    /**
     * API client taken once, when the activity instance is constructed.
     */
    MyApi myApi = Common.getApi();
    MyProgress_Dialog myProgress_dialog;
    /**
     * Collects the API call, the cart read and every cart write, so that onStop can dispose them
     * together.
     */
    CompositeDisposable compositeDisposable = new CompositeDisposable();
    @BindView(R.id.productAct_tvDescription)
    TextView tvDescription;
    @BindView(R.id.productAct_slider)
    Slider slider;
    @BindView(R.id.productAct_tvUnit)
    TextView tvUnit;
    @BindView(R.id.productAct_tvMain)
    TextView tvMain;
    @BindView(R.id.productAct_tvPrice)
    TextView tvPrice;
    @BindView(R.id.productAct_tvpercent)
    TextView tvPecent;
    @BindView(R.id.productAct_imgMain)
    ImageView imgMain;
    @BindView(R.id.productAct_tvHeart)
    TextView tvHeart;
    @BindView(R.id.productAct_tvCart)
    TextView tvCart;
    @BindView(R.id.productAct_tvQrCode)
    TextView tvQrCode;
    @BindView(R.id.productAct_tvBox)
    TextView tvBox;
    @BindView(R.id.productAct_tvQty)
    TextView tvQty;
    /**
     * Created in onCreate. The click handlers and checkCart use it, so they depend on onCreate
     * having run first.
     */
    CartLocalDataSource cartLocalDataSource;

    /**
     * The shown quantity is the source of the new value: a label of "2" writes a cart row with 3.
     * The label changes only after the write completes, to the value that was written.
     */
    @OnClick(R.id.productAct_btnPlus)
    void plusButton(){
        // tvQty must hold a plain integer here, or Integer.valueOf throws NumberFormatException
        // before any write starts.
        int currentQty = Integer.valueOf(tvQty.getText().toString().trim());
        cartLocalDataSource.insertCart(new Cart(Common.currentProduct, currentQty + 1))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering the write lets onStop's clear() dispose it if the activity
                        // stops before the write finishes.
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onComplete() {
                        tvQty.setText(String.valueOf(currentQty + 1));
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    @OnClick(R.id.productAct_btnMinus)
    void minusButton(){
        // Parses the shown quantity the same way as plusButton, so the label must hold an integer.
        int currentQty = Integer.valueOf(tvQty.getText().toString().trim());
        // A label of 3 writes a row with 2. A label of 1 goes to the delete branch instead. A
        // label of 0 or below matches neither branch and does nothing.
        if (currentQty > 1){
            cartLocalDataSource.insertCart(new Cart(Common.currentProduct, currentQty - 1))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new CompletableObserver() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            compositeDisposable.add(d);
                        }

                        @Override
                        public void onComplete() {
                            tvQty.setText(String.valueOf(currentQty-1));
                        }

                        @Override
                        public void onError(Throwable e) {

                        }
                    });
        }else if (currentQty == 1){
            // Removing the last unit drops the product from the cart
            cartLocalDataSource.deleteCartByProdcutId(Common.currentProduct.getId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new CompletableObserver() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            compositeDisposable.add(d);
                        }

                        @Override
                        public void onComplete() {
                            // Shows 0 directly rather than reading the cart again, which matches
                            // what checkCart shows when no row exists.
                            tvQty.setText(String.valueOf(0));
                        }

                        @Override
                        public void onError(Throwable e) {

                        }
                    });
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.frg_product);
        // Binding must follow setContentView so the views can be found. getProduct and the click
        // handlers use these fields.
        ButterKnife.bind(this);
        myProgress_dialog = new MyProgress_Dialog(this);
        cartLocalDataSource = new CartLocalDataSource(MyDatabase.getInstance(this).cartDao());
        getProduct();
    }

    private void getProduct() {
        // The success callback dismisses the dialog whether or not the response reports success.
        // Errors pass the dialog to Common.apiError instead.
        myProgress_dialog.show();
        // subscribeOn runs the request on the io scheduler, and observeOn delivers the result on
        // the main thread. The order in which they are chained does not change this.
        compositeDisposable.add(myApi.getProduct(Common.currentProduct.getId(), Common.getToken())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(response -> {
                            myProgress_dialog.dismiss();
                            // When the response does not report success, the views keep their
                            // previous content and checkCart is not called.
                            if (response.isSuccess()) {
                                initFields(response.getProductDetail());
                            }
                        },
                        e -> {
                            Common.apiError(myProgress_dialog, this, "Get PRo", e);
                        }));
    }

    private void initFields(ProductDetail productDetail) {
        tvMain.setText(productDetail.getTitle());
        // intValue drops any fraction before formatting, so a price of 12500.75 is formatted from
        // 12500. The number is then placed between the fixed prefix and suffix strings.
        tvPrice.setText(new StringBuilder("قیمت: ").append(Common.doubleToStringNoDecimal(productDetail.getPrice().intValue())).append(" ریال"));
        Picasso.get().load(productDetail.getImageURL()).into(imgMain);
        tvPecent.setText(String.valueOf(productDetail.getDiscount()));
        tvHeart.setText(String.valueOf(productDetail.getLike()));
        tvQrCode.setText(String.valueOf(productDetail.getBarcode()));
        tvBox.setText(String.valueOf(productDetail.getUnitInformation()));
        tvCart.setText(String.valueOf(productDetail.getOfferCount()));
        // With an empty gallery no adapter is set, so the slider keeps whatever it already showed.
        if (!productDetail.getProductGalleries().isEmpty()) {
            slider.setAdapter(new ProductDetailSliderAdapter(this, productDetail.getProductGalleries()));
            slider.setInterval(10000);
        }
        tvUnit.setText(productDetail.getUnitTitle());
        tvDescription.setText(productDetail.getInformation());
        // The quantity is read only after the details are shown, so each successful load also
        // refreshes tvQty.
        checkCart();
    }

    private void checkCart() {
        compositeDisposable.add(cartLocalDataSource.getCartByProductId(Common.currentProduct.getId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(cart -> {
                    Log.i("CARTESHUN", "checkCart: " + cart);
                    // With no row the label shows 0, so minusButton does nothing until plusButton
                    // writes a row.
                    if (cart != null) {
                        tvQty.setText(String.valueOf(cart.getQty()));
                    } else {
                        tvQty.setText(String.valueOf(0));
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Errors are only logged, and tvQty keeps its previous text.
                        Log.e("CARTESHUN", "checkCart: " + throwable.getMessage());
                    }
                }));
    }

    @Override
    protected void onStop() {
        // clear() disposes pending API calls, cart writes and the cart row's stream but leaves the
        // container usable for later add() calls; onRestart starts the load again.
        compositeDisposable.clear();
        super.onStop();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Loads again because onStop disposed any request that was still running. The reload also
        // rereads the cart quantity through initFields and checkCart.
        getProduct();
    }
}
