package com.belviro.myorder.ui.dialog;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belviro.myorder.R;

/**
 * Wires Ticket_Dialog's text field and its send and cancel handlers. unbind undoes all of it.
 */
public class Ticket_Dialog_ViewBinding implements Unbinder {
  private Ticket_Dialog target;

  private View btnCancelView;
  private View btnSendView;

  /**
   * Looks views up in the window's decor view, so the content view must already be set.
   */
  public Ticket_Dialog_ViewBinding(Ticket_Dialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public Ticket_Dialog_ViewBinding(final Ticket_Dialog target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id or the view has a different type.
    target.etMessage = Utils.findRequiredViewAsType(source, R.id.ticketDialog_etMessage, "field 'etMessage'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ticketDialog_btnCancel, "method 'cancelButton'");
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.ticketDialog_btnSend, "method 'sendButton'");
    btnSendView = view;
    // The debouncing listener ignores further clicks until the main thread has handled the current
    // one, so a double tap sends one ticket.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendButton();
      }
    });
  }

  @Override
  public void unbind() {
    Ticket_Dialog target = this.target;
    // A second unbind throws. Clearing the field and listeners leaves the views holding no
    // reference to the dialog.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etMessage = null;

    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    btnSendView.setOnClickListener(null);
    btnSendView = null;
  }
}
