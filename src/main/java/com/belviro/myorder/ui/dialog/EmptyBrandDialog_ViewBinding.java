/*
 * Connects EmptyBrandDialog's OK button to okButton(), which dismisses the dialog and passes the
 * click on to the holder. Only that button's view is kept here. unbind() clears the target and the
 * listener, and throws if it is called a second time.
 */
package com.belviro.myorder.ui.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belviro.myorder.R;

/**
 * Attaches the click handler of EmptyBrandDialog's button. No fields are bound, so unbind only
 * detaches the listener.
 */
public class EmptyBrandDialog_ViewBinding implements Unbinder {
  private EmptyBrandDialog target;

  private View btnOkView;

  public EmptyBrandDialog_ViewBinding(EmptyBrandDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public EmptyBrandDialog_ViewBinding(final EmptyBrandDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the layout has no view with this id; the quoted text names the
    // method in that error.
    view = Utils.findRequiredView(source, R.id.emptyBrandDialog_btnOk, "method 'okButton'");
    btnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.okButton(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EmptyBrandDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    btnOkView.setOnClickListener(null);
    btnOkView = null;
  }
}
