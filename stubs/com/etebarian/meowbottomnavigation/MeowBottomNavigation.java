// Stand-in for MeowBottomNavigation (com.etebarian.meowbottomnavigation), which no registry serves.
// A horizontal bar built in code: each added Model becomes one item view, a child of the bar in add
// order with its Model id (an Integer) as tag, holding the icon and a badge. show(id, anim) marks
// one item as shown; setCount/clearCount show and hide an item's badge. A click on an item calls
// the click-menu listener after showing it, or the reselect listener when it is already shown. The
// listeners are Kotlin function types, as the app's lambdas (model -> { ...; return null; }) expect.
package com.etebarian.meowbottomnavigation;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class MeowBottomNavigation extends LinearLayout {

    private Integer shownId;
    private Function1<Model, Unit> onClickMenuListener;
    private Function1<Model, Unit> onReselectListener;

    public MeowBottomNavigation(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public MeowBottomNavigation(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void add(Model model) {
        FrameLayout item = new FrameLayout(getContext());
        item.setTag(model.getId());

        ImageView icon = new ImageView(getContext());
        icon.setImageResource(model.icon);
        icon.setScaleType(ImageView.ScaleType.FIT_CENTER);
        icon.setPadding(dp(12), dp(12), dp(12), dp(12));
        item.addView(icon, new FrameLayout.LayoutParams(dp(48), dp(48), Gravity.CENTER));

        TextView badge = new TextView(getContext());
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(Color.RED);
        badge.setBackground(circle);
        badge.setTextColor(Color.WHITE);
        badge.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        badge.setGravity(Gravity.CENTER);
        badge.setMinWidth(dp(16));
        badge.setMinHeight(dp(16));
        badge.setVisibility(View.GONE);
        FrameLayout.LayoutParams badgeParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        badgeParams.leftMargin = dp(20);
        item.addView(badge, badgeParams);

        item.setAlpha(0.5f);
        item.setOnClickListener(v -> onItemClick(model));
        addView(item, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
    }

    /** Marks the item with this id as shown (full opacity, selected); the others are dimmed. */
    public void show(int id, boolean enableAnimation) {
        shownId = id;
        for (int i = 0; i < getChildCount(); i++) {
            View item = getChildAt(i);
            boolean shown = item.getTag().equals(id);
            item.setSelected(shown);
            item.setAlpha(shown ? 1f : 0.5f);
        }
    }

    public void setCount(int id, String count) {
        TextView badge = badgeOf(id);
        badge.setText(count);
        badge.setVisibility(View.VISIBLE);
    }

    public void clearCount(int id) {
        TextView badge = badgeOf(id);
        badge.setText("");
        badge.setVisibility(View.GONE);
    }

    public void setOnClickMenuListener(Function1<Model, Unit> listener) {
        onClickMenuListener = listener;
    }

    public void setOnReselectListener(Function1<Model, Unit> listener) {
        onReselectListener = listener;
    }

    private void onItemClick(Model model) {
        if (shownId != null && shownId == model.getId()) {
            if (onReselectListener != null) {
                onReselectListener.invoke(model);
            }
        } else {
            show(model.getId(), true);
            if (onClickMenuListener != null) {
                onClickMenuListener.invoke(model);
            }
        }
    }

    private TextView badgeOf(int id) {
        return (TextView) ((FrameLayout) findViewWithTag(id)).getChildAt(1);
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    public static class Model {
        private final int id;
        private final int icon;

        public Model(int id, int icon) {
            this.id = id;
            this.icon = icon;
        }

        public int getId() {
            return id;
        }
    }
}
