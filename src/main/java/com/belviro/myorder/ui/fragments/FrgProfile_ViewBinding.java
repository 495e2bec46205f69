/*
 * Connects a FrgProfile to its inflated layout. The constructor finds each required view by id,
 * stores it in the fragment's fields, and attaches click listeners that call searchButton and
 * messageButton. unbind reverses this by clearing the fields and listeners so the fragment no
 * longer holds the views, and it may run only once per binding.
 */
package com.belviro.myorder.ui.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belviro.myorder.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class FrgProfile_ViewBinding implements Unbinder {
  private FrgProfile target;

  /**
   * Kept so unbind can remove the listener set on it.
   */
  private View imgSearchView;

  private View layMessageView;

  public FrgProfile_ViewBinding(final FrgProfile target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception naming the field when the id is absent or the view has
    // another type, so a layout change shows up at bind time.
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.frgProfile_tvEmail, "field 'tvEmail'", TextView.class);
    target.imgProfile = Utils.findRequiredViewAsType(source, R.id.frgProfile_imgProfile, "field 'imgProfile'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.frgProfile_tvName, "field 'tvName'", TextView.class);
    target.imgMesage = Utils.findRequiredViewAsType(source, R.id.homeAct_imgMessage, "field 'imgMesage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.frgProfile_imgSearvh, "method 'searchButton'");
    imgSearchView = view;
    // Quick repeated taps are debounced before searchButton runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.frgProfile_layMessage, "method 'messageButton'");
    layMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.messageButton();
      }
    });
    // Required lookups never return null, so the list keeps all seven views in the annotation's
    // order.
    target.textViews = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.frgProfile_tv0, "field 'textViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.frgProfile_tv2, "field 'textViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.frgProfile_tv3, "field 'textViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.frgProfile_tv4, "field 'textViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.frgProfile_tv5, "field 'textViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.frgProfile_tv6, "field 'textViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.frgProfile_tv7, "field 'textViews'", TextView.class));
  }

  @Override
  public void unbind() {
    FrgProfile target = this.target;
    // A second call fails here instead of clearing fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvEmail = null;
    target.imgProfile = null;
    target.tvName = null;
    target.imgMesage = null;
    target.textViews = null;

    // The listeners are removed so the views no longer reference the fragment.
    imgSearchView.setOnClickListener(null);
    imgSearchView = null;
    layMessageView.setOnClickListener(null);
    layMessageView = null;
  }
}
