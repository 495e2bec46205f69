/*
 * Connects SplashActivity's tvVersion and btnRetry to the views with those ids under the given
 * root, and makes clicks on btnRetry call retryButton through a debouncing listener. The
 * one-argument constructor uses the window's decor view as the root. unbind clears both fields and
 * the listener, and throws if it is called a second time.
 */
package com.belviro.myorder.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belviro.myorder.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  private View view7f09030f;

  public SplashActivity_ViewBinding(SplashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SplashActivity_ViewBinding(final SplashActivity target, View source) {
    this.target = target;

    View view;
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.splashAct_tvVersion, "field 'tvVersion'", TextView.class);
    // The same view serves both as the btnRetry field, cast to CardView, and as the click source.
    view = Utils.findRequiredView(source, R.id.splashAct_btnRetry, "field 'btnRetry' and method 'retryButton'");
    target.btnRetry = Utils.castView(view, R.id.splashAct_btnRetry, "field 'btnRetry'", CardView.class);
    view7f09030f = view;
    // Debouncing drops rapid repeat taps, so one burst of clicks starts a single extra user load.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.retryButton();
      }
    });
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvVersion = null;
    target.btnRetry = null;

    // Removing the listener stops the button from reaching the activity after unbind.
    view7f09030f.setOnClickListener(null);
    view7f09030f = null;
  }
}
