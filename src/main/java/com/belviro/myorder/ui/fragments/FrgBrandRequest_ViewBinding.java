/*
 * Connects FrgBrandRequest to its inflated layout. The constructor finds the five required views,
 * stores them in the fragment's fields, and wires four click targets to deleteBody, searchButton,
 * messageButton and btnSabt through DebouncingOnClickListener. Each clicked view is kept in a
 * field so that unbind can remove its listener. unbind then nulls the fragment's view fields.
 */
package com.belviro.myorder.ui.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belviro.myorder.R;

public class FrgBrandRequest_ViewBinding implements Unbinder {
  private FrgBrandRequest target;

  private View view7f09011f;

  private View view7f090126;

  private View view7f090125;

  private View view7f090120;

  /**
   * findRequiredView and findRequiredViewAsType throw if an id is missing from the layout or has
   * the wrong type, and the quoted text names the field or method in that error.
   */
  public FrgBrandRequest_ViewBinding(final FrgBrandRequest target, View source) {
    this.target = target;

    View view;
    target.imageView = Utils.findRequiredViewAsType(source, R.id.frgBrandRequest_imgMessage, "field 'imageView'", ImageView.class);
    target.etBody = Utils.findRequiredViewAsType(source, R.id.frgBrandRequest_etBody, "field 'etBody'", EditText.class);
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.frgBrandRequest_tvDay, "field 'tvDay'", TextView.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.frgBrandRequest_etEmail, "field 'etEmail'", EditText.class);
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.frgBrandRequest_etMobile, "field 'etMobile'", EditText.class);
    view = Utils.findRequiredView(source, R.id.frgBrandRequest_btnBin, "method 'deleteBody'");
    view7f09011f = view;
    // Debouncing drops a click that arrives right after another, so a double tap does not call
    // btnSabt twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deleteBody();
      }
    });
    view = Utils.findRequiredView(source, R.id.frgBrandRequest_imgSearvh, "method 'searchButton'");
    view7f090125 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.frgBrandRequest_layMessage, "method 'messageButton'");
    view7f090126 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.messageButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.frgBrandRequest_btnSabt, "method 'btnSabt'");
    view7f090120 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnSabt();
      }
    });
  }

  @Override
  public void unbind() {
    FrgBrandRequest target = this.target;
    // target is nulled first, so a second call finds null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.etBody = null;
    target.tvDay = null;
    target.etEmail = null;
    target.etMobile = null;

    // Removing each listener ends the views' references to the fragment.
    view7f09011f.setOnClickListener(null);
    view7f09011f = null;
    view7f090125.setOnClickListener(null);
    view7f090125 = null;
    view7f090126.setOnClickListener(null);
    view7f090126 = null;
    view7f090120.setOnClickListener(null);
    view7f090120 = null;
  }
}
