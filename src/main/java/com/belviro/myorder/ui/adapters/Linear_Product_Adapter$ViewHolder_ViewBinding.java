/*
 * Looks up each view of a product row by its resource id in the row's root view and stores it in
 * the matching field of the holder. unbind later sets every one of those fields back to null. The
 * constructor runs once per holder, when the holder binds itself. unbind may run only once: a
 * second call throws because the target reference is already cleared.
 */
package com.belviro.myorder.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belviro.myorder.R;

public class Linear_Product_Adapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Held only between the constructor and unbind; null means the bindings were released.
   */
  private Linear_Product_Adapter.ViewHolder target;

  public Linear_Product_Adapter$ViewHolder_ViewBinding(Linear_Product_Adapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException naming the quoted field if the id is
    // absent from source or the view is not of the given class. The row layout must therefore hold
    // all fourteen ids with these widget types.
    target.tvQty = Utils.findRequiredViewAsType(source, R.id.itemLinearProduct_tvQty, "field 'tvQty'", TextView.class);
    target.bkgDis = Utils.findRequiredViewAsType(source, R.id.itemLinearProduct_bkgDis, "field 'bkgDis'", LinearLayout.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.itemLinearProduct_tvDis, "field 'tvDiscount'", TextView.class);
    // Field and id names are paired exactly as written here (tvOf with tvOff, tvInfo with
    // tvDescription), and must stay in step with the holder's @BindView annotations.
    target.tvOf = Utils.findRequiredViewAsType(source, R.id.itemLinearProduct_tvOff, "field 'tvOf'", TextView.class);
    target.bkgSpc = Utils.findRequiredViewAsType(source, R.id.itemLinearProduct_bkgSpc, "field 'bkgSpc'", LinearLayout.class);
    target.tvSpc1 = Utils.findRequiredViewAsType(source, R.id.itemLinearProduct_tvSpc1, "field 'tvSpc1'", TextView.class);
    target.tvSpc2 = Utils.findRequiredViewAsType(source, R.id.itemLinearProduct_tvSpc2, "field 'tvSpc2'", TextView.class);
    target.tvSpc3 = Utils.findRequiredViewAsType(source, R.id.itemLinearProduct_tvSpc3, "field 'tvSpc3'", TextView.class);
    target.tvMain = Utils.findRequiredViewAsType(source, R.id.itemLinearProduct_tvMain, "field 'tvMain'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.itemLinearProduct_tvPrice, "field 'tvPrice'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.itemLinearProduct_tvDescription, "field 'tvInfo'", TextView.class);
    target.imgMain = Utils.findRequiredViewAsType(source, R.id.itemLinearProduct_imgProduct, "field 'imgMain'", ImageView.class);
    target.btnPlus = Utils.findRequiredViewAsType(source, R.id.itemLinearProduct_btnPlus, "field 'btnPlus'", ImageView.class);
    target.btnMinus = Utils.findRequiredViewAsType(source, R.id.itemLinearProduct_btnMinus, "field 'btnMinus'", ImageView.class);
  }

  @Override
  public void unbind() {
    Linear_Product_Adapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields makes any repeat call fail the null check above.
    this.target = null;

    // Dropping the view references means the holder no longer keeps the row's views.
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
