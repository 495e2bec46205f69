/*
 * Shows one order, chosen through the shared Common.currentOrder: its header, item list, status
 * log and an unread-message badge. onResume fills the header from that shared order and then
 * starts three MyApi requests; pull-to-refresh starts the same three again. Accept, refuse,
 * negotiate and delete each open a Base_Dialog first and act only when its click handler receives
 * 1. Each request runs through RxJava with its result handled on the main thread, and every
 * subscription goes into one CompositeDisposable that onStop clears. showDetails stores the loaded
 * detail in Common.currentOrderDetail, and the swipe and per-item negotiation handlers later read
 * items from it by adapter position.
 */
package com.belviro.myorder.ui.fragments;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.amulyakhare.textdrawable.TextDrawable;
import com.annimon.stream.Stream;
import com.belviro.myorder.R;
import com.belviro.myorder.interfaces.MyApi;
import com.belviro.myorder.interfaces.RecyclerItemTouchHelperListener;
import com.belviro.myorder.models.ChangeStatusRequest;
import com.belviro.myorder.models.ChatRequest;
import com.belviro.myorder.models.OrderDetail;
import com.belviro.myorder.models.OrderDetailItem;
import com.belviro.myorder.models.OrderLog;
import com.belviro.myorder.models.PageController;
import com.belviro.myorder.ui.activity.MessageActivity;
import com.belviro.myorder.ui.adapters.OrderDetail_Adapter;
import com.belviro.myorder.ui.adapters.OrderLog_Adapter;
import com.belviro.myorder.ui.dialog.Base_Dialog;
import com.belviro.myorder.ui.dialog.MyProgress_Dialog;
import com.belviro.myorder.utils.Common;
import com.belviro.myorder.utils.PersianCalendar;
import com.belviro.myorder.utils.RecyclerItemTouchHeper;

import es.dmoral.toasty.Toasty;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

public class FrgOrderDetail extends Fragment implements RecyclerItemTouchHelperListener {

    /**
     * ButterKnife.bind in onCreateView fills these view fields, so none of them can be used before
     * that call.
     */
    @BindView(R.id.orderDetailAct_rcLogs)
    RecyclerView rcLogs;

    @BindView(R.id.orderDetailAct_rcDetail)
    RecyclerView rcDetails;

    @BindView(R.id.orderDetailAct_tvOrderNumber)
    TextView tvOrderNumber;

    @BindView(R.id.orderDetailAct_tvTime)
    TextView tvTime;

    @BindView(R.id.orderDetailAct_tvDate)
    TextView tvDate;

    @BindView(R.id.orderDetailAct_tvAddress)
    TextView tvAddress;

    @BindView(R.id.frgOrderDetail_tvQty)
    TextView tvOrderQty;

    @BindView(R.id.frgOrderDetail_tvAdminDesc)
    TextView tvAdminDesc;

    @BindView(R.id.frgOrderDetail_tvOrderSumPrice)
    TextView tvOrderSumPrice;

    @BindView(R.id.frgOrderDetail_tvDiscountCode)
    TextView tvDiscount;

    @BindView(R.id.orderDetailAct_btnChatRequest)
    TextView btnChatRequest;

    @BindView(R.id.orderDetailAct_btnAcceptOrder)
    TextView btnAcceptOrder;

    @BindView(R.id.orderDetailAct_btnRefuse)
    TextView btnRefuse;

    @BindView(R.id.orderDetailAct_imgMessage)
    ImageView imageView;

    @BindView(R.id.orderDetailAct_progressLog)
    LottieAnimationView progressLog;

    @BindView(R.id.frgOrderDetail_swipeRefresh)
    SwipeRefreshLayout swipeRefreshLayout;


    /**
     * Asks for confirmation and then requests negotiation for the whole order. The true flag marks
     * the request as one for the basket rather than for a single item.
     */
    @OnClick(R.id.orderDetailAct_btnChatRequest)
    void onChatRequest() {
        Base_Dialog dialog = new Base_Dialog(getContext(), "درخواست مذاکره فاکتور", "نسبت به ارسال درخواست مذاکره برای فاکتور شماره " + Common.currentOrder.getTrackingCode() + " مطمئن هستید؟");
        dialog.setMyClickHolder((view, which) -> {
            if (which == 1) {
                factorRequestNegotiate(Common.currentOrder.getId(), true);
            }
            dialog.dismiss();
        });
        dialog.show();
    }

