/*
 * Connects a FrgBrand instance to its inflated layout through ButterKnife. The constructor looks
 * up five views by id and stores them in the fragment's fields. It then attaches debounced click
 * listeners that forward to the fragment's searchButton, messageButton and btnCatalog methods.
 * Each clicked view is also kept in a private field so that unbind can detach its listener later.
 * unbind clears the fragment's view fields and the three listeners, and a second call throws.
 */
package com.belviro.myorder.ui.fragments;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belviro.myorder.R;

/**
 * Holds the bound fragment only between construction and unbind; a null target means the bindings
 * have been cleared.
 */
public class FrgBrand_ViewBinding implements Unbinder {
  private FrgBrand target;

  private View view7f09013b;

  private View view7f09013f;

  private View view7f09013e;

  @UiThread
  public FrgBrand_ViewBinding(final FrgBrand target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws at once if the id is absent from source or the view has
    // another class, and the quoted text names the field in that exception.
    target.imgBrand = Utils.findRequiredViewAsType(source, R.id.frgGlobal_imgCategory, "field 'imgBrand'", ImageView.class);
    target.rcBrands = Utils.findRequiredViewAsType(source, R.id.frgGlobal_rcBrands, "field 'rcBrands'", RecyclerView.class);
    target.rcProduct = Utils.findRequiredViewAsType(source, R.id.frgGlobal_rcProducts, "field 'rcProduct'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.frgBrand_swipeRefresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.imgMessage = Utils.findRequiredViewAsType(source, R.id.frgGlobal_imgMessage, "field 'imgMessage'", ImageView.class);
    // The three click targets are fetched as plain View, since only setOnClickListener is needed,
    // and the same local variable is reused for each of them.
    view = Utils.findRequiredView(source, R.id.frgGlobal_imgSearvh, "method 'searchButton'");
    view7f09013e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.frgGlobal_layMessage, "method 'messageButton'");
    view7f09013f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.messageButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.frgGlobal_btnCatalog, "method 'btnCatalog'");
    view7f09013b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnCatalog();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FrgBrand target = this.target;
    // Copying the field into a local first lets this guard detect a second call, because the first
    // call sets this.target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBrand = null;
    target.rcBrands = null;
    target.rcProduct = null;
    target.swipeRefreshLayout = null;
    target.imgMessage = null;

    view7f09013e.setOnClickListener(null);
    view7f09013e = null;
    view7f09013f.setOnClickListener(null);
    view7f09013f = null;
    view7f09013b.setOnClickListener(null);
    view7f09013b = null;
  }
}
