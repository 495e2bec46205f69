/*
 * Looks up each view of an order row by id and stores it in the matching field of an
 * Order_Adapter.ViewHolder, and clears those fields again on unbind. The constructor fills six
 * TextView fields and a list of seven status ImageViews. The only state is target: unbind sets it
 * to null, so a second unbind throws IllegalStateException.
 */
package com.belviro.myorder.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belviro.myorder.R;

public class Order_Adapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder being filled. It is non-null from construction until the first unbind, which
   * is how a repeated unbind is detected.
   */
  private Order_Adapter.ViewHolder target;

  @UiThread
  public Order_Adapter$ViewHolder_ViewBinding(Order_Adapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from source or the view is not a
    // TextView. The quoted field name goes into that error's message.
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.itemOrder_tvDate, "field 'tvDate'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.itemOrder_tvTime, "field 'tvTime'", TextView.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.itemOrder_tvOrderNumber, "field 'tvOrderNumber'", TextView.class);
    target.btnDetails = Utils.findRequiredViewAsType(source, R.id.itemOrder_btnDetail, "field 'btnDetails'", TextView.class);
    target.btnSetRate = Utils.findRequiredViewAsType(source, R.id.itemOrder_btnSetRate, "field 'btnSetRate'", TextView.class);
    target.btnSetOrder = Utils.findRequiredViewAsType(source, R.id.itemOrder_btnSetOrder, "field 'btnSetOrder'", TextView.class);
    // The seven images are passed in step order, so list index 0 is step 1. onBindViewHolder
    // relies on this when it colours steps 1 to the order's status.
    target.imageViews = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.itemOrder_imgSts1, "field 'imageViews'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.itemOrder_imgSts2, "field 'imageViews'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.itemOrder_imgSts3, "field 'imageViews'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.itemOrder_imgSts4, "field 'imageViews'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.itemOrder_imgSts5, "field 'imageViews'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.itemOrder_imgSts6, "field 'imageViews'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.itemOrder_imgSts7, "field 'imageViews'", ImageView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy keeps the holder reachable, so its fields can still be cleared after the
    // guard has marked this binding as used.
    Order_Adapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDate = null;
    target.tvTime = null;
    target.tvOrderNumber = null;
    target.btnDetails = null;
    target.btnSetRate = null;
    target.btnSetOrder = null;
    target.imageViews = null;
  }
}