    private void factorRequestNegotiate(Integer id, boolean isBasket) {
        // After a successful reply getOrder reloads the detail, and showDetails then resets the
        // chat button's enabled state from the refreshed isNegotiation flag. The progress dialog
        // is dismissed on every reply.
        compositeDisposable.add(myApi.chatRequest(Common.getToken(), new ChatRequest(id, isBasket))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(response -> {
            myProgress_dialog.dismiss();
            if (response.isSuccess()) {
                getOrder();
            } else {
                Toasty.normal(Objects.requireNonNull(getContext()), response.getMessage()).show();
            }
        }, e -> Common.apiError(myProgress_dialog, getContext(), "Send Request", e)));
    }

    /**
     * Stores this page's name in Common.lastPage, then uses EventBus to post a PageController for
     * the page named frgSearch.
     */
    @OnClick(R.id.orderDetailAct_itemSearch_Next)
    void searchButton() {
        Common.lastPage = "frgOrderDetail";
        EventBus.getDefault().post(new PageController("frgSearch"));

    }

    @OnClick(R.id.orderDetailAct_btnMessage)
    void messageButton() {
        startActivity(new Intent(getContext(), MessageActivity.class));

    }

    /**
     * Confirms, then sends a status change with false for this order's id. On success it reloads
     * both the order and its logs, while acceptButton reloads only the order.
     */
    @OnClick(R.id.orderDetailAct_btnRefuse)
    void refuseButton() {
        Base_Dialog dialog = new Base_Dialog(getContext(), "لغو سفارش", "نسبت به لغو سفارش شماره " + Common.currentOrder.getTrackingCode() + " مطمئن هستید؟");
        dialog.setMyClickHolder((view, which) -> {
            if (which == 1) {
                myProgress_dialog.show();
                // subscribeOn acts on the source wherever it sits in the chain. The request
                // therefore runs on the io scheduler even though observeOn comes first, and the
                // result is still delivered on the main thread.
                compositeDisposable.add(myApi.changeStatus(Common.getToken(), new ChangeStatusRequest(Common.currentOrder.getId(), false))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(response -> {
                    myProgress_dialog.dismiss();
                    if (response.isSuccess()) {
                        getOrder();
                        getOrderLogs();
                    } else {
                        Toasty.normal(getContext(), response.getMessage()).show();
                    }
                }, e -> Common.apiError(myProgress_dialog, getContext(), "Change Stst", e)));
            }
            dialog.dismiss();
        });
        dialog.show();
    }

    /**
     * Same flow as refuseButton, but it sends true. The accept button is enabled only while the
     * basket status equals 3.
     */
    @OnClick(R.id.orderDetailAct_btnAcceptOrder)
    void acceptButton() {
        Base_Dialog dialog = new Base_Dialog(getContext(), "تایید سفارش", "نسبت به تایید سفارش شماره " + Common.currentOrder.getTrackingCode() + " مطمئن هستید؟");
        dialog.setMyClickHolder((view, which) -> {
            if (which == 1) {
                myProgress_dialog.show();
                compositeDisposable.add(myApi.changeStatus(Common.getToken(), new ChangeStatusRequest(Common.currentOrder.getId(), true))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(response -> {
                    myProgress_dialog.dismiss();
                    if (response.isSuccess()) {
                        getOrder();
                    } else {
                        Toasty.normal(getContext(), response.getMessage()).show();
                    }
                }, e -> Common.apiError(myProgress_dialog, getContext(), "Change Stst", e)));
            }
            dialog.dismiss();
        });
        dialog.show();
    }

    /**
     * Holds every in-flight request. onStop uses clear() rather than dispose(), so the same
     * container accepts new subscriptions when onResume runs again.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    private MyApi myApi = Common.getApi();
    /**
     * Created in onCreateView and shared by all requests. Each handler dismisses it whether or not
     * that handler showed it.
     */
    private MyProgress_Dialog myProgress_dialog;
    private SimpleDateFormat simpleDateFormat;
    /**
     * A new adapter is built on each showDetails call. onSwiped, deleteItem and
     * itemNegotiateRequest notify whichever adapter was built last.
     */
    private OrderDetail_Adapter orderDetail_adapter;

    /**
     * The arguments Bundle stays empty, because the fragment reads its order from
     * Common.currentOrder.
     */
    public static FrgOrderDetail newInstance() {

        Bundle args = new Bundle();

        FrgOrderDetail fragment = new FrgOrderDetail();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.frg_order_detail, container, false);
        ButterKnife.bind(this, view);

        myProgress_dialog = new MyProgress_Dialog(getContext());


