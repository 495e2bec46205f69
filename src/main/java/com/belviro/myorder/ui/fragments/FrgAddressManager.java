/*
 * Lists the addresses returned for the token from Common.getToken(), showing the first three until
 * see all is tapped. From the list the user can delete or edit an address, add one, open search or
 * open messages. On each resume the fragment requests the inbox count and the address list through
 * RxJava on the io scheduler and handles the results on the main thread. The subscriptions live in
 * a CompositeDisposable that onStop clears. Row positions index into Common.currentAddressList,
 * which showAddress and seeAll set, while addressList keeps the full list from the server.
 */
package com.belviro.myorder.ui.fragments;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amulyakhare.textdrawable.TextDrawable;
import com.belviro.myorder.R;
import com.belviro.myorder.interfaces.MyApi;
import com.belviro.myorder.models.Address;
import com.belviro.myorder.ui.activity.MessageActivity;
import com.belviro.myorder.ui.adapters.Address_Adapter;
import com.belviro.myorder.ui.dialog.Base_Dialog;
import com.belviro.myorder.ui.dialog.MyProgress_Dialog;
import com.belviro.myorder.utils.Common;

import es.dmoral.toasty.Toasty;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class FrgAddressManager extends Fragment {
    private MyApi myApi;
    private CompositeDisposable compositeDisposable;
    @BindView(R.id.frgAddressManger_rcMain)
    RecyclerView rcMain;
    @BindView(R.id.frgAddressManger_imgMessage)
    ImageView imageView;
    @BindView(R.id.frgAddressManger_tvSeeAll)
    TextView tvSeeAll;
    MyProgress_Dialog myProgress_dialog;
    /**
     * The full list from the last successful fetch; it is null until that fetch completes.
     */
    private List<Address> addressList;
    private Address_Adapter address_adapter;

    /**
     * The API client and the disposable container are made once per fragment instance, not per
     * view. onStop clears the container, but it stays usable for the next onResume.
     */
    public FrgAddressManager() {
        compositeDisposable = new CompositeDisposable();
        myApi = Common.getApi();
    }

    /**
     * Switches to the full list by pointing Common.currentAddressList at addressList. It then
     * installs a fresh adapter with the same delete and edit handling as showAddress.
     */
    @OnClick(R.id.frgAddressManger_tvSeeAll)
    void seeAll() {
        Common.currentAddressList = addressList;
        address_adapter = new Address_Adapter(getContext());
        address_adapter.setMyClickHolder((view, position) -> {
            if (view.getId() == R.id.itemAddress_btnDelete) {
                Base_Dialog baseDialog = new Base_Dialog(getContext(), "حذف آدرس", "نسبت به حذف آدرس مطمئن هستید؟");
                baseDialog.setMyClickHolder((v, which) -> {
                    // Only which == 1 (yes) from the dialog deletes the address. Any other answer
                    // just closes the dialog.
                    if (which == 1)
                        deleteAddress(position);
                    baseDialog.dismiss();
                });
                baseDialog.show();
            } else if (view.getId() == R.id.itemAddress_btnEdit) {
                // The chosen address is stored in Common.currentAddress before navigating, taken
                // from the same list that the positions refer to.
                Common.currentAddress = Common.currentAddressList.get(position);
                Navigation.findNavController(getActivity(), R.id.nav_host_fragment).navigate(R.id.frgAddAddressManger);
            }
        });
        rcMain.setAdapter(address_adapter);
    }


    @OnClick(R.id.frgAddressManger_btnAddAddress)
    void addNewAddress() {
        Navigation.findNavController(getActivity(), R.id.nav_host_fragment).navigate(R.id.frgAddAddressManger);
    }

    @OnClick(R.id.frgAddressManger_imgSearvh)
    void searchButton() {
        Navigation.findNavController(getActivity(), R.id.nav_host_fragment).navigate(R.id.frgSearch);
    }

    @OnClick(R.id.frgAddressManger_layMessage)
    void messageButton() {
        // Records this screen as the last page before the message activity starts.
        Common.lastPage = "frgAddressManger";
        startActivity(new Intent(getContext(), MessageActivity.class));
    }

    /**
     * Builds the fragment with an empty argument bundle.
     */
    public static FrgAddressManager newInstance() {

        Bundle args = new Bundle();

        FrgAddressManager fragment = new FrgAddressManager();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.frg_address_manager, container, false);
        ButterKnife.bind(this, view);
        // The progress dialog is created along with the view, so getAddresses needs onCreateView
        // to have run first.
        myProgress_dialog = new MyProgress_Dialog(getContext());
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both requests run on every resume, so coming back from the add or edit screen reloads
        // the list and the badge.
        getMessageCount();
        getAddresses();
    }

    private void getAddresses() {
        // The dialog is dismissed on any response; when isSuccess is false, the list on screen is
        // left as it was.
        myProgress_dialog.show();
        compositeDisposable.add(
                myApi.getUserAddresses(Common.getToken())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(response -> {
                            myProgress_dialog.dismiss();
                            if (response.isSuccess) {
                                addressList = response.getAddresses();
                                showAddress(response.getAddresses());
                            }
                        }, throwable -> {
                            // On failure, the dialog is handed to Common.apiError together with a
                            // label naming the call.
                            Common.apiError(myProgress_dialog, getContext(), "Get Address", throwable);
                        }));

    }

    private void showAddress(List<Address> addresses) {
        // Only the first three addresses are listed; the rest are reached through "see all"
        if (addresses.size() > 3)
            Common.currentAddressList = addresses.subList(0, 3);
        else
            Common.currentAddressList = addresses;
        // For example, five addresses give a sublist of indices 0 to 2 and a visible link. Three
        // or fewer are shown whole, and the link is made invisible but keeps its space.
        if (addresses.size() <= 3)
            tvSeeAll.setVisibility(View.INVISIBLE);
        else
            tvSeeAll.setVisibility(View.VISIBLE);

        // A new adapter is built on each load, with delete asking for confirmation and edit
        // opening the address form.
        address_adapter = new Address_Adapter(getContext());
        address_adapter.setMyClickHolder((view, position) -> {
            if (view.getId() == R.id.itemAddress_btnDelete) {
                Base_Dialog baseDialog = new Base_Dialog(getContext(), "حذف آدرس", "نسبت به حذف آدرس مطمئن هستید؟");
                baseDialog.setMyClickHolder((v, which) -> {
                    if (which == 1)
                        deleteAddress(position);
                    baseDialog.dismiss();
                });
                baseDialog.show();
            } else if (view.getId() == R.id.itemAddress_btnEdit) {
                Common.currentAddress = Common.currentAddressList.get(position);
                Navigation.findNavController(getActivity(), R.id.nav_host_fragment).navigate(R.id.frgAddAddressManger);
            }
        });
        rcMain.setAdapter(address_adapter);
    }

    private void deleteAddress(int position) {
        // The address is found by its position in Common.currentAddressList and deleted on the
        // server by its id. The on-screen list changes only after the server reports success.
        compositeDisposable.add(
                myApi.deleteAddress(Common.getToken(), Common.currentAddressList.get(position).getId())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(response -> {
                            (response.isSuccess() ? Toasty.success(getContext(), response.getMessage())
                                    : Toasty.error(getContext(), response.getMessage())).show();
                            if (response.isSuccess()) {
                                // If currentAddressList is a subList view, removing from it also
                                // removes the entry from addressList. "See all" stays while more
                                // than three are left.
                                Common.currentAddressList.remove(position);
                                // With five addresses and three shown, a delete leaves four in
                                // addressList, so the link stays. Starting from four leaves three
                                // and hides it.
                                if (addressList.size() <= 3)
                                    tvSeeAll.setVisibility(View.INVISIBLE);
                                address_adapter.notifyDataSetChanged();

                            }

                        }, throwable -> {
                            // Deleting shows no progress dialog, so null is passed instead.
                            Common.apiError(null, getContext(), "DeletAddres", throwable);
                        }));
    }

    private void getMessageCount() {
        compositeDisposable.add(
                myApi.getInboxCount(Common.getToken())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(response -> {

                            if (response.isSuccess()) {
                                imageView.setVisibility(View.VISIBLE);
                                // The count is stored in Common.currentInboxCount whatever its
                                // value, including zero.
                                Common.currentInboxCount = response.getInboxCount().getInboxCount();
                                if (response.getInboxCount().getInboxCount() != 0) {
                                    // A nonzero count is drawn as a round white badge with the
                                    // number in the dark primary colour; for example, 4 shows "4".
                                    TextDrawable textDrawable = TextDrawable.builder()
                                            .beginConfig()
                                            .textColor(getContext().getResources().getColor(R.color.colorPrimarySuperDark))
                                            .endConfig()
                                            .buildRound(String.valueOf(Common.currentInboxCount), Color.WHITE);

                                    imageView.setImageDrawable(textDrawable);
                                } else {
                                    // A zero count hides the badge and frees its space.
                                    imageView.setVisibility(View.GONE);
                                }
                            }

                        }, throwable -> {
                            Common.apiError(null, getContext(), "Get QTY INBOX", throwable);
                        }));
    }

    @Override
    public void onStop() {
        super.onStop();
        // clear disposes pending requests, so their callbacks no longer reach the views after the
        // fragment stops.
        compositeDisposable.clear();
    }
}
