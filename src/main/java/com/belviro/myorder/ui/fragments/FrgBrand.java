/*
 * Shows a row of brands and the products of the selected brand, and lets the user change cart
 * quantities from the product list. On start, the cart table is read into cartList, then the brand
 * list is fetched, then the products of the brand at Common.brandSelected. Each product that
 * already has a cart row gets that row attached before the list is shown. A quantity change writes
 * to the cart table, updates cartList and Common.currentProductList, and posts a
 * CartToActivityFragment event with the cart size. The inbox count is fetched on resume, on
 * refresh and after brands load, and drawn as a badge on the message icon.
 */
package com.belviro.myorder.ui.fragments;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amulyakhare.textdrawable.TextDrawable;
import com.annimon.stream.Stream;
import com.squareup.picasso.Picasso;
import com.belviro.myorder.R;
import com.belviro.myorder.database.MyDatabase;
import com.belviro.myorder.database.cart.Cart;
import com.belviro.myorder.database.cart.CartLocalDataSource;
import com.belviro.myorder.interfaces.MyApi;
import com.belviro.myorder.models.Brand;
import com.belviro.myorder.models.CartToActivityFragment;
import com.belviro.myorder.models.Product;
import com.belviro.myorder.ui.activity.MessageActivity;
import com.belviro.myorder.ui.adapters.Brand_Adapter;
import com.belviro.myorder.ui.adapters.Linear_Product_Adapter;
import com.belviro.myorder.ui.dialog.EmptyBrandDialog;
import com.belviro.myorder.ui.dialog.MyProgress_Dialog;
import com.belviro.myorder.utils.Common;

import es.dmoral.toasty.Toasty;

import io.reactivex.CompletableObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

public class FrgBrand extends Fragment {

    /**
     * Filled by ButterKnife.bind in onCreateView; all bound view fields are unset before that.
     */
    @BindView(R.id.frgGlobal_rcBrands)
    RecyclerView rcBrands;
    @BindView(R.id.frgBrand_swipeRefresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.frgGlobal_rcProducts)
    RecyclerView rcProduct;
    @BindView(R.id.frgGlobal_imgCategory)
    ImageView imgBrand;
    @BindView(R.id.frgGlobal_imgMessage)
    ImageView imgMessage;

    /**
     * Shown when the carts arrive, just before the brand request. It is dismissed by the brand and
     * product responses, or by Common.apiError on failure.
     */
    MyProgress_Dialog myProgress_dialog;
    /**
     * Cart rows read in getCarts. showProduct matches products against it by product id, and the
     * cart callbacks add or remove entries so that its size is the count posted to EventBus.
     */
    List<Cart> cartList;

    @OnClick(R.id.frgGlobal_imgSearvh) void searchButton(){
        Navigation.findNavController(getActivity(), R.id.nav_host_fragment).navigate(R.id.frgSearch);
    }

    /**
     * Records this screen in Common.lastPage before MessageActivity starts.
     */
    @OnClick(R.id.frgGlobal_layMessage) void messageButton(){
        Common.lastPage = "frgBrand";
        startActivity(new Intent(getContext(), MessageActivity.class));
    }

