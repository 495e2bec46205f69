/*
 * Connects AddressActivity to its layout. It stores the RecyclerView in rcMain and routes clicks
 * on the search image to searchButton and on the add button to addAddress, each through a listener
 * that filters rapid repeat clicks. unbind clears the field and both listeners. It throws
 * IllegalStateException if called a second time, since the first call sets target to null.
 */
package com.belviro.myorder.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belviro.myorder.R;

public class AddressActivity_ViewBinding implements Unbinder {
  private AddressActivity target;

  private View imgSearchView;

  private View btnAddAddressView;

  public AddressActivity_ViewBinding(AddressActivity target) {
    // Searches the whole window's decor view for the ids; a missing id makes the lookup fail
    // rather than leave a field null.
    this(target, target.getWindow().getDecorView());
  }

  public AddressActivity_ViewBinding(final AddressActivity target, View source) {
    this.target = target;

    target.rcMain = Utils.findRequiredViewAsType(source, R.id.addressAct_rcMain, "field 'rcMain'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.addressAct_imgSearvh, "method 'searchButton'");
    imgSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.addressAct_btnAddAddress, "method 'addAddress'");
    btnAddAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addAddress();
      }
    });
  }

  @Override
  public void unbind() {
    AddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcMain = null;

    imgSearchView.setOnClickListener(null);
    imgSearchView = null;
    btnAddAddressView.setOnClickListener(null);
    btnAddAddressView = null;
  }
}
