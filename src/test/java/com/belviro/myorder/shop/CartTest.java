/*
 * Tests the cart tab (bar item 2). Its rows come from the cart table, which putInCart seeds
 * directly. Plus and minus write the table, and the screen follows the table's re-read. The last
 * minus removes the row, switches to the empty layout and hides the badge. The confirm button
 * leads on to the address fragment.
 */
package com.belviro.myorder.shop;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.belviro.myorder.R;
import com.belviro.myorder.ui.activity.HomeActivity;
import com.belviro.myorder.ui.fragments.FrgAddressCart;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class CartTest extends ShopTestBase {

    @Test
    public void cartRowsUpdateAndDeleteToTheEmptyLayout() {
        putInCart(3, "Ava Hair Oil 100ml", 1);
        HomeActivity home = home();
        // The cart table is read asynchronously, so the test waits for the badge instead of
        // asserting it at once.
        waitFor(() -> "1".equals(badge(home)));
        tap(barItem(home, 2));
        RecyclerView rows = list(home, R.id.cartFrg_rcCart);
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("  Ava Hair Oil 100ml", text(row(rows, 0), R.id.itemCart_tvMain));

        click(rows, 0, R.id.itemCart_btnPlus);
        // Each step waits first for the table and then for the label, because the row is rebound
        // only after the table's re-read reaches the screen.
        waitFor(() -> cartTable().get(0).getQty() == 2);
        waitFor(() -> text(row(rows, 0), R.id.itemCart_tvQty).equals("2"));
        click(rows, 0, R.id.itemCart_btnMinus);
        waitFor(() -> cartTable().get(0).getQty() == 1);
        waitFor(() -> text(row(rows, 0), R.id.itemCart_tvQty).equals("1"));
        // Minus at quantity 1 deletes the row rather than storing 0.
        click(rows, 0, R.id.itemCart_btnMinus);
        waitFor(() -> cartTable().isEmpty());
        // No waitable condition follows the layout switch, so the looper simply runs for a while.
        settle();
        assertEquals(View.VISIBLE, home.findViewById(R.id.frgCArt_layEmpty).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.frgCArt_layCart).getVisibility());
        assertNull(badge(home));
    }

    @Test
    public void cartGoesOnToTheAddresses() {
        putInCart(3, "Ava Hair Oil 100ml", 1);
        HomeActivity home = home();
        tap(barItem(home, 2));
        list(home, R.id.cartFrg_rcCart);
        tap(home.findViewById(R.id.frgCart_btSabt));
        assertTrue(shownFragment(home) instanceof FrgAddressCart);
    }
}
