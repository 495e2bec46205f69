/*
 * Shows a form to add a new address or edit the one selected in Common.currentAddress, validates
 * it, and sends it to the server through MyApi. onCreate pre-fills the fields when an address is
 * selected. The submit button trims and checks the four fields, then calls addAddress with id 0 or
 * updateAddress with the selected address's id. On a successful response the activity shows the
 * server message and finishes. Leaving by back, or after a successful update, clears
 * Common.currentAddress so the next open starts empty.
 */
package com.belviro.myorder.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belviro.myorder.R;
import com.belviro.myorder.interfaces.MyApi;
import com.belviro.myorder.models.AddAddressRequest;
import com.belviro.myorder.ui.dialog.MyProgress_Dialog;
import com.belviro.myorder.utils.Common;
import com.belviro.myorder.utils.MyActivity;

import es.dmoral.toasty.Toasty;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

public class AddAddressActivity extends MyActivity {

    @BindView(R.id.addAddressACt_etTitle)
    EditText etTitle;
    @BindView(R.id.addAddressACt_etName)
    EditText etName;
    @BindView(R.id.addAddressACt_etPhone)
    EditText etPhone;
    @BindView(R.id.addAddressACt_etAddress)
    EditText etAddress;

    /*
اینترفیس رابط آ ای
 */
    private MyApi myApi = Common.getApi();
    /*
     نگهدارنده تمام درخواست های سمت کاربر
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Created in onCreate and shown before each request; the success path dismisses it and the
     * error path passes it to Common.apiError.
     */
    private MyProgress_Dialog myProgress_dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_address);
        ButterKnife.bind(this);
        myProgress_dialog = new MyProgress_Dialog(this);
        if (Common.currentAddress != null)//اگر ادرس انتخاب شده باشد فیلد ها با مقادیر قبلی پر شوند
            fillFields();
    }

    private void fillFields() {
        etName.setText(Common.currentAddress.getReciverName());
        etPhone.setText(Common.currentAddress.getCellphone());
        etAddress.setText(Common.currentAddress.getAddress());
        etTitle.setText(Common.currentAddress.getSubject());

    }

    /**
     * clear() disposes pending requests but keeps the container usable, so requests added after
     * the activity restarts still work; a response that arrives after onStop is dropped.
     */
    @Override
    protected void onStop() {
        compositeDisposable.clear();
        super.onStop();
    }

    @OnClick(R.id.addAddressACt_btnSabt)
    void addAddressBtn() {
        String name = etName.getText().toString().trim();
        String title = etTitle.getText().toString().trim();
        String cellPhone = etPhone.getText().toString().trim();
        String address = etAddress.getText().toString().trim();

        if (isValid(name, title, cellPhone, address)) {
            if (Common.currentAddress == null)//اضافه کردن ادرس جدید
                addAddress(new AddAddressRequest(title, name, cellPhone, address, 0));
            else updateAddress(new AddAddressRequest(title, name, cellPhone, address, Common.currentAddress.getId()));
        }
    }

    private void updateAddress(AddAddressRequest request) {
        myProgress_dialog.show();
        // subscribeOn puts the request on the io scheduler wherever it sits in the chain, and
        // observeOn delivers both result lambdas on the main thread.
        compositeDisposable.add(myApi.updateAddress(Common.getToken(), request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(response -> {
                    myProgress_dialog.dismiss();
                    // On a non-success response the dialog closes and the form stays open, with no
                    // message shown.
                    if (response.isSuccess()) {
                        Toasty.success(this, response.getMessage()).show();
                        // Cleared before finish so the next open of the form adds a new address
                        // instead of editing this one.
                        Common.currentAddress = null;
                        finish();
                    }
                }, e -> {
                    Common.apiError(myProgress_dialog, this, "Add Address", e);
                }));
    }

    private void addAddress(AddAddressRequest request) {
        myProgress_dialog.show();
        compositeDisposable.add(myApi.addAddress(Common.getToken(), request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(response -> {
                    myProgress_dialog.dismiss();
                    if (response.isSuccess()) {
                        Toasty.success(this, response.getMessage()).show();
                        finish();
                    }
                }, e -> {
                    Common.apiError(myProgress_dialog, this, "Add Address", e);
                }));
    }

    private boolean isValid(String name, String title, String cellPhone, String address) {
        // Empty fields are checked first, so only one error toast appears per submit.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(title) || TextUtils.isEmpty(cellPhone) || TextUtils.isEmpty(address)) {
            Toasty.error(this, "بعضی از فیلدها خالی است.").show();
            return false;
        }
        // Accepts only 11-character numbers that start with 09: 09121234567 passes, while
        // 9121234567 (10 characters) and +989121234567 fail.
        if (!cellPhone.startsWith("09") || cellPhone.length() != 11) {

            Toasty.error(this, "شماره تلفن اشتباه وارد شده است.").show();
            return false;
        }
        return true;
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after super.onBackPressed, so backing out without saving does not leave the address
        // selected for the next open.
        Common.currentAddress = null;
    }
}
