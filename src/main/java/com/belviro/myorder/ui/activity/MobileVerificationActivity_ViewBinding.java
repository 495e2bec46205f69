/*
 * Fills MobileVerificationActivity's mobile-number label and code input from the layout, and sends
 * the confirm button's clicks to confirmButton(), which submits the typed code. The button view is
 * held here only so unbind() can remove its listener; the activity's own fields are nulled at the
 * same time.
 */
package com.belviro.myorder.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belviro.myorder.R;

/**
 * Binds MobileVerificationActivity's two view fields and its confirm click; unbind() releases
 * them, and may run only once.
 */
public class MobileVerificationActivity_ViewBinding implements Unbinder {
  private MobileVerificationActivity target;

  private View viewBtnConfirm;

  @UiThread
  public MobileVerificationActivity_ViewBinding(MobileVerificationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MobileVerificationActivity_ViewBinding(final MobileVerificationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing under source or the view is not of the
    // requested type; the quoted text names the field in that error.
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.mobileVerificationAct_tvMobile, "field 'tvMobile'", TextView.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.mobileVerificationAct_etCode, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.mobileVerificationAct_btnConfirm, "method 'confirmButton'");
    viewBtnConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirmButton();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MobileVerificationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMobile = null;
    target.etCode = null;

    // Once the listener is removed, a click on the still-visible button no longer reaches the
    // cleared activity.
    viewBtnConfirm.setOnClickListener(null);
    viewBtnConfirm = null;
  }
}
