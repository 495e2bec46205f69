/*
 * Lists the user's saved addresses during checkout and places the order for the row that is
 * tapped. Each resume reloads the addresses; showAddress puts the first three into
 * Common.currentAddressList, or seeAll puts all of them there, and every row click uses its
 * position as an index into that list. Tapping a row runs setOrder, where a discount check either
 * opens SendBasket_Dialog or goes straight to createBasket. createBasket sends the cart, and
 * deleteCart then empties the local cart and shared state before moving to order history. Rows can
 * also be deleted after confirmation or opened for editing.
 */
package com.belviro.myorder.ui.fragments;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amulyakhare.textdrawable.TextDrawable;
import com.annimon.stream.Stream;
import com.belviro.myorder.R;
import com.belviro.myorder.database.MyDatabase;
import com.belviro.myorder.database.cart.CartLocalDataSource;
import com.belviro.myorder.interfaces.MyApi;
import com.belviro.myorder.models.Address;
import com.belviro.myorder.models.CartItem;
import com.belviro.myorder.models.CartToActivityFragment;
import com.belviro.myorder.models.CreateBasketRequest;
import com.belviro.myorder.models.PageController;
import com.belviro.myorder.ui.activity.MessageActivity;
import com.belviro.myorder.ui.adapters.Address_Adapter;
import com.belviro.myorder.ui.dialog.Base_Dialog;
import com.belviro.myorder.ui.dialog.MyProgress_Dialog;
import com.belviro.myorder.ui.dialog.SendBasket_Dialog;
import com.belviro.myorder.utils.Common;

import es.dmoral.toasty.Toasty;

import io.reactivex.CompletableObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

public class FrgAddressCart extends Fragment {
    private MyApi myApi = Common.getApi();
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    @BindView(R.id.addressAct_rcMain)
    RecyclerView rcMain;
    @BindView(R.id.frgAddressCart_tvSeeAll)
    TextView tvSeeAll;
    @BindView(R.id.addressAct_imgMessage)
    ImageView imgMessageCount;
    private MyProgress_Dialog myProgress_dialog;
    /**
     * Replaced by a new instance in showAddress and in seeAll; deleteAddress notifies whichever
     * instance is current.
     */
    private Address_Adapter address_adapter;
    /**
     * Full list from the last successful load, null until then. Common.currentAddressList is
     * either this list or a three-item view of it.
     */
    private List<Address> addressList;

    @OnClick(R.id.addressAct_layMessage)
    void messageClick() {
        // Records this screen in Common.lastPage before opening the inbox activity.
        Common.lastPage = "frgAddressCart";
        startActivity(new Intent(getContext(), MessageActivity.class));
    }

    @OnClick(R.id.addressAct_imgSearvh)
    void searchClick() {
        Navigation.findNavController(getActivity(), R.id.nav_host_fragment).navigate(R.id.frgSearch);
    }

    /**
     * Swaps in the full list. Tapping an address places the order for it, as in showAddress.
     */
    @OnClick(R.id.frgAddressCart_tvSeeAll)
    void seeAll() {
        // From here on, deleting a row removes it from addressList itself, because both names
        // refer to the same list.
        Common.currentAddressList = addressList;
        address_adapter = new Address_Adapter(getContext());
        address_adapter.setMyClickHolder((view, position) -> {
            if (view.getId() == R.id.itemAddress_btnDelete) {
                Base_Dialog base_dialog = new Base_Dialog(getContext(), "حذف آدرس", "نسبت به حذف آدرس مطمئن هستید؟");
                base_dialog.setMyClickHolder((v, which) -> {
                    // Only which == 1 deletes the address; the dialog is dismissed for every
                    // choice.
                    if (which == 1) {
                        deleteAddress(position);
                    }
                    base_dialog.dismiss();
                });
                base_dialog.show();
            } else if (view.getId() == R.id.itemAddress_layMain) {
                setOrder(position);
            } else if (view.getId() == R.id.itemAddress_btnEdit) {
                // Editing from the full list marks the address in Common.currentAddress, sets
                // lastPage and posts a PageController event instead of navigating from here.
                Common.currentAddress = Common.currentAddressList.get(position);
                Common.lastPage = "frgAddressManger";
                EventBus.getDefault().post(new PageController("frgAddAddressManger"));
            }
        });
        rcMain.setAdapter(address_adapter);
    }

    @OnClick(R.id.addressAct_btnAddAddress)
    void addAddress() {
        // Sets lastPage before opening the add form for the cart.
        Common.lastPage = "frgAddressCart";
        Navigation.findNavController(getActivity(), R.id.nav_host_fragment).navigate(R.id.frgAddAddressCart);
    }

