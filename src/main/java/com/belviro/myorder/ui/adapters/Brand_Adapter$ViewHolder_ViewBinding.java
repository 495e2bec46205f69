/*
 * Binds the brand row's text view and container into a Brand_Adapter.ViewHolder and clears them on
 * unbind. ButterKnife.bind finds this class from the holder's class name plus "_ViewBinding". The
 * fields are set directly, so they must not be private, and a second unbind throws because target
 * is already null.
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

public class Brand_Adapter$ViewHolder_ViewBinding implements Unbinder {
  private Brand_Adapter.ViewHolder target;

  @UiThread
  public Brand_Adapter$ViewHolder_ViewBinding(Brand_Adapter.ViewHolder target, View source) {
    this.target = target;

    target.tvBrand = Utils.findRequiredViewAsType(source, R.id.itemBrand_tvBrand, "field 'tvBrand'", TextView.class);
    target.layMain = Utils.findRequiredViewAsType(source, R.id.itemBrand_layMain, "field 'layMain'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Brand_Adapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBrand = null;
    target.layMain = null;
  }
}
