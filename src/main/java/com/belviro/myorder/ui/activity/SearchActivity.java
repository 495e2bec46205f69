/*
 * Runs a product search screen: typing three or more characters into etSearch calls
 * myApi.searchProduct, and the results are listed in a RecyclerView, each product tagged with its
 * matching local cart row. cartList mirrors the local cart table from getCarts. The adapter's
 * quantity callback first writes to the database, then updates cartList, the shared
 * Common.currentSearchProductList row and the adapter item, and posts the new cart size on
 * EventBus. The cart stream, the requests and the writes are all held in compositeDisposable, so
 * onDestroy ends them together. The inbox count is fetched once at start and drawn as a round
 * badge on imageView.
 */
package com.belviro.myorder.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.amulyakhare.textdrawable.TextDrawable;
import com.annimon.stream.Stream;
import com.belviro.myorder.R;
import com.belviro.myorder.database.MyDatabase;
import com.belviro.myorder.database.cart.Cart;
import com.belviro.myorder.database.cart.CartLocalDataSource;
import com.belviro.myorder.interfaces.MyApi;
import com.belviro.myorder.models.CartToActivityFragment;
import com.belviro.myorder.models.Product;
import com.belviro.myorder.ui.adapters.Linear_Product_Adapter;
import com.belviro.myorder.ui.dialog.MyProgress_Dialog;
import com.belviro.myorder.utils.Common;
import com.belviro.myorder.utils.MyActivity;

import io.reactivex.CompletableObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Views are bound in onCreate, so every other method relies on onCreate having run first.
 */
public class SearchActivity extends MyActivity {

    /**
     * Holds the cart stream, the inbox request, the current search and each cart write, so one
     * clear disposes them all.
     */
    CompositeDisposable compositeDisposable = new CompositeDisposable();
    private MyApi myApi = Common.getApi();
    private MyProgress_Dialog myProgress_dialog;
    /**
     * Created in onCreate from the database's cartDao; its reads feed cartList and its writes come
     * from the adapter callback.
     */
    private CartLocalDataSource cartLocalDataSOurce;
    /**
     * Rows of the local cart table, filled by getCarts and empty until its first emission.
     * showProducts and the quantity callbacks match against it by product id and change it in
     * place.
     */
    List<Cart> cartList = new ArrayList<>();
    /** The pending search, replaced by the next one. */
    private Disposable searchRequest;
    @BindView(R.id.searchAct_etSearch)
    EditText etSearch;
    @BindView(R.id.searchAct_imgMessage)
    ImageView imageView;
    @BindView(R.id.searchAct_progress)
    LottieAnimationView progress;
    @BindView(R.id.searchAct_tvNone)
    TextView tvNone;
    @BindView(R.id.searchAct_rcMain)
    RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate (savedInstanceState);
        setContentView (R.layout.frg_search);
        // Binding must come before firstlyInit and the requests, because their callbacks touch
        // etSearch, progress, tvNone, recyclerView and imageView.
        ButterKnife.bind (this);
        // Passed to Common.apiError on failures and dismissed when the inbox count arrives.
        myProgress_dialog = new MyProgress_Dialog (this);

        cartLocalDataSOurce = new CartLocalDataSource (MyDatabase.getInstance (this).cartDao ());
        // Started before the text watcher is set up, so the cart rows can arrive before the first
        // search; if they have not, showProducts finds no matches and sets no product's cart.
        getCarts ();

        //Get Count Message
        getMessageCount ();

