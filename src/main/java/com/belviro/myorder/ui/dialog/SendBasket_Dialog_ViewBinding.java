package com.belviro.myorder.ui.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belviro.myorder.R;

/**
 * Wires SendBasket_Dialog's views and click handlers. unbind undoes all of it.
 */
public class SendBasket_Dialog_ViewBinding implements Unbinder {
  private SendBasket_Dialog target;

  private View btnCancelView;
  private View btnSendView;

  /**
   * Looks views up in the window's decor view, so the content view must already be set.
   */
  public SendBasket_Dialog_ViewBinding(SendBasket_Dialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public SendBasket_Dialog_ViewBinding(final SendBasket_Dialog target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id or the view has a different type.
    target.spStatus = Utils.findRequiredViewAsType(source, R.id.sendBasketDialog_spStatus, "field 'spStatus'", Spinner.class);
    target.etMessage = Utils.findRequiredViewAsType(source, R.id.sendBasketDialog_etMessage, "field 'etMessage'", EditText.class);
    view = Utils.findRequiredView(source, R.id.sendBasketDialog_btnCancel, "method 'cancelButton'");
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.sendBasketDialog_btnSend, "method 'sendButton'");
    btnSendView = view;
    // The debouncing listener ignores further clicks until the main thread has handled the current
    // one, so a double tap does not place the order twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendButton();
      }
    });
  }

  @Override
  public void unbind() {
    SendBasket_Dialog target = this.target;
    // A second unbind throws. Clearing the fields and listeners leaves the views holding no
    // reference to the dialog.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spStatus = null;
    target.etMessage = null;

    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    btnSendView.setOnClickListener(null);
    btnSendView = null;
  }
}
