/*
 * Places orders from the cart tab through the checkout address list, then checks the basket stored
 * by the backend, the emptied cart and the cart tab's badge. toAddresses inserts cart rows into
 * the app's local database, opens home without the rate prompt and runs checkout. checkout taps
 * the cart's submit button once the cart list has rows. With the setting's discount module off, an
 * address tap places the order at once; with it on, the tap opens SendBasket_Dialog, whose status
 * and message go into the order. Address add, edit and delete started from checkout are checked
 * against the addresses table.
 */
package com.belviro.myorder.orders;

import android.view.View;
import android.widget.Spinner;

import com.belviro.myorder.R;
import com.belviro.myorder.ui.dialog.SendBasket_Dialog;
import com.belviro.myorder.ui.fragments.FrgAddAddressCart;
import com.belviro.myorder.ui.fragments.FrgAddAddressManager;
import com.belviro.myorder.ui.fragments.FrgAddressCart;
import com.belviro.myorder.ui.fragments.FrgOrderHistory;
import com.belviro.myorder.utils.Common;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Checkout from the cart tab to an address (FrgAddressCart, FrgAddAddressCart, SendBasket_Dialog). */
public class CheckoutTest extends OrdersTestBase {

    /** Home, the cart tab with these cart rows, and on to the checkout addresses. */
    private void toAddresses(int... cart) {
        // The cart rows are inserted into the database before HomeActivity is built.
        cart(cart);
        home(false);
        checkout();
    }

    /** From any tab: the cart tab, once its rows are read, and on to the checkout addresses. */
    private void checkout() {
        tab(2);
        // The submit tap waits until the cart list has read its rows; the second order in
        // orderPlacedWithTheDiscountModuleOff depends on this, because its rows are inserted while
        // home is already open.
        waitFor(() -> count(R.id.cartFrg_rcCart) > 0);
        click(R.id.frgCart_btSabt);
        waitFor(() -> shown(FrgAddressCart.class) && count(R.id.addressAct_rcMain) > 0);
    }

    private View address(int position) {
        return row(R.id.addressAct_rcMain, position);
    }

    private JsonObject newestBasket() {
        // Takes the last element of the baskets table, which is the order just placed only while
        // new baskets are appended at the end; an empty table throws IndexOutOfBoundsException.
        return backend.table("baskets").get(backend.table("baskets").size() - 1).getAsJsonObject();
    }

    private boolean badgeShown() {
        // Finds the bottom-bar view tagged 2, the same tag tab(2) taps for the cart, and reads its
        // second child's visibility. The cast needs that view to be a ViewGroup, and with fewer
        // than two children getChildAt(1) is null and this throws.
        return ((android.view.ViewGroup) screen.findViewById(R.id.layBottom).findViewWithTag(2)).getChildAt(1).getVisibility() == View.VISIBLE;
    }

    @Test
    public void orderPlacedWithTheDiscountModuleOff() {
        // The cart holds product 1 with quantity 2 and product 4 with quantity 1. The order
        // becomes basket id 4, and lines returns "[1, 2, 4, 1]" for it.
        toAddresses(1, 2, 4, 1);
        assertTrue(badgeShown());
        // With the discount module off, an address tap orders at once and the app moves to the
        // order history.
        click(address(1).findViewById(R.id.itemAddress_layMain));
        waitFor(() -> shown(FrgOrderHistory.class));
        JsonObject b = newestBasket();
        assertEquals(4, b.get("id").getAsInt());
        assertEquals("تهران، جاده مخصوص، کیلومتر 7", b.get("userPorterageAddress").getAsString());
        assertEquals("[1, 2, 4, 1]", lines(b));
        assertTrue(cartEmpty());
        assertFalse(badgeShown());

        // the fourth address shows after "see all", and a tap there orders to it
        cart(3, 2);
        // checkout starts with tab(2), so it works from the history page the last order left open;
        // this order becomes basket 5 and goes to the address with id 4.
        checkout();
        click(R.id.frgAddressCart_tvSeeAll);
        click(address(3).findViewById(R.id.itemAddress_layMain));
        waitFor(() -> shown(FrgOrderHistory.class));
        assertEquals(5, newestBasket().get("id").getAsInt());
        assertEquals(row("addresses", 4).get("address").getAsString(), newestBasket().get("userPorterageAddress").getAsString());
        assertEquals("[3, 2]", lines(newestBasket()));
    }

