/*
 * Connects the FrgAddressCart fragment to an inflated layout. The constructor looks up each view
 * by id in source and stores three of them in the fragment's fields. It also attaches debounced
 * click listeners that call the fragment's seeAll, messageClick, searchClick and addAddress
 * methods. The clicked views are kept in this object's own fields so unbind can detach their
 * listeners later. unbind may run only once, and it leaves the fragment's bound fields null.
 */
package com.belviro.myorder.ui.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belviro.myorder.R;

public class FrgAddressCart_ViewBinding implements Unbinder {
  private FrgAddressCart target;

  private View tvSeeAllView;
  private View layMessageView;
  private View searchView;
  private View addAddressView;

  public FrgAddressCart_ViewBinding(FrgAddressCart target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view has the wrong
    // type, so the layout must contain every id used here.
    target.imgMessageCount = Utils.findRequiredViewAsType(source, R.id.addressAct_imgMessage, "field 'imgMessageCount'", ImageView.class);
    View view;
    // The see-all view is both a field and a click target, so it is fetched once untyped and then
    // cast, rather than looked up twice.
    view = Utils.findRequiredView(source, R.id.frgAddressCart_tvSeeAll, "field 'tvSeeAll' and method 'seeAll'");
    target.tvSeeAll = Utils.castView(view, R.id.frgAddressCart_tvSeeAll, "field 'tvSeeAll'", TextView.class);
    tvSeeAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.seeAll();
      }
    });
    target.rcMain = Utils.findRequiredViewAsType(source, R.id.addressAct_rcMain, "field 'rcMain'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.addressAct_layMessage, "method 'messageClick'");
    layMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.messageClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.addressAct_imgSearvh, "method 'searchClick'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.addressAct_btnAddAddress, "method 'addAddress'");
    addAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addAddress();
      }
    });
  }

  @Override
  public void unbind() {
    FrgAddressCart target = this.target;
    // Clearing target first makes a second unbind call fail here instead of touching views that
    // are already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgMessageCount = null;
    target.tvSeeAll = null;
    target.rcMain = null;

    // Each listener is detached before its reference is dropped, so the views stop calling into
    // the fragment.
    tvSeeAllView.setOnClickListener(null);
    tvSeeAllView = null;
    layMessageView.setOnClickListener(null);
    layMessageView = null;
    searchView.setOnClickListener(null);
    searchView = null;
    addAddressView.setOnClickListener(null);
    addAddressView = null;
  }
}
