/*
 * Fills the ten view fields of a newest-product row holder from its inflated layout and clears
 * them again later. The constructor keeps the holder and looks up each view by id inside the
 * source view, cast to the field's type. unbind then drops that reference and nulls every field,
 * so construction must come first and unbind can run only once per binding.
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

public class NewestProduct_Adapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills; unbind sets it to null, and that is how a second
   * unbind is detected.
   */
  private NewestProduct_Adapter.ViewHolder target;

  @UiThread
  public NewestProduct_Adapter$ViewHolder_ViewBinding(NewestProduct_Adapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup needs a view with this id and type inside source, otherwise it throws; the
    // quoted text names the field in that error.
    target.imgProduct = Utils.findRequiredViewAsType(source, R.id.itemProductNewest_imgProduct, "field 'imgProduct'", ImageView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.itemProductNewest_tvPrice, "field 'tvPrice'", TextView.class);
    target.tvProdactName = Utils.findRequiredViewAsType(source, R.id.itemProductNewest_tvProductName, "field 'tvProdactName'", TextView.class);
    target.bkgDis = Utils.findRequiredViewAsType(source, R.id.itemProductNewest_bkgDis, "field 'bkgDis'", LinearLayout.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.itemProductNewest_tvDis, "field 'tvDiscount'", TextView.class);
    target.tvOf = Utils.findRequiredViewAsType(source, R.id.itemProductNewest_tvOff, "field 'tvOf'", TextView.class);
    target.bkgSpc = Utils.findRequiredViewAsType(source, R.id.itemProductNewest_bkgSpc, "field 'bkgSpc'", LinearLayout.class);
    target.tvSpc1 = Utils.findRequiredViewAsType(source, R.id.itemProductNewest_tvSpc1, "field 'tvSpc1'", TextView.class);
    target.tvSpc2 = Utils.findRequiredViewAsType(source, R.id.itemProductNewest_tvSpc2, "field 'tvSpc2'", TextView.class);
    target.tvSpc3 = Utils.findRequiredViewAsType(source, R.id.itemProductNewest_tvSpc3, "field 'tvSpc3'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewestProduct_Adapter.ViewHolder target = this.target;
    // A null target means unbind already ran, so a repeat call fails instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
