/*
 * Connects SearchActivity's annotated fields to the views with matching ids under the given root,
 * and routes clicks on searchAct_layMessage to messageButton through a debouncing listener. The
 * one-argument constructor uses the window's decor view as that root. unbind reverses both steps
 * and may run only once; a second call throws IllegalStateException.
 */
package com.belviro.myorder.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.belviro.myorder.R;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  /**
   * Keeps the clickable view so unbind can remove its listener.
   */
  private View view7f0902e7;

  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredViewAsType fails when an id is absent or its view has the wrong type, so the
   * layout must hold all five views and the message view.
   */
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.searchAct_etSearch, "field 'etSearch'", EditText.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.searchAct_imgMessage, "field 'imageView'", ImageView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.searchAct_progress, "field 'progress'", LottieAnimationView.class);
    target.tvNone = Utils.findRequiredViewAsType(source, R.id.searchAct_tvNone, "field 'tvNone'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.searchAct_rcMain, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.searchAct_layMessage, "method 'messageButton'");
    view7f0902e7 = view;
    // The debouncing listener drops rapid repeat clicks, so several fast taps open MessageActivity
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.messageButton();
      }
    });
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind call fail on the check above.
    this.target = null;

    target.etSearch = null;
    target.imageView = null;
    target.progress = null;
    target.tvNone = null;
    target.recyclerView = null;

    // Detaching the listener lets the view no longer reach the activity through the click
    // callback.
    view7f0902e7.setOnClickListener(null);
    view7f0902e7 = null;
  }
}