    @OnClick(R.id.frgGlobal_btnCatalog) void btnCatalog(){
        // Uses the brand at Common.brandSelected. A non-null catalog string is opened with
        // ACTION_VIEW by whatever app handles that URI; null shows an error toast instead. Before
        // the first brand list has loaded no brand is selected, and a tap does nothing.
        if (Common.brandSelected == -1) return;
        if (Common.brandList.get(Common.brandSelected).getCatalog() != null) {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(Common.brandList.get(Common.brandSelected).getCatalog()));
            startActivity(browserIntent);
        }else{
            Toasty.error(getContext(), "برای برند، کاتالوگی قرار نگرفته است.").show();
        }
    }

    // Retrofit
    private MyApi myApi;
    /**
     * Holds every subscription of this fragment. onStop calls clear, not dispose, so the same
     * container accepts new subscriptions on the next onStart.
     */
    CompositeDisposable compositeDisposable = new CompositeDisposable();

    /** The pending products request, replaced by the next brand's. */
    private Disposable productRequest;

    // Database
    private CartLocalDataSource cartLocalDataSOurce;

    /**
     * The API client is taken from Common when the fragment is constructed, before any view
     * exists.
     */
    public FrgBrand() {
        myApi = Common.getApi();
    }

    /**
     * The Bundle is empty, so this is the same as calling the constructor.
     */
    public static FrgBrand newInstance() {
        Bundle args = new Bundle();
        FrgBrand fragment = new FrgBrand();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View root = inflater.inflate(R.layout.frg_brand, container, false);
        ButterKnife.bind(this, root);
        // Wraps the cart DAO from MyDatabase. It is rebuilt each time the view is created and is
        // read again by getCarts on each start.
        cartLocalDataSOurce = new CartLocalDataSource(MyDatabase.getInstance(getContext()).cartDao());

        // requireNonNull throws if the fragment is not attached when the view is created.
        myProgress_dialog = new MyProgress_Dialog(Objects.requireNonNull(getContext()));


        LinearLayoutManager manager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        // With reverse layout, item 0 sits at the end the layout starts from: the right edge in a
        // left-to-right layout.
        manager.setReverseLayout(true);
        rcBrands.setLayoutManager(manager);


        // A refresh reloads the inbox count and brands but not the carts, so the products are
        // marked with the cartList already held. The spinner is hidden at once instead of waiting
        // for the responses.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            getMessageCount();
            getBrands();
            swipeRefreshLayout.setRefreshing(false);
        });

        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Order matters: carts, then brands, then products. showProduct reads cartList to mark
        // quantities, so it must be filled first. Subscribed here because onStop clears it, so the
        // rows read the cart table again on return, for example from the product screen.
        getCarts();
    }

    /**
     * Each emission replaces cartList, shows the progress dialog and starts the brand request.
     * subscribeOn still moves the query to the io scheduler even though it comes after observeOn,
     * because it acts on the upstream subscription wherever it sits.
     */
    private void getCarts() {
        compositeDisposable.add(cartLocalDataSOurce.getCarts().observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(carts -> {
                    this.cartList = carts;
                    myProgress_dialog.show();
                    getBrands();
                }));
    }

    /**
     * A response with isSuccess false only dismisses the dialog and leaves the previous brands and
     * products on screen. Errors go to Common.apiError with the dialog so that it can be closed
     * there.
     */
    private void getBrands() {
        compositeDisposable.add(myApi.getBrands(Common.getToken()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(getBrandsResponse -> {
                    myProgress_dialog.dismiss();
                    if (getBrandsResponse.isSuccess()) {
                        showBrand(getBrandsResponse.getBrandList());
                    }
                }, throwable -> Common.apiError(myProgress_dialog, getContext(), "Get Brand", throwable))
        );
    }

    /**
     * Stores the list in Common.brandList and picks the brand to show. -1 means nothing has been
     * chosen yet, and it becomes 0. An earlier index that still fits is kept. An index past the
     * end is reset to 0: with brandSelected 4 and three brands, 4 > 2, so the last branch runs. An
     * empty list opens a dialog instead.
     */
    private void showBrand(List<Brand> brandList) {
        if (!brandList.isEmpty()) {

            Common.brandList = brandList;
            if (Common.brandSelected == -1) {
                Common.brandSelected = 0;
                Common.brandClick(0);
                getProductByBrand(0);
                Picasso.get().load(brandList.get(0).getImageURL()).into(imgBrand);
            } else if (Common.brandSelected <= brandList.size() - 1) {
                Common.brandClick(Common.brandSelected);
                getProductByBrand(Common.brandSelected);
                Picasso.get().load(brandList.get(Common.brandSelected).getImageURL()).into(imgBrand);
            } else {
                Picasso.get().load(brandList.get(0).getImageURL()).into(imgBrand);
                Common.brandSelected = 0;
                Common.brandClick(0);
                getProductByBrand(0);
            }


            // The count is fetched again here so that the badge is current after every brand load,
            // including a pull-to-refresh.
            getMessageCount();

            // A new adapter is built on each load. A click stores the position in Common, swaps
            // the header image and loads that brand's products. The lambda's brandList is the same
            // list just stored in Common.brandList.
            Brand_Adapter adapter = new Brand_Adapter(getContext());
            adapter.setMyClickHolder((view, position) -> {
                Common.brandClick(position);
                Common.brandSelected = position;

                Picasso.get().load(brandList.get(position).getImageURL()).into(imgBrand);

                // Rebinds every row after Common.brandClick and brandSelected have changed.
                adapter.notifyDataSetChanged();
                getProductByBrand(position);
            });
            rcBrands.setAdapter(adapter);


        } else {
            // The dialog cannot be cancelled, so its click holder is the only way out, and it
            // finishes the host activity.
            EmptyBrandDialog emptyBrandDialog = new EmptyBrandDialog(Objects.requireNonNull(getContext()));
            emptyBrandDialog.setCancelable(false);
            emptyBrandDialog.setMyClickHolder((view, position) -> Objects.requireNonNull(getActivity()).finish());
            emptyBrandDialog.show();
        }
    }

    /**
     * position must be a valid index into Common.brandList. A request still pending for another
     * brand is dropped, so its late answer cannot replace this brand's products.
     */
    private void getProductByBrand(int position) {
        if (productRequest != null) compositeDisposable.remove(productRequest);
        // The assignment inside add keeps this subscription's handle, so the next call can remove
        // it; CompositeDisposable.remove also disposes it.
        compositeDisposable.add(productRequest = myApi.getProductByBrand(Common.brandList.get(position).getId(), Common.getToken())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(getProductByBrandIdResponse -> {
                    myProgress_dialog.dismiss();
                    if (getProductByBrandIdResponse.isSuccess()) {
                        showProduct(getProductByBrandIdResponse.getProducts());
                    }
                }, throwable -> Common.apiError(myProgress_dialog, getContext(), "getPro by brand", throwable))
        );
    }

    /**
     * Stores the list in Common.currentProductList and attaches to each product the cart row with
     * the same id. For example, if cartList holds a row for product 12 and product 12 is at index
     * 3, index 3 gets that row. Products without a row keep the cart value they came with.
     */
    private void showProduct(List<Product> currentProductList) {

        Common.currentProductList = currentProductList;

        // Check Product Card
        Stream.of(Common.currentProductList).forEachIndexed((index, value) -> {
            if (Stream.of(cartList).findIndexed((i, c) -> c.getProduct_id() == value.getId()).isPresent()) {
                // getSecond of the IntPair from findIndexed is the matching Cart; getFirst would
                // be its index.
                Common.currentProductList.get(index).setCart(
                        Stream.of(cartList).findIndexed((i, c) -> c.getProduct_id() == value.getId()).get().getSecond());
            }
        });

        Linear_Product_Adapter adapter = new Linear_Product_Adapter(getContext(), false);
        // The adapter reports the new quantity. A positive qty inserts a row, 0 deletes the
        // product's row, and a negative qty does nothing.
        adapter.setProductClickHolder((isAdd, product, qty, position) -> {
            CartLocalDataSource cart = new CartLocalDataSource(MyDatabase.getInstance(getContext()).cartDao());
            if (qty > 0) {
                cart.insertCart(new Cart(product, qty)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new CompletableObserver() {
                            @Override
                            public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {
                                // Adding each write's disposable lets onStop drop a write that has
                                // not finished.
                                compositeDisposable.add(d);
                            }

                            @Override
                            public void onComplete() {
                                Common.currentProductList.get(position).setCart(new Cart(product, qty));


                                // Only a quantity of 1 can add an entry, and only if that product
                                // id is not already present. Raising 1 to 2 or 3 therefore leaves
                                // cartList's size unchanged, and so does the count posted below.
                                if (qty == 1)
                                    if (!Stream.of(cartList).findIndexed((i, c) -> c.getProduct_id() == product.getId()).isPresent())
                                        cartList.add(new Cart(product, qty));

                                // Tells EventBus subscribers the current number of products in the
                                // cart.
                                EventBus.getDefault().post(new CartToActivityFragment(true, cartList.size()));
                            }

                            @Override
                            public void onError(@io.reactivex.annotations.NonNull Throwable e) {

                            }
                        });
            } else if (qty == 0) {

                cart.deleteCartByProdcutId(product.getId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new CompletableObserver() {
                            @Override
                            public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {
                                compositeDisposable.add(d);
                            }

                            @Override
                            public void onComplete() {

                                // getFirst is the int index, so the List.remove(int) overload runs
                                // and removes by position, not by object.
                                if (Stream.of(cartList).findIndexed((i, c) -> c.getProduct_id() == product.getId()).isPresent())
                                    cartList.remove(Stream.of(cartList).findIndexed((i,c)-> c.getProduct_id() == product.getId()).get().getFirst());

                                // Clears the product's cart marker so that the row no longer shows
                                // a quantity.
                                Common.currentProductList.get(position).setCart(null);

                                EventBus.getDefault().post(new CartToActivityFragment(true, cartList.size()));
                            }

                            @Override
                            public void onError(@io.reactivex.annotations.NonNull Throwable e) {

                            }
                        });

            }
        });
        rcProduct.setAdapter(adapter);
    }

    /**
     * The icon is made visible before the result is checked. A zero count hides it, a positive
     * count draws a round white badge with the number, and a response with isSuccess false leaves
     * the previous drawable. Common.apiError gets no dialog because none is shown for this
     * request.
     */
    private void getMessageCount() {
        compositeDisposable.add(myApi.getInboxCount(Common.getToken()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    imgMessage.setVisibility(View.VISIBLE);
                    if (response.isSuccess()) {
                        Common.currentInboxCount = response.getInboxCount().getInboxCount();
                        if (response.getInboxCount().getInboxCount() > 0) {
                            imgMessage.setImageDrawable(TextDrawable.builder().beginConfig().textColor(getContext().getResources().getColor(R.color.colorPrimarySuperDark))
                                    .endConfig().buildRound(String.valueOf(Common.currentInboxCount), Color.WHITE));
                        } else {
                            imgMessage.setVisibility(View.GONE);
                        }
                    }

                }, throwable -> Common.apiError(null, getContext(), "Get QTY INBOX", throwable)));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the badge on each return to this screen, for example after MessageActivity.
        getMessageCount();
    }

    @Override
    public void onStop() {
        // Drops pending requests, writes and the cart subscription, so no callback touches the
        // views after stop; onStart subscribes again.
        compositeDisposable.clear();
        super.onStop();
    }
}