        // Attaches the swipe helper to the item list with this fragment as the listener, so a
        // swipe with ItemTouchHelper.LEFT reaches onSwiped.
        RecyclerItemTouchHeper recyclerItemTouchHeper = new RecyclerItemTouchHeper(0, ItemTouchHelper.LEFT, this);
        new ItemTouchHelper(recyclerItemTouchHeper).attachToRecyclerView(rcDetails);

        // The refresh indicator is turned off right after the requests start, because they are
        // asynchronous and have their own progress views.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            getMessageCount();
            getOrder();
            getOrderLogs();
            swipeRefreshLayout.setRefreshing(false);
        });

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        firstlyInit();
        getMessageCount();
        getOrder();
        getOrderLogs();
    }

    /**
     * The log animation stays visible while loading. If the list is empty, it is switched to the
     * empty-state animation and left visible. On error it is hidden.
     */
    private void getOrderLogs() {
        progressLog.setVisibility(View.VISIBLE);
        compositeDisposable.add(myApi.getBasketLogs(Common.getToken(), Common.currentOrder.getId())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.io())
        .subscribe(response -> {

            // The list is checked before isSuccess, so getOrderLogList must not be null even when
            // a request fails. A non-empty list that is not a success hides the animation and
            // shows nothing.
            if (!response.getOrderLogList().isEmpty()) {
                progressLog.setVisibility(View.GONE);
                if (response.isSuccess) {
                    showLogs(response.getOrderLogList());
                }
            } else {
                progressLog.setAnimation(R.raw.log_empty_new);
                progressLog.playAnimation();
            }
        }, e -> {
            progressLog.setVisibility(View.GONE);
            Common.apiError(myProgress_dialog, getContext(), "Get Log", e);
        }));
    }

    /**
     * The admin description comes from the first log entry, which is safe only because
     * getOrderLogs calls this for non-empty lists.
     */
    private void showLogs(List<OrderLog> orderLogList) {
        tvAdminDesc.setText(new StringBuilder("توضیحات ادمین: ").append(orderLogList.get(0).getDescription()));

        OrderLog_Adapter orderLog_adapter = new OrderLog_Adapter(getContext(), orderLogList);
        rcLogs.setAdapter(orderLog_adapter);

    }

    private void firstlyInit() {
        // The format has no explicit locale or zone, so it uses the device defaults.
        simpleDateFormat = new SimpleDateFormat("HH:mm");
        // getCreated is in seconds. It is cast to long before multiplying by 1000, because for
        // example 3,000,000 × 1000 = 3,000,000,000 exceeds the int maximum of 2,147,483,647.
        tvTime.setText(simpleDateFormat.format(new Date((long) Common.currentOrder.getCreated()*1000)));
        // substring(2) removes the first two characters of the Persian date string, so that string
        // must have at least two characters.
        tvDate.setText(PersianCalendar.getPersianDate(new Date((long) Common.currentOrder.getCreated()*1000)).substring(2));
        tvOrderNumber.setText(new StringBuilder("سفارش شماره: ").append(Common.currentOrder.getTrackingCode().toString()));
    }

    /**
     * Shows the progress dialog and, on success, hands the detail to showDetails. On failure the
     * message goes through "" + so that a null message still prints, as "null".
     */
    private void getOrder() {
        myProgress_dialog.show();
        compositeDisposable.add(myApi.getBascketInfo(Common.getToken(), Common.currentOrder.getId())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(response -> {
            myProgress_dialog.dismiss();
            if (response.isSuccess) {
                showDetails(response.getOrderDetail());
            } else {
                Toast.makeText(getContext(), "" + response.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }, error -> {
            Common.apiError(myProgress_dialog, getContext(), "Get Detail", error);
        }));

    }

    /**
     * Every button's enabled state and color depend on the basket status. For example, status 2
     * enables only refuse, status 3 enables refuse and accept (plus chat if no negotiation is
     * open), and status 4 disables all three.
     */
    private void showDetails(OrderDetail orderDetail) {
        Common.currentOrderDetail = orderDetail;
        // region Buttons status

        btnRefuse.setEnabled(Common.currentOrderDetail.getBasketStatus() <= 3);
        btnRefuse.setTextColor(Common.currentOrderDetail.getBasketStatus() <= 3
                ? getResources().getColor(R.color.colorPrimarySuperDark)
                : getResources().getColor(R.color.textColor));

        btnAcceptOrder.setEnabled(Common.currentOrderDetail.getBasketStatus() == 3);
        btnAcceptOrder.setTextColor(Common.currentOrderDetail.getBasketStatus() == 3 ? getResources().getColor(R.color.colorPrimarySuperDark) : getResources().getColor(R.color.textColor));

        btnChatRequest.setEnabled(Common.currentOrderDetail.getBasketStatus() == 3 && !orderDetail.isNegotiation);
        btnChatRequest.setTextColor(Common.currentOrderDetail.getBasketStatus() == 3 && !orderDetail.isNegotiation ? getResources().getColor(R.color.colorPrimarySuperDark) : getResources().getColor(R.color.textColor));
        // endregion
        orderDetail_adapter = new OrderDetail_Adapter(getContext());
        // The slide layout animation plays when the new adapter is attached below.
        rcDetails.setLayoutAnimation(AnimationUtils.loadLayoutAnimation(getContext(), R.anim.layout_anim_slide_end));

        // Tapping an item asks for confirmation and then sends a negotiation request for the item
        // at that position in Common.currentOrderDetail.
        orderDetail_adapter.setMyClickHolder((view, position) -> {
            Base_Dialog dialog = new Base_Dialog(getContext(), "درخواست مذاکره محصول", "نسبت به ارسال درخواست مذاکره برای محصول " + Common.currentOrderDetail.getOrderDetailItems().get(position).getProductTitle() + " مطمئن هستید؟");
            dialog.setMyClickHolder((v, which) -> {
                if (which == 1) {
                    itemNegotiateRequest(position);
                }
                dialog.dismiss();
            });
            dialog.show();

        });

        rcDetails.setAdapter(orderDetail_adapter);

        // region Use Discode
        if(orderDetail.getDiscountCode() != null && !orderDetail.getDiscountCode().isEmpty()) {
            // The discount line is shown only when the code is neither null nor empty. The
            // formatted discount amount and the code itself are written into the text.
            tvDiscount.setVisibility(View.VISIBLE);
            tvDiscount.setText(new StringBuilder("مبلغ: ")
                    .append(Common.doubleToStringNoDecimal(orderDetail.getDiscountPrice()))
                    .append(" ریال")
                    .append(" بابت کد تخفیف ")
                    .append(orderDetail.getDiscountCode())
                    .append(" فعال شد."));

        }
        // endregion
        tvAddress.setText(orderDetail.getUserPorterageAddress());
        // From status 3 upward the server's final price is always shown. Below 3, for example,
        // three items with one hidden price show "-", while three items all with visible prices
        // show the final price.
        if (Common.currentOrderDetail.getBasketStatus() >= 3) {
            tvOrderSumPrice.setText(Common.doubleToStringNoDecimal(Common.currentOrderDetail.getFinalPrice()));
        } else {
            // the total is shown only when no item has a hidden price
            if (!Stream.of(Common.currentOrderDetail.orderDetailItems).findIndexed((i, p) -> !p.isShowPrice()).isPresent()) {
                tvOrderSumPrice.setText(Common.doubleToStringNoDecimal(Common.currentOrderDetail.getFinalPrice()));
            } else {
                tvOrderSumPrice.setText("-");
            }
        }
    }

    /**
     * Sums item totals: all items from status 3 upward, otherwise only those with isShowPrice set.
     * The discount is subtracted only when a code is present. For example, totals of 100 (shown)
     * and 50 (hidden) at status 2 with a discount of 20 give 80. It also sums item counts into
     * tvOrderQty.
     */
    private void calculatePrice() {
        double price = 0;
        // The status here comes from Common.currentOrder, not from the loaded detail that
        // showDetails uses.
        if (Common.currentOrder.getBasketStatus() >= 3) {
            for (OrderDetailItem o : Common.currentOrderDetail.getOrderDetailItems()
            ) {
                price = price + o.getTotalPrice();
            }
        } else {
            for (OrderDetailItem o : Common.currentOrderDetail.getOrderDetailItems()
            ) {
                if (o.isShowPrice) {
                    price = price + o.getTotalPrice();
                }
            }
        }
        tvOrderSumPrice.setText(
                Common.currentOrderDetail.getDiscountCode() == null
                        ? Common.doubleToStringNoDecimal(price)
                        : Common.doubleToStringNoDecimal(price - Common.currentOrderDetail.getDiscountPrice())
        );
        int i = 0;
        for (OrderDetailItem o : Common.currentOrderDetail.getOrderDetailItems()
        ) {
            i = i + o.getCount();
        }
        tvOrderQty.setText(String.valueOf(i));
    }

    /**
     * Sends a negotiation request for one item, using false for the basket flag. On success only
     * that item's local negotiation flag and its row are updated, with no reload of the whole
     * order.
     */
    private void itemNegotiateRequest(Integer position) {
        Log.i("NEGOTIATE", "itemNegotiateRequest: p title " + Common.currentOrderDetail.getOrderDetailItems().get(position).getProductTitle());
        compositeDisposable.add(myApi.chatRequest(Common.getToken(), new ChatRequest(Common.currentOrderDetail.getOrderDetailItems().get(position).getId(), false))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(response -> {
            myProgress_dialog.dismiss();
            if (response.isSuccess()) {
                // position must still point at the same item it pointed at when the dialog opened.
                Common.currentOrderDetail.getOrderDetailItems().get(position).setNegotiation(true);
                orderDetail_adapter.notifyItemChanged(position);
            } else {
                Toasty.normal(Objects.requireNonNull(getContext()), response.getMessage()).show();
            }
        }, e -> {
            Common.apiError(myProgress_dialog, getContext(), "Send Request", e);
        }));
    }

    @Override
    public void onStop() {
        super.onStop();
        // Disposes every pending request, so none of their result or error handlers run after the
        // fragment stops.
        compositeDisposable.clear();
    }

    /**
     * Stores the unread count in Common.currentInboxCount. A non-zero count replaces the message
     * icon with a white round badge that shows the number.
     */
    private void getMessageCount() {
        compositeDisposable.add(myApi.getInboxCount(Common.getToken()).
        subscribeOn(Schedulers.io()).
        observeOn(AndroidSchedulers.mainThread()).
        subscribe(response -> {
            myProgress_dialog.dismiss();
            if (response.isSuccess()) {
                Common.currentInboxCount = response.getInboxCount().getInboxCount();
                if (response.getInboxCount().getInboxCount() != 0) {
                    imageView.setImageDrawable(TextDrawable.builder()
                            .beginConfig()
                            .textColor(getContext().getResources().getColor(R.color.colorPrimarySuperDark))
                            .endConfig()
                            .buildRound(String.valueOf(Common.currentInboxCount), Color.WHITE));
                } else {
                    // Read messages: the plain icon comes back in place of the old count.
                    imageView.setImageResource(R.drawable.ic_message);
                }
            }
        }, e -> Common.apiError(myProgress_dialog, getContext(), "Get QTY INBOX", e)));
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction, int position) {
        // The loaded detail's status, which accepting or refusing here brings up to date.
        if (Common.currentOrderDetail.getBasketStatus() <= 3) {
            if (Common.currentOrderDetail.getOrderDetailItems().size() > 1) {
                Base_Dialog dialog = new Base_Dialog(Objects.requireNonNull(getContext()), "حذف محصول از فاکتور", "نسبت به حذف محصول " + Common.currentOrderDetail.getOrderDetailItems().get(position).getProductTitle() + " از فاکتور خود مطمئن هستید؟");
                dialog.setMyClickHolder((view, code) -> {
                    if (code == 1) {
                        deleteItem(position);
                    }
                    dialog.dismiss();
                });
                dialog.show();
            } else {
                Toasty.normal(Objects.requireNonNull(getContext()), "امکان خالی کردن فاکتور وجود ندارد.").show();
            }
        } else {
            Toasty.normal(Objects.requireNonNull(getContext()), "شما در این مرحله امکان حذف محصول را ندارید.").show();
        }
        // restore the swiped row after the swipe animation
        new Handler().postDelayed(() -> orderDetail_adapter.notifyDataSetChanged(),500);

    }

    /**
     * Deletes the item on the server. On success it removes the item locally, refreshes the list,
     * and then calls getOrder so prices and status come from the server again.
     */
    private void deleteItem(int position) {
        myProgress_dialog.show();
        compositeDisposable.add(myApi.deleteOrderItem(Common.getToken(), Common.currentOrderDetail.getOrderDetailItems().get(position).getId())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(response -> {
            myProgress_dialog.dismiss();
            if (response.isSuccess()) {
                // Removing by index assumes the list has not changed since the swipe.
                Common.currentOrderDetail.getOrderDetailItems().remove(position);
                orderDetail_adapter.notifyDataSetChanged();
                getOrder();
            } else {
                Toasty.normal(Objects.requireNonNull(getContext()), response.getMessage()).show();
            }
        }, e -> Common.apiError(myProgress_dialog, getContext(), "delete Item", e)));
    }
}