    public FrgAddressCart() {
    }

    public static FrgAddressCart newInstance() {
        Bundle args = new Bundle();

        FrgAddressCart fragment = new FrgAddressCart();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.frg_address_cart, container, false);
        ButterKnife.bind(this, view);
        // Created with the view, before onResume first shows it.
        myProgress_dialog = new MyProgress_Dialog(getContext());
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloaded on each resume, so addresses added or edited on the form appear when the user
        // comes back.
        getAddresses();
        getMessageCount();
    }

    /**
     * Same badge logic as on the address form: a nonzero count gives a round badge with the
     * number, 0 hides the image, and a response without success changes nothing.
     */
    private void getMessageCount() {

        compositeDisposable.add(myApi.getInboxCount(Common.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(userInboxCountResponse -> {
                    if (userInboxCountResponse.isSuccess()) {
                        imgMessageCount.setVisibility(View.VISIBLE);
                        Common.currentInboxCount = userInboxCountResponse.getInboxCount().getInboxCount();
                        if (userInboxCountResponse.getInboxCount().getInboxCount() != 0) {
                            TextDrawable drawable = TextDrawable.builder().beginConfig()
                                    .textColor(getContext().getResources().getColor(R.color.colorPrimarySuperDark))
                                    .endConfig()
                                    .buildRound(String.valueOf(Common.currentInboxCount), Color.WHITE);
                            imgMessageCount.setImageDrawable(drawable);
                        } else {
                            imgMessageCount.setVisibility(View.GONE);
                        }
                    }
                }, throwable -> {
                    Common.apiError(null, getContext(), "Get QTY INBOX", throwable);
                }));
    }


    private void getAddresses() {
        // Shown until the list arrives; on error the dialog goes to Common.apiError.
        myProgress_dialog.show();

        compositeDisposable.add(myApi.getUserAddresses(Common.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(getAddressResponse -> {
                    myProgress_dialog.dismiss();
                    if (getAddressResponse.isSuccess) {
                        // The full list is kept before showAddress cuts the shared list down to
                        // three rows.
                        addressList = getAddressResponse.getAddresses();
                        showAddress(getAddressResponse.getAddresses());
                    }

                }, throwable -> {
                    Common.apiError(myProgress_dialog, getContext(), "Get Address", throwable);
                }));
    }

    private void showAddress(List<Address> addresses) {
        // Example: with 5 addresses the shared list becomes rows 0 to 2 and "See all" appears;
        // with 3 or fewer the whole list is used.
        if (addresses.size() > 3)
            Common.currentAddressList = addresses.subList(0, 3);
        else
            Common.currentAddressList = addresses;
        // INVISIBLE rather than GONE, so the hidden link still takes up its space in the layout.
        tvSeeAll.setVisibility(addresses.size() > 3 ? View.VISIBLE : View.INVISIBLE);
        address_adapter = new Address_Adapter(getContext());
        address_adapter.setMyClickHolder((view, position) -> {
            if (view.getId() == R.id.itemAddress_btnDelete) {
                Base_Dialog base_dialog = new Base_Dialog(Objects.requireNonNull(getContext()), "حذف آدرس", "نسبت به حذف آدرس مطمئن هستید؟");
                base_dialog.setMyClickHolder((v, which) -> {
                    if (which == 1) {
                        deleteAddress(position);
                    }
                    base_dialog.dismiss();
                });
                base_dialog.show();
            } else if (view.getId() == R.id.itemAddress_layMain) {
                setOrder(position);
            } else if (view.getId() == R.id.itemAddress_btnEdit) {
                // Editing from the short list marks the address and navigates straight to the
                // cart's add form, which then shows it for editing.
                Common.currentAddress = Common.currentAddressList.get(position);
                Navigation.findNavController(getActivity(), R.id.nav_host_fragment).navigate(R.id.frgAddAddressCart);
            }
        });
        rcMain.setAdapter(address_adapter);
    }

    /**
     * Checks discount status before ordering. The dialog is shown here and dismissed when the
     * check answers, and a check without success does nothing more.
     */
    private void setOrder(int position) {
        myProgress_dialog.show();
        compositeDisposable.add(myApi.checkDiscount(Common.getToken())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(checkDiscountResponse -> {
                    myProgress_dialog.dismiss();
                    if (checkDiscountResponse.isSuccess) {
                        // With the discount module on, SendBasket_Dialog gets the position; its
                        // click posts CartToActivityFragment(true, 0) and moves to order history
                        // without calling createBasket.
                        if (checkDiscountResponse.getDiscountModel().isDiscountModule) {
                            SendBasket_Dialog sendBasket_dialog = new SendBasket_Dialog(Objects.requireNonNull(getContext()), position);
                            sendBasket_dialog.setMyClickHolder((view, pos) -> {

                                EventBus.getDefault().post(new CartToActivityFragment(true, 0));
                                Navigation.findNavController((Activity) getContext(), R.id.nav_host_fragment).navigate(R.id.frgOrderHistory);
                                sendBasket_dialog.dismiss();
                            });
                            sendBasket_dialog.show();
                        } else {
                            // Without the discount module, the order is sent at once for the
                            // tapped position.
                            createBasket(position);
                        }
                    }
                }, throwable -> {
                    Common.apiError(myProgress_dialog, getContext(), "check discount", throwable);
                }));
    }

    private void createBasket(int position) {
        // Each entry of Common.cartList becomes a CartItem that holds only its product id and
        // quantity; for example, two cart rows give a request with two items plus the chosen
        // address's id.
        List<CartItem> cartItems = new ArrayList<>();
        Stream.of(Common.cartList)
                .forEach(cart -> {
                    cartItems.add(new CartItem(cart.getProduct_id(), cart.getQty()));
                });
        // position indexes Common.currentAddressList, the same list whose rows the user saw and
        // tapped.
        CreateBasketRequest createBasketRequest = new CreateBasketRequest(Common.currentAddressList.get(position).getId(), cartItems);
        Log.i("BASKET", "createBasket: " + createBasketRequest.toString());
        compositeDisposable.add(myApi.createBascket(Common.getToken(), createBasketRequest)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                        simpleResponse -> {
                            myProgress_dialog.dismiss();
                            // On success the local cart is emptied; on failure the server's
                            // message appears as an error toast and the cart is kept.
                            if (simpleResponse.isSuccess()) {
                                Toasty.success(getContext(), simpleResponse.getMessage()).show();
                                deleteCart();
                            } else {
                                Toasty.error(Objects.requireNonNull(getContext()), simpleResponse.getMessage()).show();
                            }
                        },
                        throwable -> {
                            Common.apiError(myProgress_dialog, getContext(), "Create Basket", throwable);
                        }));

    }

    private void deleteCart() {
        // The cart lives in the local database through this DAO-backed source, separate from the
        // copy held in Common.cartList.
        CartLocalDataSource cartLocalDataSource = new CartLocalDataSource(MyDatabase.getInstance(getActivity()).cartDao());
        cartLocalDataSource.deleteAllCart()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Adding the subscription to compositeDisposable lets onStop cancel a
                        // deletion that is still running.
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onComplete() {
                        Common.currentAddressList = null;
                        Common.cartList = null;
                        Common.lastPage = "frgCart";
                        Common.currentOrderList = null;
                        EventBus.getDefault().post(new CartToActivityFragment(true, 0));
                        Navigation.findNavController(getActivity(), R.id.nav_host_fragment).navigate(R.id.frgOrderHistory);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    /**
     * position is an index into Common.currentAddressList, which is removed in place and then
     * redrawn.
     */
    private void deleteAddress(int position) {
        myProgress_dialog.show();

        // The id is read from the shared list at the confirmed position when the request starts.
        compositeDisposable.add(myApi.deleteAddress(Common.getToken(), Common.currentAddressList.get(position).getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(simpleResponse -> {
                    // The toast type follows the result, and both kinds show the server's message.
                    myProgress_dialog.dismiss();
                    (simpleResponse.isSuccess() ? Toasty.success(getContext(), simpleResponse.getMessage())
                            : Toasty.error(getContext(), simpleResponse.getMessage())).show();
                    if (simpleResponse.isSuccess()) {
                        // Shifts later positions down by one, in addressList too when the three
                        // rows are its subList. notifyDataSetChanged below rebinds every row, so
                        // handlers see the new indices. "See all" stays while more than three
                        // are left.
                        Common.currentAddressList.remove(position);
                        if (addressList.size() <= 3) {
                            tvSeeAll.setVisibility(View.INVISIBLE);
                        }
                        address_adapter.notifyDataSetChanged();
                    }
                }, throwable -> {
                    Common.apiError(myProgress_dialog, getContext(), "DeletAddres", throwable);
                }));
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cancels the address, discount, basket, delete and badge requests still pending, and any
        // cart deletion in progress, so their handlers do not run after the fragment stops.
        compositeDisposable.clear();
    }
}
