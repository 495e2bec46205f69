/*
 * Searches products on the server as the user types and shows each result with its quantity from
 * the local cart table, letting the user add, change or remove cart rows from the list.
 * onCreateView starts a stream of the cart table into cartList, the inbox-count request and the
 * text watcher. Each search's results are matched against cartList before the adapter is built.
 * Cart edits write to the database first and, once done, update cartList, the shared
 * Common.currentSearchProductList and the changed row, posting a cart-count event on EventBus when
 * a row is added or removed. Every subscription lives in one CompositeDisposable.
 */
package com.belviro.myorder.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amulyakhare.textdrawable.TextDrawable;
import com.annimon.stream.Stream;
import com.belviro.myorder.R;
import com.belviro.myorder.database.MyDatabase;
import com.belviro.myorder.database.cart.Cart;
import com.belviro.myorder.database.cart.CartLocalDataSource;
import com.belviro.myorder.interfaces.MyApi;
import com.belviro.myorder.models.CartToActivityFragment;
import com.belviro.myorder.models.Product;
import com.belviro.myorder.ui.activity.MessageActivity;
import com.belviro.myorder.ui.adapters.Linear_Product_Adapter;
import com.belviro.myorder.ui.dialog.MyProgress_Dialog;
import com.belviro.myorder.utils.Common;

