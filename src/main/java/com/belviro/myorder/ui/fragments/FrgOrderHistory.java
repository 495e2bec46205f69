/*
 * Shows the signed-in user's orders and an unread-message badge, reloading both from the API each
 * time the fragment resumes. Each request runs on the IO scheduler, its callbacks run on the main
 * thread, and all three kinds go into one CompositeDisposable. onStop clears that container, so a
 * response arriving after the fragment stops is dropped. A progress dialog created in onCreateView
 * covers the order load and the accept call, and Common.apiError closes it on failure. After the
 * user confirms, accepting an order sends a status change and reloads the list when the server
 * reports success.
 */
package com.belviro.myorder.ui.fragments;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amulyakhare.textdrawable.TextDrawable;
import com.belviro.myorder.R;
import com.belviro.myorder.interfaces.MyApi;
import com.belviro.myorder.models.ChangeStatusRequest;
import com.belviro.myorder.models.Order;
import com.belviro.myorder.ui.activity.MessageActivity;
import com.belviro.myorder.ui.adapters.Order_Adapter;
import com.belviro.myorder.ui.dialog.Base_Dialog;
import com.belviro.myorder.ui.dialog.MyProgress_Dialog;
import com.belviro.myorder.utils.Common;

import es.dmoral.toasty.Toasty;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Orders tab (frgOrderHistory, label frgOrder): the user's baskets in Order_Adapter, whose details
 * and rate buttons navigate by themselves. The order button, enabled at status 3 only, accepts
 * the order after Base_Dialog's yes, as the detail screen's accept does, then the list reloads.
 */
public class FrgOrderHistory extends Fragment {

    @BindView(R.id.frgOrderHistory_rcOrders)
    RecyclerView rcOrders;
    @BindView(R.id.frgOrderHistory_imgMessage)
    ImageView imgMessage;

    /**
     * The API is fetched once, when the fragment object is created, so a later change to
     * Common.BASE_URL reaches only fragments created after that change.
     */
    private MyApi myApi = Common.getApi();
    /**
     * clear() in onStop disposes pending requests but leaves the container usable, so the next
     * onResume can add new ones.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Created in onCreateView, so getOrders and acceptOrder must not run before the view exists.
     */
    private MyProgress_Dialog myProgress_dialog;

    @OnClick(R.id.frgOrderHistory_imgSearch)
    void searchButton() {
        // Navigates through the activity's nav host, so the fragment must be attached to an
        // activity whose layout contains nav_host_fragment.
        Navigation.findNavController(getActivity(), R.id.nav_host_fragment).navigate(R.id.frgSearch);
    }

    @OnClick(R.id.frgOrderHistory_layMessage)
    void messageButton() {
        // Recorded before the activity starts; the value is this fragment's own destination name.
        Common.lastPage = "frgOrderHistory";
        startActivity(new Intent(getContext(), MessageActivity.class));
    }

    /**
     * The bundle is empty because the fragment reads no arguments.
     */
    public static FrgOrderHistory newInstance() {
        Bundle args = new Bundle();
        FrgOrderHistory fragment = new FrgOrderHistory();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View root = inflater.inflate(R.layout.frg_order_history, container, false);
        // Must run before the layout manager is set on the next lines, because binding is what
        // fills rcOrders.
        ButterKnife.bind(this, root);
        myProgress_dialog = new MyProgress_Dialog(getContext());
        rcOrders.setLayoutManager(new LinearLayoutManager(getContext()));
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloaded on every resume, so a status changed on the detail screen shows on return.
        getOrders();
        getMessageCount();
    }

    private void getOrders() {
        myProgress_dialog.show();
        // subscribeOn takes effect wherever it sits in the chain, so the call still runs on IO and
        // the callbacks still run on the main thread.
        compositeDisposable.add(myApi.getBascket(Common.getToken())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(response -> {
                    // The dialog is dismissed whatever isSuccess says. When isSuccess is false,
                    // the previous adapter stays and the old list remains on screen without any
                    // message.
                    myProgress_dialog.dismiss();
                    if (response.isSuccess) {
                        showOrders(response.getOrderList());
                    }
                }, error -> Common.apiError(myProgress_dialog, getContext(), "get basket", error)));
    }

    private void showOrders(List<Order> orderList) {
        // Each load builds a new adapter that replaces the old one, so the list shows only the
        // latest response.
        Order_Adapter adapter = new Order_Adapter(getContext(), orderList);
        adapter.setMyClickHolder((view, position) -> {
            // The position is read against the adapter's own list, which is the list this click
            // came from.
            Order order = adapter.getOrders().get(position);
            // At status 3 the one action of the order button is accepting the order.
            if (order.getBasketStatus() == 3) {
                Base_Dialog dialog = new Base_Dialog(getContext(), "تایید سفارش", "نسبت به تایید سفارش شماره " + order.getTrackingCode() + " مطمئن هستید؟");
                dialog.setMyClickHolder((v, which) -> {
                    // A value of 1 is the dialog's yes. Any other value only closes the dialog.
                    if (which == 1) {
                        acceptOrder(order);
                    }
                    // The dialog is dismissed for both answers; by then acceptOrder has only
                    // started its request.
                    dialog.dismiss();
                });
                dialog.show();
            }
        });
        rcOrders.setAdapter(adapter);
    }

    private void acceptOrder(Order order) {
        myProgress_dialog.show();
        compositeDisposable.add(myApi.changeStatus(Common.getToken(), new ChangeStatusRequest(order.getId(), true))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(response -> {
                    myProgress_dialog.dismiss();
                    // On success the list reloads and shows the new status. If the server refuses,
                    // its message is shown and the list is left as it was.
                    if (response.isSuccess()) {
                        getOrders();
                    } else {
                        Toasty.normal(getContext(), response.getMessage()).show();
                    }
                }, e -> Common.apiError(myProgress_dialog, getContext(), "Change Stst", e)));
    }

    /**
     * Badge rule as on the cart tab: a successful response shows the icon, a positive count draws
     * it as a round white badge and zero hides it; a failed request leaves it as it was.
     */
    private void getMessageCount() {
        // No progress dialog covers this request, so apiError is given null for it.
        compositeDisposable.add(myApi.getInboxCount(Common.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response.isSuccess()) {
                        // The count is stored in the shared Common state as well as drawn here.
                        Common.currentInboxCount = response.getInboxCount().getInboxCount();
                        imgMessage.setVisibility(View.VISIBLE);
                        if (response.getInboxCount().getInboxCount() > 0) {
                            // Example: a count of 4 replaces the icon's image with the text "4"
                            // inside a white circle.
                            imgMessage.setImageDrawable(TextDrawable.builder()
                                    .beginConfig()
                                    .textColor(getContext().getResources().getColor(R.color.colorPrimarySuperDark))
                                    .endConfig()
                                    .buildRound(String.valueOf(Common.currentInboxCount), Color.WHITE));
                        } else {
                            imgMessage.setVisibility(View.GONE);
                        }
                    }
                }, throwable -> Common.apiError(null, getContext(), "Get QTY INBOX", throwable)));
    }

    @Override
    public void onStop() {
        // Cleared before super.onStop, so no pending response touches the views or the dialog
        // after the fragment stops. onResume then starts fresh requests.
        compositeDisposable.clear();
        super.onStop();
    }
}
