/*
 * Connects CooperationRequestActivity's four view fields and two button handlers to the inflated
 * layout, the way ButterKnife.bind expects. The constructor looks up each view by id and throws if
 * one is missing or has the wrong type. The two buttons get listeners that call deleteBody and
 * btnSabt. unbind undoes all of this and may run only once.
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

public class CooperationRequestActivity_ViewBinding implements Unbinder {
  private CooperationRequestActivity target;

  private View view7f090094;

  private View view7f090095;

  @UiThread
  public CooperationRequestActivity_ViewBinding(CooperationRequestActivity target) {
    // The single-argument form searches the activity's whole decor view for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CooperationRequestActivity_ViewBinding(final CooperationRequestActivity target,
                                                View source) {
    this.target = target;

    View view;
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.cooperationAct_tvDay, "field 'tvDay'", TextView.class);
    target.etBody = Utils.findRequiredViewAsType(source, R.id.cooperationAct_etBody, "field 'etBody'", EditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.cooperationAct_etEmail, "field 'etEmail'", EditText.class);
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.cooperationAct_etMobile, "field 'etMobile'", EditText.class);
    view = Utils.findRequiredView(source, R.id.cooperationAct_btnBin, "method 'deleteBody'");
    view7f090094 = view;
    // DebouncingOnClickListener ignores a second click that arrives before the first one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deleteBody();
      }
    });
    view = Utils.findRequiredView(source, R.id.cooperationAct_btnSabt, "method 'btnSabt'");
    view7f090095 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnSabt();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CooperationRequestActivity target = this.target;
    // The stored target doubles as the bound flag, so a second call throws instead of silently
    // passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDay = null;
    target.etBody = null;
    target.etEmail = null;
    target.etMobile = null;

    // Removing the listeners stops the views from keeping a reference to the activity through the
    // anonymous classes.
    view7f090094.setOnClickListener(null);
    view7f090094 = null;
    view7f090095.setOnClickListener(null);
    view7f090095 = null;
  }
}
