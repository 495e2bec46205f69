/*
 * Connects FrgContactUs to its inflated layout through ButterKnife. The constructor looks up seven
 * views by id and assigns them to the fragment's fields. It then attaches debounced click
 * listeners that forward to sendTicket, btnCall1, btnCall2, messageButton and searchButton. Each
 * clickable view is stored in a private field so that unbind can remove its listener. unbind
 * clears the fields and listeners once, and a second call throws IllegalStateException.
 */
package com.belviro.myorder.ui.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belviro.myorder.R;

public class FrgContactUs_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; setting it to null is what marks the bindings as
   * cleared.
   */
  private FrgContactUs target;

  private View view7f090131;

  private View view7f09012f;

  private View view7f090130;

  private View view7f090134;

  private View view7f090133;

  @UiThread
  public FrgContactUs_ViewBinding(final FrgContactUs target, View source) {
    this.target = target;

    View view;
    // Each lookup throws at once if the id is absent from source or the view has another class,
    // and the quoted label names the field in the exception message.
    target.tvFirstPhone = Utils.findRequiredViewAsType(source, R.id.frgContactUs_tvFirstPhone, "field 'tvFirstPhone'", TextView.class);
    target.tvSecondPhone = Utils.findRequiredViewAsType(source, R.id.frgContactUs_tvSecondPhone, "field 'tvSecondPhone'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.frgContactUs_tvEmail, "field 'tvEmail'", TextView.class);
    target.tvFax = Utils.findRequiredViewAsType(source, R.id.frgContactUs_tvFax, "field 'tvFax'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.frgContactUs_tvAddress, "field 'tvAddress'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.frgContactUs_imgMessage, "field 'imageView'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.frgContactUs_rcSocial, "field 'recyclerView'", RecyclerView.class);
    // Click targets are fetched as plain View, since only a listener is set on them, and the
    // shared local variable is reassigned for each of the five.
    view = Utils.findRequiredView(source, R.id.frgContactUs_btnSendTicket, "method 'sendTicket'");
    view7f090131 = view;
    // Each listener captures the final constructor parameter rather than the field, so clicks
    // still reach the fragment until unbind removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendTicket();
      }
    });
    view = Utils.findRequiredView(source, R.id.frgContactUs_btnCall1, "method 'btnCall1'");
    view7f09012f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnCall1();
      }
    });
    view = Utils.findRequiredView(source, R.id.frgContactUs_btnCall2, "method 'btnCall2'");
    view7f090130 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnCall2();
      }
    });
    view = Utils.findRequiredView(source, R.id.frgContactUs_layMessage, "method 'messageButton'");
    view7f090134 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.messageButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.frgContactUs_imgSearch, "method 'searchButton'");
    view7f090133 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchButton();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying the field into a local lets the guard see whether an earlier call has already set
    // this.target to null.
    FrgContactUs target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFirstPhone = null;
    target.tvSecondPhone = null;
    target.tvEmail = null;
    target.tvFax = null;
    target.tvAddress = null;
    target.imageView = null;
    target.recyclerView = null;

    // Listeners are detached before the references are dropped, so the views no longer hold
    // callbacks into the fragment.
    view7f090131.setOnClickListener(null);
    view7f090131 = null;
    view7f09012f.setOnClickListener(null);
    view7f09012f = null;
    view7f090130.setOnClickListener(null);
    view7f090130 = null;
    view7f090134.setOnClickListener(null);
    view7f090134 = null;
    view7f090133.setOnClickListener(null);
    view7f090133 = null;
  }
}
