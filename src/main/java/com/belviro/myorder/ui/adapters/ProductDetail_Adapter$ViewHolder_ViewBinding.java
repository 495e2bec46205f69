/*
 * Finds the product detail row's image and text view by id and stores them in a
 * ProductDetail_Adapter.ViewHolder. unbind clears both fields and the holder reference, and throws
 * IllegalStateException if it is called a second time.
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

public class ProductDetail_Adapter$ViewHolder_ViewBinding implements Unbinder {
  private ProductDetail_Adapter.ViewHolder target;

  @UiThread
  public ProductDetail_Adapter$ViewHolder_ViewBinding(ProductDetail_Adapter.ViewHolder target,
      View source) {
    this.target = target;

    target.imgMain = Utils.findRequiredViewAsType(source, R.id.itemProductDetail_imgMain, "field 'imgMain'", ImageView.class);
    // The field tvMain is bound to the view with id itemProductDetail_tvQty, matching the
    // ViewHolder's @BindView.
    target.tvMain = Utils.findRequiredViewAsType(source, R.id.itemProductDetail_tvQty, "field 'tvMain'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductDetail_Adapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgMain = null;
    target.tvMain = null;
  }
}
