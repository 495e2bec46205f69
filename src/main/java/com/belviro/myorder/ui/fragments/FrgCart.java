/*
 * Shows the cart rows stored in the local database and lets the user change a quantity or remove a
 * row, alongside an inbox badge and navigation to address, search and messages. getCarts
 * subscribes to CartLocalDataSource on the io scheduler, and each emitted list goes to showCarts.
 * showCarts stores the list in the shared Common.cartList, switches between the empty and filled
 * layouts, and builds a fresh CartAdapter. Quantity edits from the adapter are written to the
 * database first and then applied to Common.cartList at the same position. Every subscription is
 * held in compositeDisposable; onStop clears it, so onStart has to subscribe again.
 */
package com.belviro.myorder.ui.fragments;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amulyakhare.textdrawable.TextDrawable;
import com.belviro.myorder.R;
import com.belviro.myorder.database.MyDatabase;
import com.belviro.myorder.database.cart.Cart;
import com.belviro.myorder.database.cart.CartLocalDataSource;
import com.belviro.myorder.interfaces.MyApi;
import com.belviro.myorder.models.CartToActivityFragment;
import com.belviro.myorder.ui.activity.MessageActivity;
import com.belviro.myorder.ui.adapters.CartAdapter;
import com.belviro.myorder.utils.Common;

