/*
 * Binds Base_Dialog to the views in its window. The title and text fields are assigned, and the
 * yes and no buttons are routed to yesButton and noButton along with the clicked view. The dialog
 * then forwards each click to its holder as 1 or 0. The button views are kept so unbind() can
 * remove their listeners.
 */
package com.belviro.myorder.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belviro.myorder.R;

/**
 * Wires Base_Dialog's title, text and its two buttons. unbind undoes all of it.
 */
public class Base_Dialog_ViewBinding implements Unbinder {
  private Base_Dialog target;

  private View btnYesView;
  private View btnNoView;

  public Base_Dialog_ViewBinding(Base_Dialog target) {
    // The views are looked up under the window's decor view, so setContentView must already have
    // run.
    this(target, target.getWindow().getDecorView());
  }

  public Base_Dialog_ViewBinding(final Base_Dialog target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.baseDialog_tvTitle, "field 'tvTitle'", TextView.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.baseDialog_tvText, "field 'tvText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.baseDialog_btnYes, "method 'yesButton'");
    btnYesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.yesButton(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.baseDialog_btnNo, "method 'noButton'");
    btnNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.noButton(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Base_Dialog target = this.target;
    // A null target marks an already-unbound object, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvText = null;

    btnYesView.setOnClickListener(null);
    btnYesView = null;
    btnNoView.setOnClickListener(null);
    btnNoView = null;
  }
}
