/*
 * Connects a MessageActivity to its layout. The constructor finds the message list and the input
 * field under the given root and stores them in the activity's fields. It then attaches click
 * handlers that pass the send and attach buttons on to the activity's methods. The button views
 * are kept in this object only so unbind() can detach their listeners later. unbind() must come
 * after the constructor and may run once.
 */
package com.belviro.myorder.ui.activity;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belviro.myorder.R;

/**
 * Wires MessageActivity's two fields and its send and attach handlers; unbind() reverses every
 * assignment made here.
 */
public class MessageActivity_ViewBinding implements Unbinder {
  private MessageActivity target;

  private View btnSendView;

  private View btnAttachView;

  public MessageActivity_ViewBinding(MessageActivity target) {
    // This form searches the activity's whole window decor view, so the layout must already be set
    // when it runs.
    this(target, target.getWindow().getDecorView());
  }

  public MessageActivity_ViewBinding(final MessageActivity target, View source) {
    this.target = target;

    View view;
    target.rcMessages = Utils.findRequiredViewAsType(source, R.id.messageAct_rcMessages, "field 'rcMessages'", RecyclerView.class);
    target.etMessage = Utils.findRequiredViewAsType(source, R.id.messageAct_etMessage, "field 'etMessage'", EditText.class);
    view = Utils.findRequiredView(source, R.id.messageAct_btnSend, "method 'sendButton'");
    btnSendView = view;
    // The debouncing listener drops further clicks until the first one has been handled, so a
    // double tap sends once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.messageAct_btnAttach, "method 'attachButton'");
    btnAttachView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.attachButton();
      }
    });
  }

  @Override
  public void unbind() {
    MessageActivity target = this.target;
    // A second unbind finds target null and throws instead of touching views that were already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcMessages = null;
    target.etMessage = null;

    btnSendView.setOnClickListener(null);
    btnSendView = null;
    btnAttachView.setOnClickListener(null);
    btnAttachView = null;
  }
}