import io.reactivex.CompletableObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FrgCart extends Fragment {
    @BindView(R.id.cartFrg_rcCart)
    RecyclerView rcCart;

    @BindView(R.id.frgCArt_layEmpty)
    RelativeLayout layEmp;
    @BindView(R.id.frgCArt_layCart)
    SwipeRefreshLayout layCart;
    @BindView(R.id.cartFrg_imgMessage)
    ImageView imageView;


    /**
     * Collects the cart and inbox subscriptions and those from each update or delete, so that
     * onStop can dispose all of them in one call.
     */
    CompositeDisposable compositeDisposable = new CompositeDisposable();
    private MyApi myApi;
    private CartLocalDataSource cartLocalDataSource;
    @OnClick(R.id.frgCart_btSabt)
    void addressButton(){
        Navigation.findNavController(getActivity(), R.id.nav_host_fragment).navigate(R.id.frgAddressCart );
    }
    @OnClick(R.id.cartFrg_layMessage)
    void messageButton(){
        startActivity(new Intent(getContext(), MessageActivity.class));
    }
    @OnClick(R.id.frgCart_imgSearch)
    void searchButton(){
        Navigation.findNavController(getActivity(), R.id.nav_host_fragment).navigate(R.id.frgSearch );
    }
    /**
     * The API client is fetched at construction, so it already exists when onCreateView first
     * calls getMessageCount.
     */
    public FrgCart() {
        myApi = Common.getApi();
    }
    public static FrgCart newInstance() {
        Bundle args = new Bundle();

        FrgCart fragment = new FrgCart();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View root = inflater.inflate(R.layout.frg_cart, container, false);
        ButterKnife.bind(this, root);


        // Built after binding and before getCarts() in onStart, which needs it.
        cartLocalDataSource = new CartLocalDataSource(MyDatabase.getInstance(getContext()).cartDao());

        // Pull-to-refresh subscribes to the cart again and re-requests the inbox count. The
        // spinner is hidden at once rather than after either result arrives. Each pull adds
        // another cart subscription next to the one from onStart until onStop clears them.
        layCart.setOnRefreshListener(() -> {
            getCarts();
            getMessageCount();
            layCart.setRefreshing(false);
        });
        getMessageCount();
        return root;

    }

    @Override
    public void onStart() {
        super.onStart();
        // Subscribed here because onStop clears it, so the list follows the cart table again on
        // return from another screen.
        getCarts();
    }

    private void getCarts() {
        // subscribeOn affects the source wherever it sits in the chain, so the query still runs on
        // the io scheduler and results arrive on the main thread.
        compositeDisposable.add(cartLocalDataSource.getCarts()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(carts -> {
                    showCarts(carts);

                }));
    }

    private void showCarts(List<Cart> carts) {
        // Common.cartList is shared state; the callbacks below edit it at the position the adapter
        // reports, so that position must index this same list.
        Common.cartList = carts;
        checkCart();

        // A new adapter and click handler are built for every emitted list, replacing the previous
        // ones on rcCart.
        CartAdapter cartAdapter = new CartAdapter(getContext());
        cartAdapter.setCartClickHolder((position, cart, qty) -> {
            Log.i("MODIFIED", "onComplete: qty " + qty);

            // A positive qty updates the stored row, zero deletes the product, and a negative qty
            // matches neither branch and changes nothing. For example, qty 3 at position 1 runs
            // updateCart(id, 3); when that completes it sets Common.cartList[1] to 3 and redraws
            // only that row.
            if (qty > 0) {
                Log.i("MODIFIED", "onComplete: >0 ");

                cartLocalDataSource.updateCart(cart.getId(), qty)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(new CompletableObserver() {
                            @Override
                            public void onSubscribe(@NonNull Disposable d) {
                                compositeDisposable.add(d);
                            }

                            @Override
                            public void onComplete() {
                                Log.i("MODIFIED", "onComplete: completed");
                                Common.cartList.get(position).setQty(qty);
                                cartAdapter.notifyItemChanged(position);
                            }

                            @Override
                            public void onError(@NonNull Throwable e) {

                            }
                        });


            } else if (qty == 0) {
                Log.i("MODIFIED", "onComplete: ==0 ");

                // Deletion is keyed by the product id, whereas updateCart above uses the cart row
                // id.
                cartLocalDataSource.deleteCartByProdcutId(cart.getProduct_id())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(new CompletableObserver() {
                            @Override
                            public void onSubscribe(@NonNull Disposable d) {
                                compositeDisposable.add(d);
                            }

                            @Override
                            public void onComplete() {
                                // The row is removed from Common.cartList before checkCart runs,
                                // so deleting the last row shows the empty layout. The posted
                                // CartToActivityFragment carries the new size, for example 0 after
                                // deleting the only row, to EventBus subscribers.
                                Common.cartList.remove(position);
                                checkCart();
                                cartAdapter.notifyItemRemoved(position);
                                EventBus.getDefault().post(new CartToActivityFragment(true, Common.cartList.size()));
                            }

                            @Override
                            public void onError(@NonNull Throwable e) {

                            }
                        });

            }
        });
        rcCart.setAdapter(cartAdapter);
    }

    /**
     * Chooses a layout from Common.cartList, which must be non-null. An empty list hides layCart
     * and shows layEmp; any other size does the reverse.
     */
    final void checkCart() {
        if (Common.cartList.isEmpty()) {
            layCart.setVisibility(View.GONE);
            layEmp.setVisibility(View.VISIBLE);
        } else {
            layCart.setVisibility(View.VISIBLE);
            layEmp.setVisibility(View.GONE);
        }
    }

    /**
     * Requests the unread inbox count with the saved token. On success it stores the count in
     * Common.currentInboxCount and draws it as a round white badge, for example 4, or hides the
     * icon when the count is 0. An unsuccessful response leaves the icon unchanged, and errors go
     * to Common.apiError without a dialog.
     */
    private void getMessageCount() {
        compositeDisposable.add(myApi.getInboxCount(Common.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(getUserInboxCountResponse -> {
                    if (getUserInboxCountResponse.isSuccess()) {
                        Common.currentInboxCount = getUserInboxCountResponse.getInboxCount().getInboxCount();
                        imageView.setVisibility(View.VISIBLE);
                        if (getUserInboxCountResponse.getInboxCount().getInboxCount() > 0) {
                            imageView.setImageDrawable(TextDrawable.builder()
                                    .beginConfig()
                                    .textColor(getContext().getResources().getColor(R.color.colorPrimarySuperDark))
                                    .endConfig()
                                    .buildRound(String.valueOf(Common.currentInboxCount), Color.WHITE));
                        } else {
                            imageView.setVisibility(View.GONE);
                        }
                    }
                }, throwable ->
                        Common.apiError(null, getContext(), "Get QTY INBOX", throwable)));
    }

    @Override
    public void onResume() {
        super.onResume();
        // The count is requested on each resume as well as in onCreateView, so returning from
        // MessageActivity refreshes the badge.
        getMessageCount();
    }

    @Override
    public void onStop() {
        // clear disposes the current subscriptions but leaves the container usable, so onStart and
        // later calls can add new ones.
        compositeDisposable.clear();
        super.onStop();
    }
}
