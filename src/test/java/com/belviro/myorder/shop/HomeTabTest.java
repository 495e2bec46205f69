/*
 * Tests the home tab: the slider and the newest and best-seller lists filled from the API, opening
 * a product from a row, and the unread-message count drawn on the message icon of the home, cart
 * and search screens. reusedRowGetsTheOfferColours binds one holder first to a plain product and
 * then to an offer, and checks that the offer's discount and special texts use the normal text
 * colour.
 */
package com.belviro.myorder.shop;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amulyakhare.textdrawable.TextDrawable;
import com.belviro.myorder.R;
import com.belviro.myorder.ui.activity.HomeActivity;
import com.belviro.myorder.ui.activity.MessageActivity;
import com.belviro.myorder.ui.activity.ProductActivity;
import com.belviro.myorder.utils.Common;
import com.google.gson.JsonElement;

import org.junit.Test;

import ss.com.bannerslider.Slider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeTabTest extends ShopTestBase {

    @Test
    public void homeTabIsFilledFromTheApiAndOpensAProduct() {
        HomeActivity home = home();
        RecyclerView newest = list(home, R.id.frgHome_rcNewest);
        RecyclerView best = list(home, R.id.frgHome_rcBestSeller);
        // The slider's two children show that the home data has arrived. The lists were already
        // fetched by list, which waits for rows to appear.
        waitFor(() -> home.<Slider>findViewById(R.id.frgHome_slider).getChildCount() == 2);
        // SARA's brands hold products 1 to 5, the newest first; the best seller is the most ordered
        assertEquals(5, newest.getAdapter().getItemCount());
        assertEquals("  Nilo Black Tea 450g", text(row(newest, 0), R.id.itemProductNewest_tvProductName));
        assertEquals("  Nilo Green Tea 100g", text(row(best, 0), R.id.itemProduct_tvProductName));
        // newest: product 5, plain, then 4, a discounted offer; best sellers: 4 first, 5 last
        reusedRowGetsTheOfferColours(newest, 0, 1, R.id.itemProductNewest_tvDis, R.id.itemProductNewest_tvSpc1);
        // In the best-seller list, the plain product 5 is at position 4 and the offer, product 4,
        // is at position 0.
        reusedRowGetsTheOfferColours(best, 4, 0, R.id.itemProduct_tvDis, R.id.itemProduct_tvSpc1);
        // Tapping the second newest row stores product 4 in Common.currentProduct before
        // ProductActivity is started.
        click(newest, 1, R.id.itemProductNewest_tvProductName);
        assertEquals(4, Common.currentProduct.getId());
        assertEquals(ProductActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    /** One row holder bound to a plain product, then to a discounted offer: the offer's texts are not grey. */
    private static void reusedRowGetsTheOfferColours(RecyclerView rc, int plain, int offer, int discount, int special) {
        // The returned view holds the offer's binding on top of the plain product's, which is
        // where stale grey colours would remain.
        View row = reusedRow(rc, plain, offer);
        int normal = rc.getResources().getColor(R.color.textColor);
        assertEquals(normal, ((TextView) row.findViewById(discount)).getCurrentTextColor());
        assertEquals(normal, ((TextView) row.findViewById(special)).getCurrentTextColor());
    }

    /** Unread count drawn on the message icon: home and cart hide the icon at 0, search keeps it. */
    @Test
    public void inboxBadgeFollowsEachScreensRule() {
        HomeActivity home = home();
        ImageView homeIcon = home.findViewById(R.id.frgHome_imgMessage);
        // The icon's drawable becomes a TextDrawable once the count arrives. The seeded inbox
        // gives 2 unread messages.
        waitFor(() -> homeIcon.getDrawable() instanceof TextDrawable);
        assertEquals("2", ((TextDrawable) homeIcon.getDrawable()).getText());
        tap(home.findViewById(R.id.frgHome_layMessage));
        assertEquals(MessageActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // Every message is marked as seen, so the next read gives 0 and the cart tab hides its
        // icon.
        for (JsonElement m : backend.table("inbox")) m.getAsJsonObject().addProperty("isReciverSeen", true);
        tap(barItem(home, 2));
        ImageView cartIcon = home.findViewById(R.id.cartFrg_imgMessage);
        waitFor(() -> cartIcon.getVisibility() == View.GONE);
        tap(home.findViewById(R.id.frgCart_imgSearch));
        // With the count at 0 there is nothing to wait for, so the looper simply runs for a while.
        settle();
        ImageView searchIcon = home.findViewById(R.id.searchAct_imgMessage);
        assertTrue(searchIcon.isShown());
        // Search keeps its icon visible at 0, but without a count drawable on it.
        assertFalse(searchIcon.getDrawable() instanceof TextDrawable);
    }
}
