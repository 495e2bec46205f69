/*
 * Fills the four text fields of an order-log row holder by id and clears them on unbind, which may
 * run only once.
 */
package com.belviro.myorder.ui.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belviro.myorder.R;

public class OrderLog_Adapter$ViewHolder_ViewBinding implements Unbinder {
  private OrderLog_Adapter.ViewHolder target;

  @UiThread
  public OrderLog_Adapter$ViewHolder_ViewBinding(OrderLog_Adapter.ViewHolder target, View source) {
    this.target = target;

    // Each view must exist with the given type or the lookup throws, naming the field from the
    // quoted text.
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.itemOrderLog_tvDate, "field 'tvDate'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.itemOrderLog_tvTime, "field 'tvTime'", TextView.class);
    target.tvBody = Utils.findRequiredViewAsType(source, R.id.itemOrderLog_tvBody, "field 'tvBody'", TextView.class);
    target.tvBasketSts = Utils.findRequiredViewAsType(source, R.id.itemOrderLog_tvBasketStatus, "field 'tvBasketSts'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderLog_Adapter.ViewHolder target = this.target;
    // A null target means the bindings were already cleared, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDate = null;
    target.tvTime = null;
    target.tvBody = null;
    target.tvBasketSts = null;
  }
}
