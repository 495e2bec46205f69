/*
 * Connects the product screen's views to the fields of a ProductActivity and routes the plus and
 * minus buttons to its click methods. The constructor looks up every view by id from the given
 * source, keeping the two buttons in view2131296950 and view2131296949. unbind clears the fields,
 * detaches both listeners and marks the binding as cleared, so it can succeed only once.
 */
package com.belviro.myorder.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belviro.myorder.R;

import ss.com.bannerslider.Slider;

public class ProductActivity_ViewBinding implements Unbinder {
  private ProductActivity target;

  private View view2131296950;

  private View view2131296949;

  public ProductActivity_ViewBinding(ProductActivity target) {
    // Searches the window's decor view, so the content view must be set first. ProductActivity
    // does this by calling setContentView before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  public ProductActivity_ViewBinding(final ProductActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException if the id is missing or its view has another type,
    // naming the field in the message.
    target.tvQty = Utils.findRequiredViewAsType(source, R.id.productAct_tvQty, "field 'tvQty'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.productAct_tvDescription, "field 'tvDescription'", TextView.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.productAct_tvUnit, "field 'tvUnit'", TextView.class);
    target.tvMain = Utils.findRequiredViewAsType(source, R.id.productAct_tvMain, "field 'tvMain'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.productAct_tvPrice, "field 'tvPrice'", TextView.class);
    target.imgMain = Utils.findRequiredViewAsType(source, R.id.productAct_imgMain, "field 'imgMain'", ImageView.class);
    target.tvPecent = Utils.findRequiredViewAsType(source, R.id.productAct_tvpercent, "field 'tvPecent'", TextView.class);
    target.tvHeart = Utils.findRequiredViewAsType(source, R.id.productAct_tvHeart, "field 'tvHeart'", TextView.class);
    target.tvCart = Utils.findRequiredViewAsType(source, R.id.productAct_tvCart, "field 'tvCart'", TextView.class);
    target.tvQrCode = Utils.findRequiredViewAsType(source, R.id.productAct_tvQrCode, "field 'tvQrCode'", TextView.class);
    target.tvBox = Utils.findRequiredViewAsType(source, R.id.productAct_tvBox, "field 'tvBox'", TextView.class);
    target.slider = Utils.findRequiredViewAsType(source, R.id.productAct_slider, "field 'slider'", Slider.class);
    view = Utils.findRequiredView(source, R.id.productAct_btnPlus, "method 'plusButton'");
    view2131296950 = view;
    // Debouncing drops a tap that arrives while an earlier one is still being debounced, so a fast
    // double tap calls plusButton only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.plusButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.productAct_btnMinus, "method 'minusButton'");
    view2131296949 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.minusButton();
      }
    });
  }

  @Override
  public void unbind() {
    ProductActivity target = this.target;
    // After the first call has nulled this.target, any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvQty = null;
    target.tvDescription = null;
    target.tvUnit = null;
    target.tvMain = null;
    target.tvPrice = null;
    target.imgMain = null;
    target.tvPecent = null;
    target.tvHeart = null;
    target.tvCart = null;
    target.tvQrCode = null;
    target.tvBox = null;
    target.slider = null;

    // Detaching the listeners keeps the buttons from calling into the activity after unbind.
    view2131296950.setOnClickListener(null);
    view2131296950 = null;
    view2131296949.setOnClickListener(null);
    view2131296949 = null;
  }
}
