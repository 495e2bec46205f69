/*
 * Connects the address form views of FrgAddAddressCart through ButterKnife. The constructor looks
 * up five required views in the inflated layout and stores them in the fragment's fields. It then
 * attaches debounced click listeners to the message area, the search icon and the submit button,
 * and these forward to messageClick, searchClick and addAddressBtn. The three clickable views are
 * kept so that unbind can detach their listeners. unbind may run only once: a second call throws,
 * because target is already null.
 */
package com.belviro.myorder.ui.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belviro.myorder.R;

public class FrgAddAddressCart_ViewBinding implements Unbinder {
  private FrgAddAddressCart target;

  private View messageView;

  private View searchView;

  private View addAddressView;

  public FrgAddAddressCart_ViewBinding(final FrgAddAddressCart target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception that names the quoted field if the id is missing
    // from the layout or the view has a different class, so the layout ids and field types must
    // match.
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.frgAddAddressCart_etTitle, "field 'etTitle'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.frgAddAddressCart_etName, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.frgAddAddressCart_etPhone, "field 'etPhone'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.frgAddAddressCart_etAddress, "field 'etAddress'", EditText.class);
    target.imgMessageCount = Utils.findRequiredViewAsType(source, R.id.frgAddAddressCart_imgMessage, "field 'imgMessageCount'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.frgAddAddressCart_layMessage, "method 'messageClick'");
    messageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.messageClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.frgAddAddressCart_imgSearch, "method 'searchClick'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.frgAddAddressCart_btnSabt, "method 'addAddressBtn'");
    addAddressView = view;
    // The debouncing listener ignores a click that arrives while the previous one is still being
    // dispatched, so a double tap on submit calls addAddressBtn once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addAddressBtn();
      }
    });
  }

  @Override
  public void unbind() {
    FrgAddAddressCart target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any repeated call fail the check above. The fields are then
    // nulled so the fragment no longer holds views from the destroyed layout.
    this.target = null;

    target.etTitle = null;
    target.etName = null;
    target.etPhone = null;
    target.etAddress = null;
    target.imgMessageCount = null;

    messageView.setOnClickListener(null);
    messageView = null;
    searchView.setOnClickListener(null);
    searchView = null;
    addAddressView.setOnClickListener(null);
    addAddressView = null;
  }
}
