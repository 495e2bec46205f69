/*
 * Connects FrgAboutUs to its inflated layout: the constructor looks up three views into the
 * fragment's fields and attaches click listeners that call messageButton and searchButton. It
 * keeps the clicked views so that unbind can detach the listeners and null every reference it set.
 */
package com.belviro.myorder.ui.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belviro.myorder.R;

public class FrgAboutUs_ViewBinding implements Unbinder {
  private FrgAboutUs target;

  /**
   * Kept only so unbind can remove the listener from the message layout; the field below does the
   * same for the search image.
   */
  private View view7f090100;

  private View view7f0900ff;

  public FrgAboutUs_ViewBinding(final FrgAboutUs target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout or the view has another type, naming the field
    // in the message.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.frgAboutUs_imgMessage, "field 'imageView'", ImageView.class);
    target.tvAlways = Utils.findRequiredViewAsType(source, R.id.frgAboutUs_tvAlways, "field 'tvAlways'", TextView.class);
    target.tvAboutUs = Utils.findRequiredViewAsType(source, R.id.frgAboutUs_tvAboutUs, "field 'tvAboutUs'", TextView.class);
    view = Utils.findRequiredView(source, R.id.frgAboutUs_layMessage, "method 'messageButton'");
    view7f090100 = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.messageButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.frgAboutUs_imgSearch, "method 'searchButton'");
    view7f0900ff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.searchButton();
      }
    });
  }

  @Override
  public void unbind() {
    FrgAboutUs target = this.target;
    // A second unbind fails because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.tvAlways = null;
    target.tvAboutUs = null;

    view7f090100.setOnClickListener(null);
    view7f090100 = null;
    view7f0900ff.setOnClickListener(null);
    view7f0900ff = null;
  }
}
