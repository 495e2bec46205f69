package com.belviro.myorder.orders;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belviro.myorder.AppTestBase;
import com.belviro.myorder.R;
import com.belviro.myorder.database.MyDatabase;
import com.belviro.myorder.database.cart.Cart;
import com.belviro.myorder.models.Product;
import com.belviro.myorder.ui.activity.HomeActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.reactivex.schedulers.Schedulers;



import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

/** Sara's home screen, tall enough to lay out every row, and the steps the order tests share. */
@Config(qualifiers = "h2000dp")
public abstract class OrdersTestBase extends AppTestBase {

    protected Activity screen;
    protected ActivityController<HomeActivity> homeController;
    /** Signs Sara in and opens home as the splash does; without the rate prompt unless asked. */
    protected HomeActivity home(boolean ratePrompt) {
        Intent start = signIn(SARA);
        if (!ratePrompt) noRatePrompt();
        homeController = Robolectric.buildActivity(HomeActivity.class, start).setup();
        HomeActivity home = homeController.get();
        screen = home;
        return home;
    }

    /** The inbox opened from home's current page and closed again: home stops and comes back. */
    protected void throughTheInbox(int messageButton) {
        click(messageButton);
        homeController.pause().stop().restart().resume();
    }

    protected boolean shown(Class<?> screenClass) {
        return screenClass.isInstance(shownFragment((androidx.fragment.app.FragmentActivity) screen));
    }

    /** Cart table rows: product id, quantity, ... */
    protected void cart(int... productQty) {
        for (int i = 0; i < productQty.length; i += 2) {
            Product p = new Product();
            p.id = productQty[i];
            MyDatabase.getInstance(app).cartDao().insertCart(new Cart(p, productQty[i + 1])).subscribeOn(Schedulers.io()).blockingAwait();
        }
    }

    protected boolean cartEmpty() {
        return MyDatabase.getInstance(app).cartDao().getCarts().subscribeOn(Schedulers.io()).blockingFirst().isEmpty();
    }

    protected void tab(int id) {
        click(screen.findViewById(R.id.layBottom).findViewWithTag(id));
    }

    /** Clicks a shown, enabled view and lets the main thread run (ButterKnife ignores a click until it has). */
    protected static void click(View v) {
        shadowOf(v).checkedPerformClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected void click(int id) {
        click(screen.findViewById(id));
    }

    /** Answers the Base_Dialog just shown. */
    protected static void answer(boolean yes) {
        Dialog d = ShadowDialog.getLatestDialog();
        click(d.findViewById(yes ? R.id.baseDialog_btnYes : R.id.baseDialog_btnNo));
    }

    protected void type(int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    protected String text(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The text of a view in a list row, null while the row is not laid out. */
    protected static String text(View in, int id) {
        return in == null ? null : ((TextView) in.findViewById(id)).getText().toString();
    }

    /** Rows of a list on screen, 0 while it has no adapter. */
    protected int count(int list) {
        RecyclerView rc = screen.findViewById(list);
        return rc == null || rc.getAdapter() == null ? 0 : rc.getAdapter().getItemCount();
    }

    protected View row(int list, int position) {
        RecyclerView rc = screen.findViewById(list);
        return rc.getLayoutManager().findViewByPosition(position);
    }

    protected static String toast() {
        CharSequence t = ShadowToast.getTextOfLatestToast();
        return t == null ? null : t.toString();
    }

    protected JsonObject row(String table, int id) {
        for (JsonElement e : backend.table(table)) if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        return null;
    }
}