        firstlyInit ();
    }


    /**
     * Subscribes on the io scheduler and, on the main thread, replaces the cartList reference with
     * each emitted list, so later lookups use the most recently emitted rows.
     */
    private void getCarts() {
        compositeDisposable.add (
                cartLocalDataSOurce.getCarts ()
                        .observeOn (AndroidSchedulers.mainThread ())
                        .subscribeOn (Schedulers.io ())
                        .subscribe (
                                cartList -> this.cartList = cartList
                        )
        );
    }

    private void firstlyInit() {

        // Only onTextChanged acts; the other two callbacks are empty.
        etSearch.addTextChangedListener (new TextWatcher () {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            // Example: typing "abc" and then "d" sends a request for "abc" and then one for
            // "abcd"; deleting back to "ab" sends nothing and leaves the last results on screen.
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Searches only from three characters up. Each change past that starts its own
                // request, which replaces the one still pending.
                if (charSequence.length () > 2)
                    searchProduct (charSequence.toString ());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

    }

    /**
     * Opens MessageActivity on top of this screen without finishing it.
     */
    @OnClick(R.id.searchAct_layMessage)
    void messageButton() {
        startActivity (new Intent(this,MessageActivity.class));
    }

    private void searchProduct(String productName) {

        //Make Visible progressbar
        progress.setVisibility (View.VISIBLE);
        // The searching animation shows while a request is pending; the empty-result branch swaps
        // it for search_emp.
        progress.setAnimation (R.raw.searching);

        //Hide RecyclerView
        recyclerView.setVisibility (View.GONE);

        // A newer text drops the request still pending for an older one.
        if (searchRequest != null) compositeDisposable.remove (searchRequest);
        // The handle is kept in searchRequest so the next call can remove it, and
        // CompositeDisposable.remove also disposes it, so a late response for an older text is not
        // delivered.
        compositeDisposable.add (searchRequest =
                myApi.searchProduct (productName, Common.getToken ())
                        .subscribeOn (Schedulers.io ())
                        .observeOn (AndroidSchedulers.mainThread ())
                        .subscribe (
                                getProductResponse -> {

                                    if (getProductResponse.isSuccess ()) {

                                        // An empty list keeps recyclerView hidden and the progress
                                        // view visible, now playing the empty-result animation,
                                        // with the fixed message set in tvNone.
                                        if (getProductResponse.getProductList ().isEmpty ()) {
                                            progress.setAnimation (R.raw.search_emp);
                                            progress.playAnimation ();

                                            tvNone.setText ("محصولی یافت نشد." );
                                        } else {
                                            // A non-empty list clears that message, hides the
                                            // progress view and shows the list.
                                            tvNone.setText ("");
                                            progress.setAnimation (R.raw.searching);
                                            progress.setVisibility (View.GONE);
                                            recyclerView.setVisibility (View.VISIBLE);

                                            //Show products in RecyclerView
                                            showProducts (getProductResponse.getProductList ());
                                        }

                                    } else {
                                        // A response whose isSuccess is false only shows a toast,
                                        // leaving the progress view visible and the list hidden.
                                        Toast.makeText (this, "ERROR", Toast.LENGTH_SHORT).show ();
                                    }

                                }, throwable -> {
                                    // Network or parse failures go to Common.apiError with the
                                    // dialog and the tag "Seach".
                                    Common.apiError (myProgress_dialog, this, "Seach", throwable);
                                }
                        )

        );

    }

    /**
     * Changes the given products in place, publishes them as Common.currentSearchProductList, and
     * builds a new adapter whose callback keeps the database, cartList and rows in step. Each
     * search replaces the adapter set on recyclerView.
     */
    private void showProducts(List<Product> currentSearchProductList) {

        /*
           This code sets the matching Cart of the Cart list to each Product
        * */
        Stream.of (currentSearchProductList)
                .forEachIndexed ((index, product) -> {

                    //Check if Product is exist in cart or not
                    if (Stream.of (cartList)
                            .findIndexed ((cartIndex, item) -> item.getProduct_id () == product.getId ())
                            .isPresent ()) {

                        //If is Exist in cart
                        //Get Cart from Cart List and set it to product
                        Cart cart = Stream.of (cartList)
                                .findIndexed ((cartIndex, item) -> item.getProduct_id () == product.getId ())
                                .get ().getSecond ();

                        // The row and cartList now share this same Cart object, so a setQty on it
                        // is seen through both. setCart is not called for products without a
                        // match.
                        currentSearchProductList.get (index)
                                .setCart (cart);
                    }

                });

        // The callbacks below reach the rows through this shared field, using the adapter position.
        Common.currentSearchProductList = currentSearchProductList;

        Linear_Product_Adapter adapter = new Linear_Product_Adapter (this, true);
        // Example: for a product with id 7 that is not in cartList and newQty 2, the cart is
        // written to the database, appended to cartList and set on the row. Pressing again with
        // newQty 3 finds it in cartList and sets 3 on both. newQty 0 deletes it and sets the row's
        // cart to null.
        adapter.setProductClickHolder ((isAdd, product, newQty, position) -> {

            // Any non-zero quantity goes through insertCart, whether the product is new to the
            // cart or already in it.
            if (newQty != 0) {
                //If qty different 0, we will insert or update to database

                //Update To DataBase
                cartLocalDataSOurce.insertCart (new Cart (product, newQty))
                        .subscribeOn (Schedulers.io ())
                        .observeOn (AndroidSchedulers.mainThread ())
                        .subscribe (new CompletableObserver () {
                            @Override
                            public void onSubscribe(Disposable d) {
                                // Registered so onDestroy can dispose a write still in progress.
                                compositeDisposable.add (d);
                            }

                            // Runs on the main thread only after the database write completes, so
                            // cartList and the row change only once the write has succeeded. The
                            // changed item is then redrawn, and the cartList size is posted on
                            // EventBus.
                            @Override
                            public void onComplete() {

                                //Check if Product is exist in cart or not
                                if (!Stream.of (cartList)
                                        .findIndexed ((cartIndex, item) -> item.getProduct_id () == product.getId ())
                                        .isPresent ()) {
                                    //If Product is not exist, add in cartList
                                    cartList.add (new Cart (product, newQty));

                                    // The row gets a Cart separate from the one added to cartList,
                                    // so each is kept up to date by its own setQty in the branch
                                    // below.
                                    Common.currentSearchProductList.get (position)
                                            .setCart (new Cart (product, newQty));


                                } else {
                                    //Find in position
                                    int cartPosition = Stream.of (cartList)
                                            .findIndexed ((cartIndex, item) -> item.getProduct_id () == product.getId ())
                                            .get ().getFirst ();

                                    //Set New Qty in cartList and Product List
                                    cartList.get (cartPosition).setQty (newQty);

                                    // Relies on the row already carrying a cart, which holds when
                                    // it was matched in showProducts or added through the branch
                                    // above.
                                    Common.currentSearchProductList.get (position)
                                            .getCart ().setQty (newQty);

                                }

                                //Notify data for Update UI
                                adapter.notifyItemChanged (position);

                                //Send cart count to Activity and Fragment
                                EventBus.getDefault ()
                                        .post (new CartToActivityFragment (true, cartList.size ()));

                            }

                            @Override
                            public void onError(Throwable e) {

                            }
                        });
            } else {

                //If newCount is 0 we will remove product from database
                cartLocalDataSOurce.deleteCartByProdcutId (product.getId ())
                        .subscribeOn (Schedulers.io ())
                        .observeOn (AndroidSchedulers.mainThread ())
                        .subscribe (new CompletableObserver () {
                            @Override
                            public void onSubscribe(Disposable d) {
                                // Registered so onDestroy can dispose a delete still in progress.
                                compositeDisposable.add (d);
                            }

                            // After the delete succeeds, the product's index in cartList is looked
                            // up and removed, and the row's cart is cleared. This path posts the
                            // size as a sticky event, which EventBus keeps for subscribers that
                            // register later, while the insert path uses a plain post.
                            @Override
                            public void onComplete() {

                                //Find position of Product and Delete from CartList
                                int cartPosition = Stream.of (cartList)
                                        .findIndexed ((cartIndex, item) -> item.getProduct_id () == product.getId ())
                                        .get ().getFirst ();

                                // cartPosition is an int, so this calls the index overload of
                                // List.remove rather than removal by object.
                                cartList.remove (cartPosition);

                                //Remove cart from ProductList
                                Common.currentSearchProductList.get (position).setCart (null);

                                //Notify data for Update UI
                                adapter.notifyItemChanged (position);

                                //Send sticky cart count to Activity and Fragment
                                EventBus.getDefault ()
                                        .postSticky (new CartToActivityFragment (true, cartList.size ()));

                            }

                            @Override
                            public void onError(Throwable e) {

                            }
                        });
            }
        });

        // The slide-down layout animation runs when the new adapter's items are first laid out.
        recyclerView.setLayoutAnimation (AnimationUtils.loadLayoutAnimation (this, R.anim.layout_anim_slide_down));
        recyclerView.setAdapter (adapter);
    }

    /**
     * Requests the inbox count once each time the screen is created, and caches the result in
     * Common.currentInboxCount.
     */
    private void getMessageCount() {
        compositeDisposable.add (
                myApi.getInboxCount (Common.getToken ())
                        .subscribeOn (Schedulers.io ())
                        .observeOn (AndroidSchedulers.mainThread ())
                        .subscribe (getInboxCountResponse -> {

                            // The progress dialog is dismissed on any response, successful or not.
                            myProgress_dialog.dismiss ();
                            if (getInboxCountResponse.isSuccess ()) {
                                Common.currentInboxCount = getInboxCountResponse.getInboxCount ().getInboxCount ();

                                // A count of zero leaves imageView with its layout image; any
                                // other count replaces it with a round badge showing the number in
                                // textColor on white.
                                if (getInboxCountResponse.getInboxCount ().getInboxCount () != 0) {
                                    TextDrawable drawable = TextDrawable.builder ().beginConfig ().textColor (getResources ().getColor (R.color.textColor)).endConfig ().buildRound (String.valueOf (Common.currentInboxCount), getResources ().getColor (android.R.color.white));
                                    imageView.setImageDrawable (drawable);
                                }

                            }

                        }, throwable -> {
                            // Failures use the tag "Get QTY INBOX" and leave the icon unchanged.
                            Common.apiError (myProgress_dialog, this, "Get QTY INBOX", throwable);

                        })
        );
    }

    @Override
    protected void onDestroy() {
        // The cart table stream and any pending request end with the screen.
        compositeDisposable.clear ();
        super.onDestroy ();
    }

}
