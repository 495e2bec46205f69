/*
 * Connects FrgCart to its inflated layout through ButterKnife. The constructor fills the
 * fragment's four view fields by id and wires debounced click listeners on three views to
 * messageButton, searchButton and addressButton. The clickable views are kept in private fields so
 * that unbind can detach their listeners. unbind clears everything once and throws if it is called
 * again.
 */
package com.belviro.myorder.ui.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belviro.myorder.R;

public class FrgCart_ViewBinding implements Unbinder {
  private FrgCart target;

  private View view7f09007f;

  private View view7f09012d;

  private View view7f09012c;

  @UiThread
  public FrgCart_ViewBinding(final FrgCart target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type throws here at bind time, naming the field in the message,
    // instead of failing later inside the fragment.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.cartFrg_imgMessage, "field 'imageView'", ImageView.class);
    target.rcCart = Utils.findRequiredViewAsType(source, R.id.cartFrg_rcCart, "field 'rcCart'", RecyclerView.class);
    target.layEmp = Utils.findRequiredViewAsType(source, R.id.frgCArt_layEmpty, "field 'layEmp'", RelativeLayout.class);
    target.layCart = Utils.findRequiredViewAsType(source, R.id.frgCArt_layCart, "field 'layCart'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.cartFrg_layMessage, "method 'messageButton'");
    view7f09007f = view;
    // DebouncingOnClickListener ignores a click that arrives before its re-enable from the
    // previous click has run on the main thread, so a rapid double tap is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.messageButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.frgCart_imgSearch, "method 'searchButton'");
    view7f09012d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.frgCart_btSabt, "method 'addressButton'");
    view7f09012c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addressButton();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FrgCart target = this.target;
    // This guard makes a second unbind fail with an exception instead of acting on fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.rcCart = null;
    target.layEmp = null;
    target.layCart = null;

    view7f09007f.setOnClickListener(null);
    view7f09007f = null;
    view7f09012d.setOnClickListener(null);
    view7f09012d = null;
    view7f09012c.setOnClickListener(null);
    view7f09012c = null;
  }
}
