/*
 * Connects the add and edit form views of FrgAddAddressManager through ButterKnife. The
 * constructor looks up five required views and writes them into the fragment's fields. It then
 * attaches debounced click listeners to the search icon, the message area and the submit button,
 * and these call searchBuon, messageButton and addAddressBtn. Those three views are kept only so
 * that unbind can remove their listeners. unbind may run once; after target is set to null, any
 * further call throws.
 */
package com.belviro.myorder.ui.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belviro.myorder.R;

public class FrgAddAddressManager_ViewBinding implements Unbinder {
  private FrgAddAddressManager target;

  private View searchView;

  private View messageView;

  private View addAddressView;

  public FrgAddAddressManager_ViewBinding(final FrgAddAddressManager target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception that names the quoted field or method if the id is missing
    // or the view's class does not match, so the layout must contain all eight ids.
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.frgAddAddressManager_etTitle, "field 'etTitle'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.frgAddAddressManager_etName, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.frgAddAddressManager_etPhone, "field 'etPhone'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.frgAddAddressManager_etAddress, "field 'etAddress'", EditText.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.frgAddAddressManager_imgMessage, "field 'imageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.frgAddAddressManager_imgSearch, "method 'searchBuon'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchBuon();
      }
    });
    view = Utils.findRequiredView(source, R.id.addressManager_layMessage, "method 'messageButton'");
    messageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.messageButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.frgAddAddressManager_btnSabt, "method 'addAddressBtn'");
    addAddressView = view;
    // The debouncing listener ignores a click that arrives while an earlier one is still being
    // dispatched, which keeps a double tap from sending two add or update requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addAddressBtn();
      }
    });
  }

  @Override
  public void unbind() {
    FrgAddAddressManager target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields makes a repeated unbind hit the check above. The fragment
    // then drops its references to the views of the destroyed layout.
    this.target = null;

    target.etTitle = null;
    target.etName = null;
    target.etPhone = null;
    target.etAddress = null;
    target.imageView = null;

    searchView.setOnClickListener(null);
    searchView = null;
    messageView.setOnClickListener(null);
    messageView = null;
    addAddressView.setOnClickListener(null);
    addAddressView = null;
  }
}
