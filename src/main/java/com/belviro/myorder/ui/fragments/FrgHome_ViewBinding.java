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

import ss.com.bannerslider.Slider;

/**
 * Binds FrgHome's four view fields and its search and message clicks; unbind() releases them, and
 * may run only once.
 */
public class FrgHome_ViewBinding implements Unbinder {
  private FrgHome target;

  private View imgSearchView;

  private View layMessageView;

  @UiThread
  public FrgHome_ViewBinding(final FrgHome target, View source) {
    this.target = target;

    View view;
    target.slider = Utils.findRequiredViewAsType(source, R.id.frgHome_slider, "field 'slider'", Slider.class);
    target.rcNewest = Utils.findRequiredViewAsType(source, R.id.frgHome_rcNewest, "field 'rcNewest'", RecyclerView.class);
    target.rcBestSeller = Utils.findRequiredViewAsType(source, R.id.frgHome_rcBestSeller, "field 'rcBestSeller'", RecyclerView.class);
    target.imgMessage = Utils.findRequiredViewAsType(source, R.id.frgHome_imgMessage, "field 'imgMessage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.frgHome_imgSearch, "method 'searchButton'");
    imgSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.frgHome_layMessage, "method 'messageButton'");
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
    FrgHome target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slider = null;
    target.rcNewest = null;
    target.rcBestSeller = null;
    target.imgMessage = null;

    imgSearchView.setOnClickListener(null);
    imgSearchView = null;
    layMessageView.setOnClickListener(null);
    layMessageView = null;
  }
}
