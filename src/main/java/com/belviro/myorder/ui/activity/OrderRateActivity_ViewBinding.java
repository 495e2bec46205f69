/*
 * Connects the rating screen's views to the fields of an OrderRateActivity and routes four button
 * clicks to its methods. The constructor looks up each view by id and assigns it, keeping each
 * clickable view in one of the view-number fields. unbind later reverses every assignment and
 * removes every listener. Every lookup is required, so the activity's layout must already be in
 * place when the constructor runs, and unbind may succeed only once per binding.
 */
package com.belviro.myorder.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belviro.myorder.R;

public class OrderRateActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, and that null is how a second
   * unbind is detected.
   */
  private OrderRateActivity target;

  /**
   * Each of the four View fields holds one clicked view so that unbind can later detach its
   * listener and drop the reference.
   */
  private View view2131296967;

  private View view2131296966;

  private View view2131296924;

  private View view2131296922;

  public OrderRateActivity_ViewBinding(OrderRateActivity target) {
    // Uses the window's decor view as the search root, so setContentView must have run before this
    // constructor is called.
    this(target, target.getWindow().getDecorView());
  }

  public OrderRateActivity_ViewBinding(final OrderRateActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is absent or its view has
    // another type. The message includes the description given here, such as "field 'etBody'".
    target.etBody = Utils.findRequiredViewAsType(source, R.id.rateAct_etBody, "field 'etBody'", EditText.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.orderRateAct_tvDate, "field 'tvDate'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.orderRateAct_tvTime, "field 'tvTime'", TextView.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.orderRateAct_tvOrderNumber, "field 'tvOrderNumber'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.orderRateAct_imgMessage, "field 'imageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rateAct_btnSabt, "method 'senRate'");
    view2131296967 = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // debounced, so a fast double tap calls senRate only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.senRate();
      }
    });
    view = Utils.findRequiredView(source, R.id.rateAct_btnBin, "method 'eraseButton'");
    view2131296966 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.eraseButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.orderRateAct_imgSearch, "method 'searchButton'");
    view2131296924 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.orderRateACt_layMessage, "method 'messageButton'");
    view2131296922 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.messageButton();
      }
    });
    // The list keeps the star order from 1 to 5. listFilteringNull drops null entries, but each
    // required lookup would already have thrown before any null could reach it.
    target.stars = Utils.listFilteringNull(
        Utils.<ImageView>findRequiredViewAsType(source, R.id.orderRateAct_imgStar1, "field 'stars'", ImageView.class), 
        Utils.<ImageView>findRequiredViewAsType(source, R.id.orderRateAct_imgStar2, "field 'stars'", ImageView.class), 
        Utils.<ImageView>findRequiredViewAsType(source, R.id.orderRateAct_imgStar3, "field 'stars'", ImageView.class), 
        Utils.<ImageView>findRequiredViewAsType(source, R.id.orderRateAct_imgStar4, "field 'stars'", ImageView.class), 
        Utils.<ImageView>findRequiredViewAsType(source, R.id.orderRateAct_imgStar5, "field 'stars'", ImageView.class));
  }

  @Override
  public void unbind() {
    OrderRateActivity target = this.target;
    // A second call throws here because the first call already cleared this.target just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etBody = null;
    target.tvDate = null;
    target.tvTime = null;
    target.tvOrderNumber = null;
    target.imageView = null;
    target.stars = null;

    // Each listener is removed before its field is cleared, so the detached views no longer hold
    // callbacks that reach the activity.
    view2131296967.setOnClickListener(null);
    view2131296967 = null;
    view2131296966.setOnClickListener(null);
    view2131296966 = null;
    view2131296924.setOnClickListener(null);
    view2131296924 = null;
    view2131296922.setOnClickListener(null);
    view2131296922 = null;
  }
}
