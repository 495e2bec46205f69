/*
 * Tests ProductActivity. Robolectric only records the intent that a tap on the brand list started,
 * so the test builds the screen by hand from that intent. Its fields are filled from the API, and
 * plus and minus write the cart table. A load whose io answer arrives while the screen is stopped
 * must be made again on return.
 */
package com.belviro.myorder.shop;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.belviro.myorder.R;
import com.belviro.myorder.ui.activity.HomeActivity;
import com.belviro.myorder.ui.activity.ProductActivity;

import org.junit.Test;
import io.reactivex.schedulers.TestScheduler;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import ss.com.bannerslider.Slider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ProductTest extends ShopTestBase {

    @Test
    public void productScreenShowsTheProductAndPlusAndMinusWriteTheCart() {
        HomeActivity home = home();
        tap(barItem(home, 1));
        RecyclerView products = list(home, R.id.frgGlobal_rcProducts);
        click(products, 0, R.id.itemLinearProduct_tvMain);
        // track makes the base class close this screen after the test.
        ProductActivity product = track(Robolectric.buildActivity(ProductActivity.class,
                shadowOf(app).getNextStartedActivity())).setup().get();
        View root = product.getWindow().getDecorView();
        // the layout's own label is "0", so the product's title tells that it has loaded
        waitFor(() -> text(root, R.id.productAct_tvMain).equals("Ava Shampoo 400ml"));
        assertEquals("0", text(root, R.id.productAct_tvQty));
        // Price and the other fields are compared as exact formatted strings.
        assertEquals("قیمت: 85,000 ریال", text(root, R.id.productAct_tvPrice));
        assertEquals("10", text(root, R.id.productAct_tvpercent));
        assertEquals("8", text(root, R.id.productAct_tvHeart));
        assertEquals("6260000000011", text(root, R.id.productAct_tvQrCode));
        assertEquals("12", text(root, R.id.productAct_tvBox));
        assertEquals("2", text(root, R.id.productAct_tvCart));
        assertEquals("بطری", text(root, R.id.productAct_tvUnit));
        assertTrue(text(root, R.id.productAct_tvDescription).contains("شامپوی روزانه"));
        assertEquals(2, product.<Slider>findViewById(R.id.productAct_slider).getChildCount());

        // Together with the button order, this walks the quantity 0, 1, 2, 1, 0.
        String[] labels = {"1", "2", "1", "0"};
        int[] buttons = {R.id.productAct_btnPlus, R.id.productAct_btnPlus, R.id.productAct_btnMinus, R.id.productAct_btnMinus};
        for (int i = 0; i < 4; i++) {
            String label = labels[i];
            product.findViewById(buttons[i]).performClick();
            waitFor(() -> text(root, R.id.productAct_tvQty).equals(label));
            // The label may change before the cart write finishes, so the looper runs a while
            // longer before the table is read.
            settle();
            assertEquals(label, text(root, R.id.productAct_tvQty));
            // At "0" the row has been deleted, so the table is not read here; the check after the
            // loop covers it.
            assertEquals(label, label.equals("0") ? "0" : String.valueOf(cartTable().get(0).getQty()));
        }
        assertTrue(cartTable().isEmpty());
    }

    @Test
    public void aLoadDroppedWhileAwayIsMadeAgainOnReturn() {
        HomeActivity home = home();
        tap(barItem(home, 1));
        click(list(home, R.id.frgGlobal_rcProducts), 0, R.id.itemLinearProduct_tvMain);
        // io work is now held on a TestScheduler and runs only when triggerActions is called.
        TestScheduler io = holdIo();
        ActivityController<ProductActivity> screen = track(Robolectric.buildActivity(ProductActivity.class,
                shadowOf(app).getNextStartedActivity())).setup();
        screen.pause().stop();
        // The first answer is released while the screen is stopped, and the test expects it to be
        // dropped.
        io.triggerActions();
        // Resuming issues the load again, and the next triggerActions releases that second answer.
        screen.restart().resume();
        io.triggerActions();
        waitFor(() -> text(screen.get().getWindow().getDecorView(), R.id.productAct_tvMain).equals("Ava Shampoo 400ml"));
        // Once the title has loaded, the latest dialog is expected to be closed.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
