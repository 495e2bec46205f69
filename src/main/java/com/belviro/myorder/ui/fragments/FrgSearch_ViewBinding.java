/*
 * Connects a FrgSearch to its inflated layout. The constructor finds each required view by id,
 * assigns it to the fragment's fields and wires the message layout's click to messageButton.
 * unbind clears those fields and the listener, and it throws if called a second time.
 */
package com.belviro.myorder.ui.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belviro.myorder.R;

public class FrgSearch_ViewBinding implements Unbinder {
  private FrgSearch target;

  /**
   * Kept so unbind can detach its click listener.
   */
  private View messageView;

  public FrgSearch_ViewBinding(final FrgSearch target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type fails here with an exception naming the field.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.searchAct_etSearch, "field 'etSearch'", EditText.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.searchAct_imgMessage, "field 'imageView'", ImageView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.searchAct_imgProgress, "field 'progress'", ImageView.class);
    target.tvNone = Utils.findRequiredViewAsType(source, R.id.searchAct_tvNone, "field 'tvNone'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.searchAct_rcMain, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.searchAct_layMessage, "method 'messageButton'");
    messageView = view;
    // Quick repeated taps are debounced before messageButton runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.messageButton();
      }
    });
  }

  @Override
  public void unbind() {
    FrgSearch target = this.target;
    // Guards against a second unbind on the same binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.imageView = null;
    target.progress = null;
    target.tvNone = null;
    target.recyclerView = null;

    messageView.setOnClickListener(null);
    messageView = null;
  }
}
