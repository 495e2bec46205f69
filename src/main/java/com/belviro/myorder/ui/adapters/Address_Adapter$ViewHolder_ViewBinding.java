/*
 * Fills the five view fields of an Address_Adapter.ViewHolder from a row view and sets them back
 * to null on unbind. ButterKnife.bind, called in the holder's constructor, finds this class by the
 * holder's class name plus "_ViewBinding", so the two names must stay in step. The fields are
 * written directly, so they must stay non-private in this package.
 */
package com.belviro.myorder.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belviro.myorder.R;

public class Address_Adapter$ViewHolder_ViewBinding implements Unbinder {
  private Address_Adapter.ViewHolder target;

  @UiThread
  public Address_Adapter$ViewHolder_ViewBinding(Address_Adapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, when the id is absent from the row or the view
    // has another type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.itemAddress_tvTitle, "field 'tvTitle'", TextView.class);
    target.tvBody = Utils.findRequiredViewAsType(source, R.id.itemAddress_tvBody, "field 'tvBody'", TextView.class);
    target.btnDelete = Utils.findRequiredViewAsType(source, R.id.itemAddress_btnDelete, "field 'btnDelete'", ImageView.class);
    target.btnEdit = Utils.findRequiredViewAsType(source, R.id.itemAddress_btnEdit, "field 'btnEdit'", ImageView.class);
    target.layMain = Utils.findRequiredViewAsType(source, R.id.itemAddress_layMain, "field 'layMain'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Address_Adapter.ViewHolder target = this.target;
    // Because target is cleared before the fields, a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvBody = null;
    target.btnDelete = null;
    target.btnEdit = null;
    target.layMain = null;
  }
}