import io.reactivex.CompletableObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class FrgSearch extends Fragment {

    @BindView(R.id.searchAct_etSearch)
    EditText etSearch;

    /**
     * Inbox badge, replaced by the count drawing only when the count is above zero.
     */
    @BindView(R.id.searchAct_imgMessage)
    ImageView imageView;

    @BindView(R.id.searchAct_rcMain)
    RecyclerView recyclerView;

    /**
     * Spinner shown while a search is pending.
     */
    @BindView(R.id.searchAct_imgProgress)
    ImageView progress;


    /**
     * Holds the empty-result message; cleared when a search returns products.
     */
    @BindView(R.id.searchAct_tvNone)
    TextView tvNone;


    /**
     * Filled asynchronously by getCarts and empty until the local cart query first emits. Later
     * emissions replace it.
     */
    List<Cart> cartList = new ArrayList<>();
    /** The pending search, replaced by the next one. */
    private Disposable searchRequest;
    /**
     * Built in onCreateView over the database's cart DAO; used by getCarts and by every cart
     * write.
     */
    private CartLocalDataSource cartLocalDataSOurce;
    /**
     * Holds the cart stream, the inbox request, the current search and each cart write.
     */
    CompositeDisposable compositeDisposable = new CompositeDisposable();
    private MyApi myApi = Common.getApi();


    @OnClick(R.id.searchAct_layMessage)
    void messageButton() {
        // Records this screen in the shared Common.lastPage before opening the message screen.
        Common.lastPage = "frgSearch";
        startActivity(new Intent(getContext(), MessageActivity.class));
    }

    private MyProgress_Dialog myProgress_dialog;

    public static FrgSearch newInstance() {
        Bundle args = new Bundle();
        FrgSearch fragment = new FrgSearch();
        fragment.setArguments(args);
        return fragment;
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.frg_search, container, false);
        // Binding and the two objects built next must exist before the calls below, which use the
        // bound views, the dialog and the data source.
        ButterKnife.bind(this, view);
        myProgress_dialog = new MyProgress_Dialog(getContext());
        cartLocalDataSOurce = new CartLocalDataSource(MyDatabase.getInstance(getContext()).cartDao());

        // Started before the watcher is attached. A search that answers before the first cart
        // emission still sees an empty cartList and marks no product.
        getCarts();
        getMessageCount();
        firstlyInit();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // On return from the product screen the shown rows take the cart table's quantities again.
        if (etSearch.length() > 2) searchProduct(etSearch.getText().toString());
    }

    private void getCarts() {
        // The query runs on the io scheduler, and each emission reaches the main thread, where it
        // replaces cartList whole, including entries the click handlers added to the old list.
        compositeDisposable.add(cartLocalDataSOurce
                .getCarts()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(carts -> {
                    cartList = carts;
                }));
    }

    private void firstlyInit() {
        // Listens for every text change for the life of the view; only onTextChanged acts.
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Searches start from the third character: "ab" sends nothing, "abc" sends a
                // request. Every further change sends another, which replaces the pending one.
                if (charSequence.length() > 2) {
                    searchProduct(charSequence.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }


    private void getMessageCount() {
        compositeDisposable.add(myApi
                .getInboxCount(Common.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(getUserInboxCountResponse -> {
                    // Dismisses the shared progress dialog whatever the answer.
                    myProgress_dialog.dismiss();
                    if (getUserInboxCountResponse.isSuccess()) {
                        // Stored even when zero; the badge below is drawn only for a count above
                        // zero.
                        Common.currentInboxCount = getUserInboxCountResponse.getInboxCount().getInboxCount();
                        if (getUserInboxCountResponse.getInboxCount().getInboxCount() > 0) {
                            // Example: a count of 5 gives a white circle with "5" in the text
                            // colour.
                            TextDrawable drawable = TextDrawable.builder()
                                    .beginConfig()
                                    .textColor(getResources().getColor(R.color.textColor))
                                    .endConfig()
                                    .buildRound(String.valueOf(Common.currentInboxCount), getResources().getColor(android.R.color.white));
                            imageView.setImageDrawable(drawable);
                        }
                    }
                }, throwable -> {
                    Common.apiError(myProgress_dialog, getContext(), "Get QTY INBOX", throwable);
                })
        );
    }

    private void searchProduct(String querySearch) {
        // The spinner shows and the list hides while the request is pending. Any answer hides the
        // spinner; only a non-empty result shows the list again.
        progress.setVisibility(View.VISIBLE);

        recyclerView.setVisibility(View.GONE);

        // A newer text drops the request still pending for an older one.
        if (searchRequest != null) compositeDisposable.remove(searchRequest);
        // The subscription is kept in searchRequest so the next call can remove it, and the remove
        // call also disposes it. It is also kept in the composite so onDestroyView ends it.
        compositeDisposable.add(searchRequest = myApi.searchProduct(querySearch, Common.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(getProductResponse -> {
                    progress.setVisibility(View.GONE);
                    if (getProductResponse.isSuccess()) {
                        if (getProductResponse.getProductList().isEmpty()) {
                            tvNone.setText("محصولی یافت نشد.");
                        } else {
                            tvNone.setText("");
                            recyclerView.setVisibility(View.VISIBLE);
                            showProducts(getProductResponse.getProductList());
                        }
                    } else {
                        // A response marked unsuccessful shows a short toast and leaves the list
                        // hidden.
                        Toast.makeText(getContext(), "ERROR", Toast.LENGTH_SHORT).show();
                    }
                }, throwable -> {
                    progress.setVisibility(View.GONE);
                    // Transport errors go to Common.apiError with the shared dialog and a label
                    // for the request.
                    Common.apiError(myProgress_dialog, getContext(), "Seach", throwable);
                })
        );
    }

    /**
     * Marks each result that already has a cart row, publishes the list in
     * Common.currentSearchProductList and installs a fresh adapter whose click handler writes cart
     * changes back.
     */
    private void showProducts(List<Product> currentSearchProductList) {

        // VERY IMPORTANT, IF CART EXSIT MAKE IT AS CART ON LISTS

        Stream.of(currentSearchProductList).forEachIndexed((index, product) -> {
            // Matches by product id and searches cartList twice, once to test and once to fetch
            // the row. For example, a cartList holding product 7 with quantity 2 and results [5,
            // 7] give product 7 that cart row and leave product 5 without one.
            if (Stream.of(cartList).findIndexed((i, cart) -> cart.getProduct_id() == product.getId()).isPresent()) {
                currentSearchProductList.get(index).setCart(
                        Stream.of(cartList).findIndexed((i, cart) -> cart.getProduct_id() == product.getId()).get().getSecond()
                );
            }


        });
        // The click handlers below reach products through this shared list by adapter position, so
        // it must be set before any click.
        Common.currentSearchProductList = currentSearchProductList;
        Linear_Product_Adapter adapter = new Linear_Product_Adapter(getContext(), true);
        // Called with the new quantity: a quantity above zero writes a cart row for the product,
        // and zero or less deletes its row.
        adapter.setProductClickHolder((isAdd, product, qty, position) -> {
            if (qty > 0) {
                cartLocalDataSOurce.insertCart(new Cart(product, qty))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new CompletableObserver() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                // Added to the composite, so a write still pending when the view
                                // goes is disposed with it.
                                compositeDisposable.add(d);
                            }

                            @Override
                            public void onComplete() {
                                // A product not yet in cartList gets a new entry and a new cart on
                                // the shown product, and since the number of rows changes, the
                                // event is posted. A product already present only has its quantity
                                // updated, and no event is sent.
                                if (!Stream.of(cartList).findIndexed((index, cart) -> cart.getProduct_id() == product.getId()).isPresent()) {
                                    cartList.add(new Cart(product, qty));
                                    Common.currentSearchProductList.get(position).setCart(new Cart(product, qty));

                                    // Carries the new number of cart rows, for example 3 after
                                    // adding to a cart of 2.
                                    EventBus.getDefault().post(new CartToActivityFragment(true, cartList.size()));
                                } else {
                                    cartList.get(Stream.of(cartList).findIndexed((index, cart) -> cart.getProduct_id() == product.getId()).get().getFirst()).setQty(qty);
                                    Common.currentSearchProductList.get(position).getCart().setQty(qty);
                                }
                                adapter.notifyItemChanged(position);
                            }

                            @Override
                            public void onError(Throwable e) {

                            }
                        });
            } else {
                cartLocalDataSOurce.deleteCartByProdcutId(product.getId())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new CompletableObserver() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                // Tied to the view's composite like the insert above.
                                compositeDisposable.add(d);
                            }

                            @Override
                            public void onComplete() {
                                // getFirst is an int, so this removes by position in cartList. The
                                // product must be present there, because get() on an empty result
                                // throws.
                                cartList.remove((Stream.of(cartList).findIndexed((index, cart) -> cart.getProduct_id() == product.getId()).get().getFirst()));
                                // Clearing the shown product's cart lets its row redraw without a
                                // quantity.
                                Common.currentSearchProductList.get(position).setCart(null);
                                adapter.notifyItemChanged(position);
                                // Posted after the removal, so it carries the reduced count.
                                EventBus.getDefault().post(new CartToActivityFragment(true, cartList.size()));
                            }

                            @Override
                            public void onError(Throwable e) {

                            }
                        });
            }
        });
        // A slide-down animation plays each time a search installs a new adapter.
        recyclerView.setLayoutAnimation(AnimationUtils.loadLayoutAnimation(getContext(), R.anim.layout_anim_slide_down));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onDestroyView() {
        // The cart table stream, started with the view, and any pending request end with it.
        compositeDisposable.clear();
        super.onDestroyView();
    }

}
