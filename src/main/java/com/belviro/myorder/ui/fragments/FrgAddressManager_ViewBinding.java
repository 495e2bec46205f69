/*
 * Connects the FrgAddressManager fragment to an inflated layout. The constructor fills its rcMain,
 * imageView and tvSeeAll fields by id and registers debounced click listeners on four views. Those
 * listeners forward to seeAll, addNewAddress, searchButton and messageButton. The four clickable
 * views are held here so that unbind can remove their listeners. unbind releases the fields and
 * listeners and must not be called a second time.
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

public class FrgAddressManager_ViewBinding implements Unbinder {
  private FrgAddressManager target;

  private View tvSeeAllView;
  private View addAddressView;
  private View searchView;
  private View messageView;

  public FrgAddressManager_ViewBinding(FrgAddressManager target, View source) {
    this.target = target;

    // Each required lookup throws when the id is absent from source or the view is of another
    // type, so a layout without these ids fails at bind time.
    target.rcMain = Utils.findRequiredViewAsType(source, R.id.frgAddressManger_rcMain, "field 'rcMain'", RecyclerView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.frgAddressManger_imgMessage, "field 'imageView'", ImageView.class);
    View view;
    // tvSeeAll is looked up once and then cast, because the same view serves as a field and as the
    // seeAll click target.
    view = Utils.findRequiredView(source, R.id.frgAddressManger_tvSeeAll, "field 'tvSeeAll' and method 'seeAll'");
    target.tvSeeAll = Utils.castView(view, R.id.frgAddressManger_tvSeeAll, "field 'tvSeeAll'", TextView.class);
    tvSeeAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.seeAll();
      }
    });
    view = Utils.findRequiredView(source, R.id.frgAddressManger_btnAddAddress, "method 'addNewAddress'");
    addAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addNewAddress();
      }
    });
    view = Utils.findRequiredView(source, R.id.frgAddressManger_imgSearvh, "method 'searchButton'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.frgAddressManger_layMessage, "method 'messageButton'");
    messageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.messageButton();
      }
    });
  }

  @Override
  public void unbind() {
    FrgAddressManager target = this.target;
    // target is nulled first, so a repeated unbind fails here instead of clearing views that are
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcMain = null;
    target.imageView = null;
    target.tvSeeAll = null;

    // Listeners are removed before the view references are dropped, so later clicks no longer
    // reach the fragment.
    tvSeeAllView.setOnClickListener(null);
    tvSeeAllView = null;
    addAddressView.setOnClickListener(null);
    addAddressView = null;
    searchView.setOnClickListener(null);
    searchView = null;
    messageView.setOnClickListener(null);
    messageView = null;
  }
}
