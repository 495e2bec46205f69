/*
 * Fills the ten view fields of a BestSellerProduct_Adapter.ViewHolder from a row view and sets
 * them back to null on unbind. ButterKnife.bind locates this class by the holder's class name with
 * "_ViewBinding" appended, so renaming the holder means renaming this class. The fields are
 * written directly, so they cannot be private.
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

public class BestSellerProduct_Adapter$ViewHolder_ViewBinding implements Unbinder {
  private BestSellerProduct_Adapter.ViewHolder target;

  @UiThread
  public BestSellerProduct_Adapter$ViewHolder_ViewBinding(BestSellerProduct_Adapter.ViewHolder target,
      View source) {
    this.target = target;

    target.imgProduct = Utils.findRequiredViewAsType(source, R.id.itemProduct_imgProduct, "field 'imgProduct'", ImageView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.itemProduct_tvPrice, "field 'tvPrice'", TextView.class);
    // The quoted text only labels the error thrown when the id is missing or the view has another
    // type; the assigned field is tvProdactName as spelled.
    target.tvProdactName = Utils.findRequiredViewAsType(source, R.id.itemProduct_tvProductName, "field 'tvProdactName'", TextView.class);
    target.bkgDis = Utils.findRequiredViewAsType(source, R.id.itemProduct_bkgDis, "field 'bkgDis'", LinearLayout.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.itemProduct_tvDis, "field 'tvDiscount'", TextView.class);
    target.tvOf = Utils.findRequiredViewAsType(source, R.id.itemProduct_tvOff, "field 'tvOf'", TextView.class);
    target.bkgSpc = Utils.findRequiredViewAsType(source, R.id.itemProduct_bkgSpc, "field 'bkgSpc'", LinearLayout.class);
    target.tvSpc1 = Utils.findRequiredViewAsType(source, R.id.itemProduct_tvSpc1, "field 'tvSpc1'", TextView.class);
    target.tvSpc2 = Utils.findRequiredViewAsType(source, R.id.itemProduct_tvSpc2, "field 'tvSpc2'", TextView.class);
    target.tvSpc3 = Utils.findRequiredViewAsType(source, R.id.itemProduct_tvSpc3, "field 'tvSpc3'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BestSellerProduct_Adapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, since target is cleared before the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the row's views.
    target.imgProduct = null;
    target.tvPrice = null;
    target.tvProdactName = null;
    target.bkgDis = null;
    target.tvDiscount = null;
    target.tvOf = null;
    target.bkgSpc = null;
    target.tvSpc1 = null;
    target.tvSpc2 = null;
    target.tvSpc3 = null;
  }
}
