/*
 * Fills an order-detail row holder with one layout field and a list of seven text views, kept in a
 * fixed order from the first position to the seventh. unbind drops the holder and nulls both
 * fields, and can run only once.
 */
package com.belviro.myorder.ui.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belviro.myorder.R;

public class OrderDetail_Adapter$ViewHolder_ViewBinding implements Unbinder {
  private OrderDetail_Adapter.ViewHolder target;

  @UiThread
  public OrderDetail_Adapter$ViewHolder_ViewBinding(OrderDetail_Adapter.ViewHolder target, View source) {
    this.target = target;

    target.layForg = Utils.findRequiredViewAsType(source, R.id.itemOrderDetail_layForg, "field 'layForg'", LinearLayout.class);
    // The list follows the argument order, so index 0 is the first position view and index 6 the
    // seventh, and the adapter relies on these indices. Null entries would be filtered out, but
    // each lookup here is required and throws rather than returning null.
    target.textViews = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.itemOrderDetail_tvPos1, "field 'textViews'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.itemOrderDetail_tvPos2, "field 'textViews'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.itemOrderDetail_tvPos3, "field 'textViews'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.itemOrderDetail_tvPos4, "field 'textViews'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.itemOrderDetail_tvPos5, "field 'textViews'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.itemOrderDetail_tvPos6, "field 'textViews'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.itemOrderDetail_tvPos7, "field 'textViews'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetail_Adapter.ViewHolder target = this.target;
    // A repeat unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layForg = null;
    target.textViews = null;
  }
}
