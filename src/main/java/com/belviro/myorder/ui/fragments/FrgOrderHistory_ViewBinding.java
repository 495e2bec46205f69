/*
 * Fills FrgOrderHistory's rcOrders and imgMessage from the inflated layout, and wires the search
 * icon and the message area to searchButton and messageButton through debouncing listeners. The
 * two clickable views are held here because the fragment has no fields for them, and unbind()
 * needs them to remove the listeners.
 */
package com.belviro.myorder.ui.fragments;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belviro.myorder.R;

/**
 * Binds FrgOrderHistory's two view fields and its search and message clicks; unbind() releases
 * them, and may run only once.
 */
public class FrgOrderHistory_ViewBinding implements Unbinder {
  private FrgOrderHistory target;

  private View imgSearchView;

  private View layMessageView;

  /**
   * Marked for the main thread, where views are looked up and listeners are attached.
   */
  @UiThread
  public FrgOrderHistory_ViewBinding(final FrgOrderHistory target, View source) {
    this.target = target;

    View view;
    target.rcOrders = Utils.findRequiredViewAsType(source, R.id.frgOrderHistory_rcOrders, "field 'rcOrders'", RecyclerView.class);
    target.imgMessage = Utils.findRequiredViewAsType(source, R.id.frgOrderHistory_imgMessage, "field 'imgMessage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.frgOrderHistory_imgSearch, "method 'searchButton'");
    imgSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the captured constructor argument, not this.target, so it keeps reaching the
        // fragment until unbind() removes the listener.
        target.searchButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.frgOrderHistory_layMessage, "method 'messageButton'");
    layMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.messageButton();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FrgOrderHistory target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcOrders = null;
    target.imgMessage = null;

    imgSearchView.setOnClickListener(null);
    imgSearchView = null;
    layMessageView.setOnClickListener(null);
    layMessageView = null;
  }
}
