/*
 * Connects the order detail fragment to its inflated layout. The constructor looks up sixteen
 * views by id, stores them in the fragment's fields, and wires five clickable views to fragment
 * methods through debouncing listeners. This class keeps its own reference to each of those five
 * views. Two of them, search and message, have no field in the fragment, so these references are
 * the only way unbind() can reach them to remove their listeners. The constructor must complete
 * before unbind() is called.
 */
package com.belviro.myorder.ui.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.belviro.myorder.R;

/**
 * Binds FrgOrderDetail's view fields and its five click handlers to views inside source. unbind()
 * undoes both and may run only once.
 */
public class FrgOrderDetail_ViewBinding implements Unbinder {
  /**
   * Nulled by the first unbind(). Its null value is what marks the binding as cleared.
   */
  private FrgOrderDetail target;

  /**
   * Raw views are kept only so unbind() can remove their listeners. All five are assigned in the
   * constructor.
   */
  private View btnChatRequestView;

  private View btnAcceptOrderView;

  private View btnRefuseView;

  private View searchView;

  private View btnMessageView;

  /**
   * source is the root that every lookup searches. Lookups run in the order below, so if one
   * throws, the fields assigned before it stay set on the fragment.
   */
  public FrgOrderDetail_ViewBinding(final FrgOrderDetail target, View source) {
    this.target = target;

    View view;
    // A required lookup throws, naming the quoted field, if the layout lacks the id or has another
    // view type.
    target.rcLogs = Utils.findRequiredViewAsType(source, R.id.orderDetailAct_rcLogs, "field 'rcLogs'", RecyclerView.class);
    target.rcDetails = Utils.findRequiredViewAsType(source, R.id.orderDetailAct_rcDetail, "field 'rcDetails'", RecyclerView.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.orderDetailAct_tvOrderNumber, "field 'tvOrderNumber'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.orderDetailAct_tvTime, "field 'tvTime'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.orderDetailAct_tvDate, "field 'tvDate'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.orderDetailAct_tvAddress, "field 'tvAddress'", TextView.class);
    target.tvOrderQty = Utils.findRequiredViewAsType(source, R.id.frgOrderDetail_tvQty, "field 'tvOrderQty'", TextView.class);
    target.tvAdminDesc = Utils.findRequiredViewAsType(source, R.id.frgOrderDetail_tvAdminDesc, "field 'tvAdminDesc'", TextView.class);
    target.tvOrderSumPrice = Utils.findRequiredViewAsType(source, R.id.frgOrderDetail_tvOrderSumPrice, "field 'tvOrderSumPrice'", TextView.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.frgOrderDetail_tvDiscountCode, "field 'tvDiscount'", TextView.class);
    // The three order buttons are both fields and click targets, so each is looked up once, then
    // cast, and the raw View is kept for unbind.
    view = Utils.findRequiredView(source, R.id.orderDetailAct_btnChatRequest, "field 'btnChatRequest' and method 'onChatRequest'");
    target.btnChatRequest = Utils.castView(view, R.id.orderDetailAct_btnChatRequest, "field 'btnChatRequest'", TextView.class);
    btnChatRequestView = view;
    // The debouncing listener drops a click that arrives before an earlier one is handled, so a
    // double tap opens one confirmation dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the target captured from the constructor argument, not this.target. Nulling
        // this.target alone would not stop these calls; removing the listener in unbind() does.
        target.onChatRequest();
      }
    });
    view = Utils.findRequiredView(source, R.id.orderDetailAct_btnAcceptOrder, "field 'btnAcceptOrder' and method 'acceptButton'");
    target.btnAcceptOrder = Utils.castView(view, R.id.orderDetailAct_btnAcceptOrder, "field 'btnAcceptOrder'", TextView.class);
    btnAcceptOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.acceptButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.orderDetailAct_btnRefuse, "field 'btnRefuse' and method 'refuseButton'");
    target.btnRefuse = Utils.castView(view, R.id.orderDetailAct_btnRefuse, "field 'btnRefuse'", TextView.class);
    btnRefuseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.refuseButton();
      }
    });
    // imageView is a plain field with no click handler. The message click belongs to the separate
    // btnMessage id further down.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.orderDetailAct_imgMessage, "field 'imageView'", ImageView.class);
    target.progressLog = Utils.findRequiredViewAsType(source, R.id.orderDetailAct_progressLog, "field 'progressLog'", LottieAnimationView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.frgOrderDetail_swipeRefresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    // Search and message are click-only. The fragment has no field for either, so searchView and
    // btnMessageView are unbind()'s only handles on them.
    view = Utils.findRequiredView(source, R.id.orderDetailAct_itemSearch_Next, "method 'searchButton'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.orderDetailAct_btnMessage, "method 'messageButton'");
    btnMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.messageButton();
      }
    });
  }

  @Override
  public void unbind() {
    // The field is copied into a local first, so the rest of unbind() can still reach the fragment
    // after this binding already counts as cleared.
    FrgOrderDetail target = this.target;
    // A second unbind() throws instead of acting on cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every view field the constructor assigned is nulled, so the fragment holds no view
    // references once its view is torn down.
    target.rcLogs = null;
    target.rcDetails = null;
    target.tvOrderNumber = null;
    target.tvTime = null;
    target.tvDate = null;
    target.tvAddress = null;
    target.tvOrderQty = null;
    target.tvAdminDesc = null;
    target.tvOrderSumPrice = null;
    target.tvDiscount = null;
    target.btnChatRequest = null;
    target.btnAcceptOrder = null;
    target.btnRefuse = null;
    target.imageView = null;
    target.progressLog = null;
    target.swipeRefreshLayout = null;

    // Dropping the listeners stops these views from calling back into the fragment.
    btnChatRequestView.setOnClickListener(null);
    btnChatRequestView = null;
    btnAcceptOrderView.setOnClickListener(null);
    btnAcceptOrderView = null;
    btnRefuseView.setOnClickListener(null);
    btnRefuseView = null;
    searchView.setOnClickListener(null);
    searchView = null;
    btnMessageView.setOnClickListener(null);
    btnMessageView = null;
  }
}
