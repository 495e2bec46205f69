/*
 * Binds CurveButtonTestActivity's single bottomNavigation field to the view with id test_bottom,
 * and clears it again on unbind.
 */
package com.belviro.myorder.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.etebarian.meowbottomnavigation.MeowBottomNavigation;
import com.belviro.myorder.R;

public class CurveButtonTestActivity_ViewBinding implements Unbinder {
  private CurveButtonTestActivity target;

  @UiThread
  public CurveButtonTestActivity_ViewBinding(CurveButtonTestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CurveButtonTestActivity_ViewBinding(CurveButtonTestActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the layout lacks this id or holds a different view type
    // there, so a layout change fails at bind time.
    target.bottomNavigation = Utils.findRequiredViewAsType(source, R.id.test_bottom, "field 'bottomNavigation'", MeowBottomNavigation.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CurveButtonTestActivity target = this.target;
    // Clearing target first means a second unbind throws instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bottomNavigation = null;
  }
}
