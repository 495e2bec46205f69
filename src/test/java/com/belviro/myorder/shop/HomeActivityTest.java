/*
 * Tests HomeActivity's navigation and the signals that reach it from other screens. These cover
 * the five bottom-bar tabs against the fragment shown, page changes posted on EventBus as
 * PageController, and the rate prompt that picks an order from the baskets table. They also cover
 * the cart badge, fed by sticky and plain CartToActivityFragment events and by reading the cart
 * table on resume. assertShown checks the fragment class together with the bar state, so each
 * check covers both at once.
 */
package com.belviro.myorder.shop;

import com.belviro.myorder.R;
import com.belviro.myorder.models.CartToActivityFragment;
import com.belviro.myorder.models.PageController;
import com.belviro.myorder.ui.activity.HomeActivity;
import com.belviro.myorder.ui.activity.OrderRateActivity;
import com.belviro.myorder.ui.fragments.FrgBrand;
import com.belviro.myorder.ui.fragments.FrgBrandRequest;
import com.belviro.myorder.ui.fragments.FrgCart;
import com.belviro.myorder.ui.fragments.FrgHome;
import com.belviro.myorder.ui.fragments.FrgMenu;
import com.belviro.myorder.ui.fragments.FrgOrderHistory;
import com.belviro.myorder.ui.fragments.FrgSearch;
import com.belviro.myorder.utils.Common;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeActivityTest extends ShopTestBase {

    private static void assertShown(HomeActivity home, Class<?> screen, int barId) {
        assertEquals(screen, shownFragment(home).getClass());
        // Items 0 to 4 are all checked, so the assert fails if any item other than barId is also
        // selected. The message names the item that failed.
        for (int id = 0; id < 5; id++) assertEquals("bar item " + id, id == barId, barItem(home, id).isSelected());
    }

    @Test
    public void barMovesBetweenTheFiveTabsAndFollowsTheDestination() {
        HomeActivity home = home();
        assertShown(home, FrgHome.class, 0);
        Class<?>[] tabs = {FrgHome.class, FrgBrand.class, FrgCart.class, FrgOrderHistory.class, FrgMenu.class};
        // The order 2, 1, 3, 4, 0 visits every tab and ends back on the home tab.
        for (int id : new int[]{2, 1, 3, 4, 0}) {
            tap(barItem(home, id));
            assertShown(home, tabs[id], id);
        }
        // back from home goes to the menu tab, and the bar follows the destination's label
        home.onBackPressed();
        // The always-true wait only gives the main looper a turn, so the back navigation is
        // applied before the check.
        waitFor(() -> true);
        assertShown(home, FrgMenu.class, 4);
    }

    @Test
    public void pageControllerEventsMoveThePage() {
        HomeActivity home = home();
        tap(barItem(home, 4));
        tap(home.findViewById(R.id.frgMenu_btnBrandRequest));
        assertEquals(FrgBrandRequest.class, shownFragment(home).getClass());
        // the brand request's search button posts the page, HomeActivity moves there
        tap(home.findViewById(R.id.frgBrandRequest_imgSearvh));
        assertEquals(FrgSearch.class, shownFragment(home).getClass());
        // A PageController posted from outside any screen is enough to make HomeActivity show the
        // menu and select bar item 4.
        EventBus.getDefault().post(new PageController("frgMenu"));
        waitFor(() -> true);
        assertShown(home, FrgMenu.class, 4);
    }

    /**
     * Adds a basket for SARA to the backend's baskets table, with the status and the two rating
     * flags the prompt reads. Its item list is empty.
     */
    private void basket(int id, int status, boolean rated, boolean ignored) {
        JsonObject b = new JsonObject();
        b.addProperty("_mobile", SARA);
        b.addProperty("id", id);
        b.addProperty("basketStatus", status);
        b.addProperty("isRate", rated);
        b.addProperty("ignoreRate", ignored);
        b.add("basketInfoes", new com.google.gson.JsonArray());
        backend.table("baskets").add(b);
    }

    @Test
    public void ratePromptPicksOnlyADeliveredUnratedOrder() {
        // the stand-in lists the newest first: these come before the seeded delivered order 2
        basket(10, 7, true, false);
        // Order 10 is already rated, 11 is ignored and 12 has another status. Each is therefore
        // skipped, and order 2 is the one picked.
        basket(11, 7, false, true);
        basket(12, 6, false, false);
        // noRatePrompt is not called here, so the prompt is free to run when the screen starts.
        HomeActivity home = track(Robolectric.buildActivity(HomeActivity.class, signIn(SARA))).setup().get();
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(OrderRateActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertEquals(2, (int) Common.currentOrder.getId());
        // Besides starting the rating screen, the prompt selects the order history tab.
        assertTrue(barItem(home, 3).isSelected());
        for (JsonElement b : backend.table("baskets")) {
            int id = b.getAsJsonObject().get("id").getAsInt();
            // only order 2 is newly marked; 11 was already ignored
            assertEquals("ignoreRate of " + id, id == 2 || id == 11, b.getAsJsonObject().get("ignoreRate").getAsBoolean());
        }
    }

    @Test
    public void cartBadgeCountRules() {
        // a sticky event posted before the screen registers is delivered when it does (onStart)
        EventBus.getDefault().postSticky(new CartToActivityFragment(true, 3));
        // This keeps the rate prompt from starting an activity, so only the badge logic is
        // exercised.
        noRatePrompt();
        // Only create and start run here. The badge therefore comes from the sticky event alone,
        // before onResume reads the cart table.
        ActivityController<HomeActivity> c = track(Robolectric.buildActivity(HomeActivity.class, signIn(SARA))).create().start();
        HomeActivity home = c.get();
        assertEquals("3", badge(home));
        // an empty cart table on resume clears it
        c.postCreate(null).resume().visible();
        waitFor(() -> badge(home) == null);
        // rows in the cart table on resume give the count
        putInCart(1, "Ava Shampoo 400ml", 4);
        putInCart(2, "Ava Hand Cream 75ml", 1);
        // Pausing and resuming reads the table again. Two rows give "2" even though their
        // quantities add up to 5, so the badge counts rows, not units.
        c.pause().resume();
        waitFor(() -> "2".equals(badge(home)));
        // a size of 0 clears it
        EventBus.getDefault().post(new CartToActivityFragment(true, 0));
        assertNull(badge(home));
    }
}
