/*
 * Shows a form for adding a saved address or editing one, with the mode taken from the shared
 * Common.currentAddress. When it is null, submitting sends an add request with id 0. When it is
 * set, onResume copies its values into the form and submitting sends an update that carries its
 * id, and onDestroyView clears it so that the next visit is an add. Each resume also refreshes the
 * unread-message badge. Requests run on the io scheduler, deliver results on the main thread and
 * are tracked in compositeDisposable, which onStop clears.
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

import androidx.annotation.Nullable;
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

public class FrgAddAddressManager extends Fragment {
    @BindView(R.id.frgAddAddressManager_etTitle)
    EditText etTitle;
    @BindView(R.id.frgAddAddressManager_etName)
    EditText etName;
    @BindView(R.id.frgAddAddressManager_etPhone)
    EditText etPhone;
    @BindView(R.id.frgAddAddressManager_etAddress)
    EditText etAddress;
    @BindView(R.id.frgAddAddressManager_imgMessage)
    ImageView imageView;
    /**
     * Shared API client from Common; every request below also passes Common.getToken().
     */
    private MyApi myApi = Common.getApi();
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Created in onCreateView, so it exists before any click or onResume can show it.
     */
    private MyProgress_Dialog myProgress_dialog;

    public FrgAddAddressManager() {
    }

    @OnClick(R.id.frgAddAddressManager_imgSearch)
    void searchBuon() {
        Navigation.findNavController(getActivity(), R.id.nav_host_fragment).navigate(R.id.frgSearch);
    }

    @OnClick(R.id.addressManager_layMessage)
    void messageButton() {
        // Records this form in Common.lastPage before opening the inbox activity.
        Common.lastPage = "frgAddAddressManger";
        startActivity(new Intent(getContext(), MessageActivity.class));
    }

    @OnClick(R.id.frgAddAddressManager_btnSabt)
    void addAddressBtn() {
        // All four inputs are trimmed first, so a field that holds only spaces counts as empty in
        // isValid.
        String reciverName = etName.getText().toString().trim();
        String title = etTitle.getText().toString().trim();
        String phone = etPhone.getText().toString().trim();
        String address = etAddress.getText().toString().trim();

        // The id in the request tells the two calls apart: 0 for a new address, otherwise the id
        // of the address being edited.
        if (isValid(reciverName, title, phone, address)) {
            if (Common.currentAddress == null) {
                addAddress(new AddAddressRequest(title, reciverName, phone, address, 0));
            } else {
                updateAddress(new AddAddressRequest(title, reciverName, phone, address, Common.currentAddress.getId()));
            }
        }
    }

    /**
     * Checks the rules in order and stops at the first failure with an error toast, so at most one
     * message appears and empty fields are reported before the phone rule.
     */
    private boolean isValid(String reciverName, String title, String phone, String address) {
        if (TextUtils.isEmpty(reciverName) || TextUtils.isEmpty(title) || TextUtils.isEmpty(phone) || TextUtils.isEmpty(address)) {
            Toasty.error(getContext(), "بعضی از فیلدها خالی است.").show();
            return false;
        }
        // The phone must be exactly 11 characters long and begin with "09": "09" followed by nine
        // more characters passes, while a 10-character value such as "0912345678" fails on length.
        if (!phone.startsWith("09") || phone.length() != 11) {
            Toasty.error(getContext(), "شماره تلفن اشتباه وارد شده است.").show();
            return false;
        }
        return true;
    }


    /**
     * Asks the server for the unread inbox count and stores it in Common.currentInboxCount. A
     * count of 4, for example, becomes a round white badge with a dark 4, and a count of 0 hides
     * the badge. A response without success leaves the badge as it was, and errors go to
     * Common.apiError with no dialog to close.
     */
    private void getMessageCount() {

        compositeDisposable.add(myApi.getInboxCount(Common.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(userInboxCountResponse -> {
                    if (userInboxCountResponse.isSuccess()) {
                        imageView.setVisibility(View.VISIBLE);
                        Common.currentInboxCount = userInboxCountResponse.getInboxCount().getInboxCount();
                        if (userInboxCountResponse.getInboxCount().getInboxCount() != 0) {
                            TextDrawable drawable = TextDrawable.builder().beginConfig()
                                    .textColor(getContext().getResources().getColor(R.color.colorPrimarySuperDark))
                                    .endConfig()
                                    .buildRound(String.valueOf(Common.currentInboxCount), Color.WHITE);
                            imageView.setImageDrawable(drawable);
                        } else {
                            imageView.setVisibility(View.GONE);
                        }
                    }
                }, throwable -> {
                    Common.apiError(null, getContext(), "Get QTY INBOX", throwable);
                }));
    }

    private void updateAddress(AddAddressRequest addAddressRequest) {
        // The dialog is shown before subscribing and dismissed in the success handler; on error it
        // is passed to Common.apiError.
        myProgress_dialog.show();
        compositeDisposable.add(myApi.updateAddress(Common.getToken(), addAddressRequest)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(simpleResponse -> {
                    myProgress_dialog.dismiss();
                    // A response without success only closes the dialog: no toast appears and the
                    // form stays open with its input.
                    if (simpleResponse.isSuccess()) {
                        Toasty.normal(getContext(), simpleResponse.getMessage()).show();
                        Navigation.findNavController(getActivity(), R.id.nav_host_fragment).navigate(R.id.frgAddressManger);
                    }
                }, throwable -> {
                    Common.apiError(myProgress_dialog, getContext(), "Add Address", throwable);
                }));
    }

    private void addAddress(AddAddressRequest addAddressRequest) {
        // Same flow as updateAddress, but uses the add endpoint; on success it shows the server's
        // message and returns to the address list.
        myProgress_dialog.show();

        compositeDisposable.add(myApi.addAddress(Common.getToken(), addAddressRequest)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(simpleResponse -> {
                    myProgress_dialog.dismiss();
                    if (simpleResponse.isSuccess()) {
                        Toasty.normal(getContext(), simpleResponse.getMessage()).show();
                        Navigation.findNavController(getActivity(), R.id.nav_host_fragment).navigate(R.id.frgAddressManger);
                    }
                }, throwable -> {
                    Common.apiError(myProgress_dialog, getContext(), "Add Address", throwable);
                }));
    }

    /**
     * Factory with an empty arguments bundle; nothing in this fragment reads its arguments.
     */
    public static FrgAddAddressManager newInstance() {
        Bundle args = new Bundle();
        FrgAddAddressManager fragment = new FrgAddAddressManager();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.frg_add_address_manager, container, false);
        // Binds the @BindView fields and @OnClick handlers to this layout, so they are valid only
        // after this line.
        ButterKnife.bind(this, view);
        myProgress_dialog = new MyProgress_Dialog(getContext());
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including a return from the inbox activity, so the badge shows the
        // latest count.
        getMessageCount();
        // Refills the fields on every resume from Common.currentAddress, replacing any typed text,
        // also on return from another screen such as the inbox.
        if (Common.currentAddress != null) {
            fillFields();
        }
    }

    /**
     * Maps the stored address onto the form: subject goes to the title field and cellphone to the
     * phone field. Common.currentAddress must be non-null, which onResume checks.
     */
    private void fillFields() {
        etName.setText(Common.currentAddress.getReciverName());
        etPhone.setText(Common.currentAddress.getCellphone());
        etAddress.setText(Common.currentAddress.getAddress());
        etTitle.setText(Common.currentAddress.getSubject());
    }

    @Override
    public void onStop() {
        // clear disposes pending requests so their handlers do not run on a stopped fragment, but
        // it leaves the container usable for requests added after the next onResume.
        compositeDisposable.clear();
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        // Ends edit mode once the form is left, not when another screen covers it. The next visit
        // is an add unless the caller sets Common.currentAddress again.
        Common.currentAddress = null;
        super.onDestroyView();
    }


}
