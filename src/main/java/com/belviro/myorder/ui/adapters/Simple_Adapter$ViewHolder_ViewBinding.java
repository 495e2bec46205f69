/*
 * Finds the simple row's image and text view by id and stores them in a Simple_Adapter.ViewHolder.
 * unbind clears both fields and the holder reference.
 */
package com.belviro.myorder.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belviro.myorder.R;

public class Simple_Adapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * This is null after unbind, so a second unbind sees it and throws IllegalStateException.
   */
  private Simple_Adapter.ViewHolder target;

  @UiThread
  public Simple_Adapter$ViewHolder_ViewBinding(Simple_Adapter.ViewHolder target, View source) {
    this.target = target;

    // Throws when itemSimpleObject_imgMain is missing from source or is not an ImageView.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.itemSimpleObject_imgMain, "field 'imageView'", ImageView.class);
    target.tvMain = Utils.findRequiredViewAsType(source, R.id.itemSimpleObject_tvMain, "field 'tvMain'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Simple_Adapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.tvMain = null;
  }
}
