/*
 * Form that either adds a new delivery address or updates the one held in Common.currentAddress.
 * When that shared address is set, onCreateView copies its fields into the form and submit sends
 * an update carrying its id; otherwise submit sends an add with id 0. Input is trimmed and
 * validated first, and a successful response shows the server message and navigates to the address
 * cart screen. The screen also refreshes the inbox badge on create and on resume, and all requests
 * share one CompositeDisposable cleared in onStop.
 */
package com.belviro.myorder.ui.fragments;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amulyakhare.textdrawable.TextDrawable;
import com.belviro.myorder.R;
import com.belviro.myorder.interfaces.MyApi;
import com.belviro.myorder.models.AddAddressRequest;
import com.belviro.myorder.ui.activity.MessageActivity;
import com.belviro.myorder.ui.dialog.MyProgress_Dialog;
import com.belviro.myorder.utils.Common;

import es.dmoral.toasty.Toasty;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

public class FrgAddAddressCart extends Fragment {

    @BindView(R.id.frgAddAddressCart_etName)
    EditText etName;

    @BindView(R.id.frgAddAddressCart_etTitle)
    EditText etTitle;

    @BindView(R.id.frgAddAddressCart_etPhone)
    EditText etPhone;

    @BindView(R.id.frgAddAddressCart_etAddress)
    EditText etAddress;

    /**
     * Inbox badge that getMessageCount shows with the count or hides when the count is zero.
     */
    @BindView(R.id.frgAddAddressCart_imgMessage)
    ImageView imgMessageCount;


    @OnClick(R.id.frgAddAddressCart_layMessage)
    void messageClick() {
        // Records this screen's name in shared state before the message screen opens.
        Common.lastPage = "frgAddAddressCart";
        startActivity(new Intent(getContext(), MessageActivity.class));

    }

    @OnClick(R.id.frgAddAddressCart_imgSearch)
    void searchClick() {

        Navigation.findNavController(getActivity(), R.id.nav_host_fragment).navigate(R.id.frgSearch);
    }

    /**
     * Created in the constructor and cleared, not disposed, in onStop, so it still accepts
     * requests after a resume.
     */
    private CompositeDisposable compositeDisposable;
    private MyApi myApi;
    private MyProgress_Dialog myProgress_dialog;

    @OnClick(R.id.frgAddAddressCart_btnSabt)
    void addAddressBtn() {
        // Trimming first means a field holding only spaces counts as empty.
        String name = etName.getText().toString().trim();
        String subject = etTitle.getText().toString().trim();
        String phone = etPhone.getText().toString().trim();
        String address = etAddress.getText().toString().trim();

        if (isValid(name, subject, phone, address)) {
            // The shared address picks the mode: null sends an add with id 0, otherwise the update
            // carries that address's id; the request's argument order is subject, name, phone,
            // address, id.
            if (Common.currentAddress == null) {
                addAddress(new AddAddressRequest(subject, name, phone, address, 0));
            } else {
                updateAddress(new AddAddressRequest(subject, name, phone, address, Common.currentAddress.getId()));
            }
        }
    }

