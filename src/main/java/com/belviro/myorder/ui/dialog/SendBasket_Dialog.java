package com.belviro.myorder.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.annimon.stream.Stream;
import com.belviro.myorder.R;
import com.belviro.myorder.database.MyDatabase;
import com.belviro.myorder.database.cart.CartLocalDataSource;
import com.belviro.myorder.interfaces.MyApi;
import com.belviro.myorder.interfaces.MyClickHolder;
import com.belviro.myorder.models.BasketStatus;
import com.belviro.myorder.models.CartItem;
import com.belviro.myorder.models.CreateBasketRequest;
import com.belviro.myorder.models.SendBasketMessageRequest;
import com.belviro.myorder.ui.adapters.MySpinnerAdapter;
import com.belviro.myorder.utils.Common;
import com.belviro.myorder.utils.MyDialog;

import es.dmoral.toasty.Toasty;

import io.reactivex.CompletableObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Places the cart's order to one address when the discount module is on: the user picks a basket
 * status and writes a message. Confirming creates the basket from Common.cartList, sends the
 * message with the chosen status as its type, empties the local cart table and calls the click
 * holder.
 */
public class SendBasket_Dialog extends MyDialog {

    /**
     * binding
     */
    @BindView(R.id.sendBasketDialog_spStatus)
    Spinner spStatus;
    @BindView(R.id.sendBasketDialog_etMessage)
    EditText etMessage;

    @OnClick(R.id.sendBasketDialog_btnCancel)
    void cancelButton() {
        dismiss();
    }

    /**
     * Nothing is sent until the statuses have arrived, since the message type is the chosen one.
     */
    @OnClick(R.id.sendBasketDialog_btnSend)
    void sendButton() {
        if (spStatus.getSelectedItem() == null) {
            Toasty.normal(getContext(), "در حال دریافت اطلاعات").show();
            return;
        }
        createBasket();
    }

    /**
     * fields
     */
    private MyClickHolder myClickHolder;
    /**
     * Index of the address in Common.currentAddressList.
     */
    private final int position;
    private MyProgress_Dialog myProgress_dialog;
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    private MyApi myApi = Common.getApi();

    /**
     * Optional: the caller learns through it that the order went. The dialog closes itself either
     * way.
     */
    public void setMyClickHolder(MyClickHolder myClickHolder) {
        this.myClickHolder = myClickHolder;
    }

    public SendBasket_Dialog(Context context, int position) {
        super(context);
        this.position = position;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_send_basket);
        ButterKnife.bind(this);
        myProgress_dialog = new MyProgress_Dialog(getContext());
        getBasketStatus();
    }

    private void getBasketStatus() {
        myProgress_dialog.show();
        compositeDisposable.add(myApi.getBasketStatus(Common.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    myProgress_dialog.dismiss();
                    if (response.isSuccess()) {
                        showBasketStatus(response.getBasketStatusList());
                    }
                }, error -> Common.apiError(myProgress_dialog, getContext(), "Get Basket Status", error)));
    }

    private void showBasketStatus(List<BasketStatus> basketStatusList) {
        // The closed spinner shows a status through dialog_send_basket_status; the open list uses
        // MySpinnerAdapter's item_basket_status rows.
        spStatus.setAdapter(new MySpinnerAdapter(getContext(), R.layout.dialog_send_basket_status, basketStatusList));
    }

    /**
     * As FrgAddressCart does with the discount module off: each cart row becomes a CartItem of
     * product id and quantity, for the address at position.
     */
    private void createBasket() {
        List<CartItem> cartItems = new ArrayList<>();
        Stream.of(Common.cartList)
                .forEach(cart -> cartItems.add(new CartItem(cart.getProduct_id(), cart.getQty())));
        CreateBasketRequest createBasketRequest = new CreateBasketRequest(Common.currentAddressList.get(position).getId(), cartItems);
        Log.i("BASKET", "createBasket: " + createBasketRequest.toString());
        myProgress_dialog.show();
        compositeDisposable.add(myApi.createBascket(Common.getToken(), createBasketRequest)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(response -> {
                    if (response.isSuccess()) {
                        Toasty.success(getContext(), response.getMessage()).show();
                        sendBasketMessage();
                    } else {
                        myProgress_dialog.dismiss();
                        Toasty.error(getContext(), response.getMessage()).show();
                    }
                }, error -> Common.apiError(myProgress_dialog, getContext(), "Create Basket", error)));
    }

    /**
     * Sent after the basket exists; its type is the id of the chosen status. The basket is already
     * placed, so the cart is emptied whatever the message's outcome, and a second confirm cannot
     * order it twice.
     */
    private void sendBasketMessage() {
        BasketStatus basketStatus = (BasketStatus) spStatus.getSelectedItem();
        compositeDisposable.add(myApi.sendBasketMessage(Common.getToken(), new SendBasketMessageRequest(etMessage.getText().toString().trim(), basketStatus.getId()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(response -> {
                    myProgress_dialog.dismiss();
                    if (!response.isSuccess()) {
                        Toasty.normal(getContext(), response.getMessage()).show();
                    }
                    deleteCart();
                }, error -> {
                    Common.apiError(myProgress_dialog, getContext(), "Send Basket Message", error);
                    deleteCart();
                }));
    }

    private void deleteCart() {
        CartLocalDataSource cartLocalDataSource = new CartLocalDataSource(MyDatabase.getInstance(getContext()).cartDao());
        cartLocalDataSource.deleteAllCart()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onComplete() {
                        if (myClickHolder != null) {
                            myClickHolder.onClick(null, position);
                        }
                        dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    @Override
    protected void onStop() {
        // clear disposes the pending requests so their callbacks stop running.
        compositeDisposable.clear();
        super.onStop();
    }
}
