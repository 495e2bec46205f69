/*
 * Connects AddAddressActivity to its layout. The constructor looks up the four EditText views,
 * stores them in the activity's fields, and routes clicks on the submit button to addAddressBtn
 * through a listener that filters rapid repeat clicks. unbind reverses this by nulling the fields
 * and detaching the listener. It may run only once, since a second call finds target null and
 * throws. The activity's bound fields and click method must stay non-private for these assignments
 * and calls to compile.
 */
package com.belviro.myorder.ui.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belviro.myorder.R;

public class AddAddressActivity_ViewBinding implements Unbinder {
  private AddAddressActivity target;

  private View btnSabtView;

  public AddAddressActivity_ViewBinding(AddAddressActivity target) {
    // Uses the window's decor view as the root, so the ids are searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public AddAddressActivity_ViewBinding(final AddAddressActivity target, View source) {
    this.target = target;

    target.etTitle = Utils.findRequiredViewAsType(source, R.id.addAddressACt_etTitle, "field 'etTitle'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.addAddressACt_etName, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.addAddressACt_etPhone, "field 'etPhone'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.addAddressACt_etAddress, "field 'etAddress'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.addAddressACt_btnSabt, "method 'addAddressBtn'");
    btnSabtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addAddressBtn();
      }
    });
  }

  @Override
  public void unbind() {
    AddAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etTitle = null;
    target.etName = null;
    target.etPhone = null;
    target.etAddress = null;

    btnSabtView.setOnClickListener(null);
    btnSabtView = null;
  }
}
