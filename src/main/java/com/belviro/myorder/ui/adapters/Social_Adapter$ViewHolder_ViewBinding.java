/*
 * Finds the social row's ImageView by id and stores it in a Social_Adapter.ViewHolder. unbind
 * nulls it and the holder reference; a second unbind throws IllegalStateException because target
 * is already null.
 */
package com.belviro.myorder.ui.adapters;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belviro.myorder.R;

public class Social_Adapter$ViewHolder_ViewBinding implements Unbinder {
  private Social_Adapter.ViewHolder target;

  @UiThread
  public Social_Adapter$ViewHolder_ViewBinding(Social_Adapter.ViewHolder target, View source) {
    this.target = target;

    // Throws when itemSocial_imgSocial is absent from source or is not an ImageView.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.itemSocial_imgSocial, "field 'imageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Social_Adapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
  }
}
