/*
 * Connects UploadDialog's annotated fields and click handlers to the views of its layout, and
 * undoes that in unbind. The constructor looks up each required view by id, stores it in the
 * dialog's field, and attaches debouncing click listeners that call retryButton, cancellButton and
 * sendMessage. The three clicked views are kept so unbind can remove their listeners. unbind works
 * once; a second call throws IllegalStateException.
 */
package com.belviro.myorder.ui.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belviro.myorder.R;

public class UploadDialog_ViewBinding implements Unbinder {
  private UploadDialog target;

  private View btnRetryView;
  private View btnCancelView;
  private View btnUploadView;

  public UploadDialog_ViewBinding(UploadDialog target) {
    // The decor view of the dialog's window is searched, so this must run after setContentView has
    // set the layout.
    this(target, target.getWindow().getDecorView());
  }

  public UploadDialog_ViewBinding(final UploadDialog target, View source) {
    this.target = target;

    View view;
    target.img = Utils.findRequiredViewAsType(source, R.id.uploadDialog_imgUpload, "field 'img'", ImageView.class);
    // The retry view is looked up once and serves both as a field and as a click target.
    view = Utils.findRequiredView(source, R.id.uploadDialog_btnRetry, "field 'btnRetry' and method 'retryButton'");
    target.btnRetry = Utils.castView(view, R.id.uploadDialog_btnRetry, "field 'btnRetry'", TextView.class);
    btnRetryView = view;
    // DebouncingOnClickListener ignores a second click that comes right after the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.retryButton();
      }
    });
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.uploadDialog_tvProgress, "field 'tvProgress'", TextView.class);
    target.etMessage = Utils.findRequiredViewAsType(source, R.id.uploadDialog_etMessage, "field 'etMessage'", EditText.class);
    view = Utils.findRequiredView(source, R.id.uploadDialog_btnCancel, "method 'cancellButton'");
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancellButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.uploadDialog_btnUpload, "method 'sendMessage'");
    btnUploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendMessage();
      }
    });
  }

  @Override
  public void unbind() {
    UploadDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a later unbind reaches the exception above.
    this.target = null;

    target.img = null;
    target.btnRetry = null;
    target.tvProgress = null;
    target.etMessage = null;

    btnRetryView.setOnClickListener(null);
    btnRetryView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    btnUploadView.setOnClickListener(null);
    btnUploadView = null;
  }
}
