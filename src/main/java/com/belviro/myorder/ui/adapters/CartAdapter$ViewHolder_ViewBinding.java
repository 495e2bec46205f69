/*
 * Looks up the fourteen views of a cart row, including the quantity text and the plus and minus
 * buttons, and stores them in a CartAdapter.ViewHolder; unbind sets them back to null.
 * ButterKnife.bind reaches this class through the holder's class name plus "_ViewBinding", so the
 * two names must stay in step. The fields must stay non-private for the direct writes.
 */
package com.belviro.myorder.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belviro.myorder.R;

public class CartAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CartAdapter.ViewHolder target;

  @UiThread
  public CartAdapter$ViewHolder_ViewBinding(CartAdapter.ViewHolder target, View source) {
    this.target = target;

    // Every lookup throws, naming the quoted field, when its id is not in the row or the view is
    // not of the given type, so the row layout must provide all fourteen ids.
    target.tvQty = Utils.findRequiredViewAsType(source, R.id.itemCart_tvQty, "field 'tvQty'", TextView.class);
    target.bkgDis = Utils.findRequiredViewAsType(source, R.id.itemCart_bkgDis, "field 'bkgDis'", LinearLayout.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.itemCart_tvDis, "field 'tvDiscount'", TextView.class);
    target.tvOf = Utils.findRequiredViewAsType(source, R.id.itemCart_tvOff, "field 'tvOf'", TextView.class);
    target.bkgSpc = Utils.findRequiredViewAsType(source, R.id.itemCart_bkgSpc, "field 'bkgSpc'", LinearLayout.class);
    target.tvSpc1 = Utils.findRequiredViewAsType(source, R.id.itemCart_tvSpc1, "field 'tvSpc1'", TextView.class);
    target.tvSpc2 = Utils.findRequiredViewAsType(source, R.id.itemCart_tvSpc2, "field 'tvSpc2'", TextView.class);
    target.tvSpc3 = Utils.findRequiredViewAsType(source, R.id.itemCart_tvSpc3, "field 'tvSpc3'", TextView.class);
    target.tvMain = Utils.findRequiredViewAsType(source, R.id.itemCart_tvMain, "field 'tvMain'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.itemCart_tvPrice, "field 'tvPrice'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.itemCart_tvInfo, "field 'tvInfo'", TextView.class);
    // The field imgMain is bound from the itemCart_imgProduct id; the two names differ.
    target.imgMain = Utils.findRequiredViewAsType(source, R.id.itemCart_imgProduct, "field 'imgMain'", ImageView.class);
    target.btnPlus = Utils.findRequiredViewAsType(source, R.id.itemCart_btnPlus, "field 'btnPlus'", ImageView.class);
    target.btnMinus = Utils.findRequiredViewAsType(source, R.id.itemCart_btnMinus, "field 'btnMinus'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading target into a local and clearing it first makes a second unbind throw instead of
    // clearing twice.
    CartAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvQty = null;
    target.bkgDis = null;
    target.tvDiscount = null;
    target.tvOf = null;
    target.bkgSpc = null;
    target.tvSpc1 = null;
    target.tvSpc2 = null;
    target.tvSpc3 = null;
    target.tvMain = null;
    target.tvPrice = null;
    target.tvInfo = null;
    target.imgMain = null;
    target.btnPlus = null;
    target.btnMinus = null;
  }
}
