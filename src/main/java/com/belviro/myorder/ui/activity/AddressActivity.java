/*
 * Lists the user's saved addresses and lets the user add, edit, delete or pick one. Each onResume
 * refetches the list, so changes made in AddAddressActivity appear on return. showAddress stores
 * the list in Common.currentAddressList and installs a new adapter whose click handler dispatches
 * on the clicked view's id. Editing passes the chosen address to AddAddressActivity through
 * Common.currentAddress, and picking an address opens SendBasket_Dialog with its position.
 * Deleting asks for confirmation, then removes the entry from the shared list once the server
 * reports success.
 */
package com.belviro.myorder.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belviro.myorder.R;
import com.belviro.myorder.interfaces.MyApi;
import com.belviro.myorder.interfaces.MyClickHolder;
import com.belviro.myorder.models.Address;
import com.belviro.myorder.ui.adapters.Address_Adapter;
import com.belviro.myorder.ui.dialog.Base_Dialog;
import com.belviro.myorder.ui.dialog.MyProgress_Dialog;
import com.belviro.myorder.ui.dialog.SendBasket_Dialog;
import com.belviro.myorder.utils.Common;
import com.belviro.myorder.utils.MyActivity;

import es.dmoral.toasty.Toasty;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class AddressActivity extends MyActivity {
    @BindView(R.id.addressAct_rcMain)
    RecyclerView rcMain;
/**
 * Replaced by a new instance on every successful fetch; deleteAddress notifies whichever instance
 * is current.
 */
private Address_Adapter address_adapter;
    private MyApi myApi = Common.getApi();
    /*
     نگهدارنده تمام درخواست های سمت کاربر
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    private MyProgress_Dialog myProgress_dialog;

    @OnClick(R.id.addressAct_imgSearvh)
    void searchButton() {
        startActivity(new Intent(this, SearchActivity.class));
    }

    @OnClick(R.id.addressAct_btnAddAddress)
    void addAddress() {
        startActivity(new Intent(this, AddAddressActivity.class));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.frg_address_cart);
        ButterKnife.bind(this);
        myProgress_dialog = new MyProgress_Dialog(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here rather than in onCreate reloads the list each time the screen returns to
        // the foreground.
        getAddresses();
    }



    private void getAddresses() {
        myProgress_dialog.show();
        compositeDisposable.add(myApi.getUserAddresses(Common.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    myProgress_dialog.dismiss();
                    // On a non-success response the dialog closes and the previous list, if any,
                    // stays shown.
                    if (response.isSuccess) {
                        showAddress(response.getAddresses());
                    }
                }, error -> {
                    Common.apiError(myProgress_dialog, this, "Get Address", error);
                }));
    }
    private void showAddress(List<Address> currentAddressList) {
        // Stored in Common so the delete and edit handlers here look entries up by position in
        // this shared list.
        Common.currentAddressList = currentAddressList;
        address_adapter = new Address_Adapter(this);
        address_adapter.setMyClickHolder((view, position) -> {
            if (view.getId() == R.id.itemAddress_btnDelete) {
                Base_Dialog dialog = new Base_Dialog(this, "حذف آدرس", "نسبت به حذف آدرس مطمئن هستید؟");
                dialog.setMyClickHolder(new MyClickHolder() {
                    @Override
                    public void onClick(View view, int which) {
                        // Only a value of 1 from the dialog deletes; any other value just closes
                        // it.
                        if (which == 1) {
                            deleteAddress(position);
                        }
                        dialog.dismiss();
                    }
                });
                dialog.show();
            } else if (view.getId() == R.id.itemAddress_layMain) {
                /*
                نمایش کادر پرداخت
                 */
                new SendBasket_Dialog(this, position).show();

            } else if (view.getId() == R.id.itemAddress_btnEdit) {
                /*
                باز کردن صفحه ویرایش ادرس
                 */
                Common.currentAddress = Common.currentAddressList.get(position);
                // Common.currentAddress is set first because AddAddressActivity reads it in
                // onCreate to pre-fill its fields and to send an update instead of an add.
                startActivity(new Intent(AddressActivity.this, AddAddressActivity.class));
            }
        });
        rcMain.setAdapter(address_adapter);
    }
    /*
    حذف یک ادرس از لیست من
     */
    final void deleteAddress(int position) {
        myProgress_dialog.show();
        // The id is read from the shared list at the clicked position when the request is built,
        // and the same position is removed on success.
        compositeDisposable.add(myApi.deleteAddress(Common.getToken(), Common.currentAddressList.get(position).getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    myProgress_dialog.dismiss();
                    // The server message is shown whether or not the delete succeeded, as an error
                    // when it did not.
                    (response.isSuccess() ? Toasty.success(this, response.getMessage())
                            : Toasty.error(this, response.getMessage())).show();
                    if (response.isSuccess()) {
                        Common.currentAddressList.remove(position);
                        address_adapter.notifyDataSetChanged();
                    }
                }, error -> {
                    Common.apiError(myProgress_dialog, this, "DeletAddres", error);

                }));

    }

    @Override
    protected void onStop() {
        // clear() cancels pending fetch or delete requests when the screen stops, so their
        // callbacks do not run after that.
        super.onStop();
        compositeDisposable.clear();
    }
}