    /**
     * Checks run in order and stop at the first failure, showing one error toast: first any empty
     * field, then the phone format.
     */
    private boolean isValid(String name, String subject, String phone, String address) {
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(subject) || TextUtils.isEmpty(phone) || TextUtils.isEmpty(address)) {
            Toasty.error(getContext(), "بعضی از فیلدها خالی است.").show();
            return false;
        } else if (!phone.startsWith("09") || phone.length() != 11) {
            Toasty.error(getContext(), "شماره تلفن اشتباه وارد شده است.").show();
            return false;
        }
        return true;
    }

    /**
     * Same flow as addAddress but calls updateAddress; the dialog closes on any response, and only
     * a successful one shows its message and moves to the address cart.
     */
    private void updateAddress(AddAddressRequest addAddressRequest) {
        myProgress_dialog.show();
        compositeDisposable.add(myApi.updateAddress(Common.getToken(), addAddressRequest)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(simpleResponse -> {
                    myProgress_dialog.dismiss();
                    if (simpleResponse.isSuccess()) {
                        Toasty.success(getContext(), simpleResponse.getMessage()).show();
                        Navigation.findNavController(getActivity(), R.id.nav_host_fragment).navigate(R.id.frgAddressCart);
                    }
                }, throwable -> Common.apiError(myProgress_dialog, getContext(), "Add Address", throwable)));

    }

    /**
     * Sends a new address; the dialog shown here is passed to Common.apiError if the call fails.
     */
    private void addAddress(AddAddressRequest addAddressRequest) {
        myProgress_dialog.show();
        compositeDisposable.add(myApi.addAddress(Common.getToken(), addAddressRequest)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(simpleResponse -> {
                    myProgress_dialog.dismiss();
                    if (simpleResponse.isSuccess()) {
                        Toasty.success(getContext(), simpleResponse.getMessage()).show();
                        Navigation.findNavController(getActivity(), R.id.nav_host_fragment).navigate(R.id.frgAddressCart);
                    }
                }, throwable -> Common.apiError(myProgress_dialog, getContext(), "Add Address", throwable)));

    }

    /**
     * Disposable container and API client exist from construction, before any lifecycle callback
     * uses them.
     */
    public FrgAddAddressCart() {
        compositeDisposable = new CompositeDisposable();
        myApi = Common.getApi();
    }

    public static FrgAddAddressCart newInstance() {
        Bundle args = new Bundle();
        FrgAddAddressCart fragment = new FrgAddAddressCart();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        super.onCreateView(layoutInflater, viewGroup, savedInstanceState);
        // The view must be inflated and bound before fillFields, which writes into the bound
        // EditTexts.
        View view = layoutInflater.inflate(R.layout.frg_add_address_cart, viewGroup, false);
        ButterKnife.bind(this, view);
        myProgress_dialog = new MyProgress_Dialog(getContext());
        // Prefills only in edit mode, so an add form opens empty.
        if (Common.currentAddress != null) {
            fillFields();
        }
        getMessageCount();
        return view;
    }

    /**
     * Same badge logic as the about screen: success with count 0 hides the image, a nonzero count
     * draws it as a round badge, and an unsuccessful response leaves it unchanged.
     */
    private void getMessageCount() {
        compositeDisposable.add(myApi.getInboxCount(Common.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(getInboxCountResponse -> {
                    if (getInboxCountResponse.isSuccess()) {
                        imgMessageCount.setVisibility(View.VISIBLE);
                        Common.currentInboxCount = getInboxCountResponse.getInboxCount().getInboxCount();
                        if (getInboxCountResponse.getInboxCount().getInboxCount() != 0) {
                            TextDrawable drawable = TextDrawable.builder()
                                    .beginConfig()
                                    .textColor(getContext().getResources().getColor(R.color.colorPrimarySuperDark))
                                    .endConfig()
                                    .buildRound(String.valueOf(Common.currentInboxCount), Color.WHITE);
                            imgMessageCount.setImageDrawable(drawable);
                        } else
                            imgMessageCount.setVisibility(View.GONE);
                    }
                }, throwable -> Common.apiError(null, getContext(), "Get QTY INBOX", throwable)));
    }

    private void fillFields() {
        // Copies receiver name, cellphone, address text and subject from the shared address into
        // their inputs.
        etName.setText(Common.currentAddress.getReciverName());
        etPhone.setText(Common.currentAddress.getCellphone());
        etAddress.setText(Common.currentAddress.getAddress());
        etTitle.setText(Common.currentAddress.getSubject());
    }

    @Override
    public void onStop() {
        compositeDisposable.clear();
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        // Clearing the shared address once the form is left, not when another screen covers it,
        // means the next opening starts as an add form unless the caller sets the address again.
        Common.currentAddress = null;
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        // Refreshes the badge each time the form becomes visible again, for example after
        // returning from the message screen.
        super.onResume();
        getMessageCount();
    }
}