    private static String lines(JsonObject basket) {
        // Flattens basketInfoes into productId, count pairs in their stored order, so a cart of
        // (3, 2) comes back as "[3, 2]"; List.toString supplies the brackets and the comma-space
        // separators.
        List<Integer> l = new ArrayList<>();
        for (com.google.gson.JsonElement e : basket.getAsJsonArray("basketInfoes")) {
            l.add(e.getAsJsonObject().get("productId").getAsInt());
            l.add(e.getAsJsonObject().get("count").getAsInt());
        }
        return l.toString();
    }

    @Test
    public void orderPlacedThroughSendBasketDialogWithTheDiscountModuleOn() {
        // The discount module is switched on in the backend's setting object before home is
        // opened, so the address tap below opens SendBasket_Dialog instead of ordering.
        backend.db.getAsJsonObject("setting").addProperty("isDiscountModule", true);
        toAddresses(2, 3);
        click(address(0).findViewById(R.id.itemAddress_layMain));
        waitFor(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof SendBasket_Dialog));
        // findFirst().get() would throw NoSuchElementException on an empty stream, but the waitFor
        // above has already required a SendBasket_Dialog.
        SendBasket_Dialog dialog = (SendBasket_Dialog) ShadowDialog.getShownDialogs().stream()
                .filter(d -> d instanceof SendBasket_Dialog).findFirst().get();
        Spinner statuses = dialog.findViewById(R.id.sendBasketDialog_spStatus);
        // A count of 8 shows that the status spinner has loaded. The baskets table still holds its
        // 3 baskets, since nothing is sent before the send button.
        waitFor(() -> statuses.getCount() == 8);
        assertEquals(3, backend.table("baskets").size());
        statuses.setSelection(1);
        ((android.widget.EditText) dialog.findViewById(R.id.sendBasketDialog_etMessage)).setText("  تحویل صبح  ");
        click(dialog.findViewById(R.id.sendBasketDialog_btnSend));
        waitFor(() -> shown(FrgOrderHistory.class));
        assertFalse(dialog.isShowing());
        assertEquals("تهران، خیابان آزادی، پلاک 10", newestBasket().get("userPorterageAddress").getAsString());
        assertEquals("[2, 3]", lines(newestBasket()));
        JsonObject message = backend.table("basketMessages").get(0).getAsJsonObject();
        assertEquals("تحویل صبح", message.get("content").getAsString());
        assertEquals(2, message.get("messageType").getAsInt());
        assertTrue(cartEmpty());
        assertFalse(badgeShown());
    }

    @Test
    public void threeAddressesSeeAllAndDelete() {
        // A one-line cart is enough here, since only the address list is exercised.
        toAddresses(1, 1);
        View seeAll = screen.findViewById(R.id.frgAddressCart_tvSeeAll);
        assertEquals(3, count(R.id.addressAct_rcMain));
        // With four addresses, three rows show and "see all" is visible; tapping it shows the
        // fourth.
        assertEquals(View.VISIBLE, seeAll.getVisibility());
        click(seeAll);
        assertEquals(4, count(R.id.addressAct_rcMain));

        // a delete answered no keeps the address
        click(address(3).findViewById(R.id.itemAddress_btnDelete));
        answer(false);
        assertEquals(4, backend.table("addresses").size());

        // "see all" edits in the address book: HomeActivity moves there on the PageController event
        click(address(3).findViewById(R.id.itemAddress_btnEdit));
        assertTrue(shown(FrgAddAddressManager.class));
        // Common.currentAddress carries the tapped address, id 4, into the manager's edit form.
        assertEquals(4, Common.currentAddress.getId());
        // Back from the manager returns to the checkout list at 3 rows, so "see all" has to be
        // tapped again to reach row 3.
        screen.onBackPressed();
        waitFor(() -> shown(FrgAddressCart.class) && count(R.id.addressAct_rcMain) == 3);
        click(R.id.frgAddressCart_tvSeeAll);

        click(address(3).findViewById(R.id.itemAddress_btnDelete));
        answer(true);
        // After the delete, the three remaining addresses all fit in the list, so "see all"
        // becomes INVISIBLE.
        waitFor(() -> count(R.id.addressAct_rcMain) == 3);
        assertNull(row("addresses", 4));
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.frgAddressCart_tvSeeAll).getVisibility());
    }

    @Test
    public void addressAddedAndEditedFromCheckout() {
        toAddresses(1, 1);
        click(R.id.addressAct_btnAddAddress);
        assertTrue(shown(FrgAddAddressCart.class));
        type(R.id.frgAddAddressCart_etTitle, "دفتر دوم");
        type(R.id.frgAddAddressCart_etName, "مینا");
        type(R.id.frgAddAddressCart_etAddress, "شیراز، خیابان زند");
        // A phone of only spaces counts as empty, so the toast is the empty-fields one and not the
        // wrong-number one.
        type(R.id.frgAddAddressCart_etPhone, "  ");
        click(R.id.frgAddAddressCart_btnSabt);
        assertEquals("بعضی از فیلدها خالی است.", toast());
        // Each of these numbers is refused: 10 digits, 11 digits starting with 08, and 12 digits.
        // The value is the assertion's message, so a failure names which number passed.
        for (String wrong : new String[]{"9123456789", "08123456789", "091234567890"}) {
            type(R.id.frgAddAddressCart_etPhone, wrong);
            click(R.id.frgAddAddressCart_btnSabt);
            assertEquals(wrong, "شماره تلفن اشتباه وارد شده است.", toast());
        }
        // None of the refused saves reached the table, which still holds 4 addresses.
        assertEquals(4, backend.table("addresses").size());
        type(R.id.frgAddAddressCart_etPhone, "09171234567");
        click(R.id.frgAddAddressCart_btnSabt);
        // The new address gets id 5, while the checkout list stays at its three-row limit.
        waitFor(() -> shown(FrgAddressCart.class) && count(R.id.addressAct_rcMain) == 3);
        assertEquals("09171234567", row("addresses", 5).get("cellphone").getAsString());

        click(address(0).findViewById(R.id.itemAddress_btnEdit));
        assertTrue(shown(FrgAddAddressCart.class));
        // Row 0 is the address with table id 1, whose stored name the form opens with.
        assertEquals("سارا احمدی", text(R.id.frgAddAddressCart_etName));
        type(R.id.frgAddAddressCart_etName, "سارا");
        // a visit to the inbox keeps the form editing
        throughTheInbox(R.id.frgAddAddressCart_layMessage);
        click(R.id.frgAddAddressCart_btnSabt);
        waitFor(() -> shown(FrgAddressCart.class) && count(R.id.addressAct_rcMain) == 3);
        assertEquals("سارا", row("addresses", 1).get("reciverName").getAsString());
        // The table still has 5 addresses, so the edit changed id 1 in place.
        assertEquals(5, backend.table("addresses").size());

        // a delete from the first three of five leaves "see all" for the rest
        click(address(0).findViewById(R.id.itemAddress_btnDelete));
        answer(true);
        // Two of the first three rows remain and five addresses minus one leaves four, so "see
        // all" stays visible.
        waitFor(() -> count(R.id.addressAct_rcMain) == 2);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.frgAddressCart_tvSeeAll).getVisibility());
    }
}
