/*
 * Drives the address book reached from home's menu tab and the standalone address activities under
 * Robolectric. Each change is checked both on screen and in the backend's addresses table.
 * toAddressBook opens home without the rate prompt, switches to bottom tab 4 and taps the menu's
 * address button. Rows are looked up through the list's layout manager, so only laid-out rows can
 * be reached. The activity test keeps the list's ActivityController so it can pause and resume the
 * list between forms.
 */
package com.belviro.myorder.orders;

import android.view.View;

import com.belviro.myorder.R;
import com.belviro.myorder.ui.activity.AddAddressActivity;
import com.belviro.myorder.ui.activity.AddressActivity;
import com.belviro.myorder.ui.activity.SearchActivity;
import com.belviro.myorder.ui.dialog.SendBasket_Dialog;
import com.belviro.myorder.ui.fragments.FrgAddAddressManager;
import com.belviro.myorder.ui.fragments.FrgAddressManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The address book from the menu (FrgAddressManager, FrgAddAddressManager) and its activity versions. */
public class AddressBookTest extends OrdersTestBase {

    private void toAddressBook() {
        home(false);
        tab(4);
        click(R.id.frgMenu_btnAddress);
        // The condition needs both the manager fragment and a non-zero row count; count reports 0
        // while the list has no adapter, so nothing below indexes into a list that has not loaded.
        waitFor(() -> shown(FrgAddressManager.class) && count(R.id.frgAddressManger_rcMain) > 0);
    }

    private View address(int position) {
        // Null for a position that is not laid out, so the findViewById calls the tests chain on
        // it would throw a NullPointerException.
        return row(R.id.frgAddressManger_rcMain, position);
    }

    private void fill(int title, int name, int phone, int address, String... values) {
        // values must hold at least four strings in the order title, name, phone, address; fewer
        // throw ArrayIndexOutOfBoundsException, and any extras are ignored.
        type(title, values[0]);
        type(name, values[1]);
        type(phone, values[2]);
        type(address, values[3]);
    }

    @Test
    public void addressAddedEditedAndDeletedFromTheMenu() {
        toAddressBook();
        click(R.id.frgAddressManger_btnAddAddress);
        assertTrue(shown(FrgAddAddressManager.class));
        fill(R.id.frgAddAddressManager_etTitle, R.id.frgAddAddressManager_etName, R.id.frgAddAddressManager_etPhone,
                R.id.frgAddAddressManager_etAddress, "کارگاه", "حسن", "09131234567", "اصفهان، خیابان چهارباغ");
        click(R.id.frgAddAddressManager_btnSabt);
        // The list still shows 3 rows after the add because the manager shows 3 until "see all" is
        // tapped; the new address is found in the table under id 5 instead.
        waitFor(() -> shown(FrgAddressManager.class) && count(R.id.frgAddressManger_rcMain) == 3);
        assertEquals("کارگاه", row("addresses", 5).get("subject").getAsString());

        // Row 1 is the address with table id 2, as the phone checked next and the cellphone read
        // from id 2 show.
        click(address(1).findViewById(R.id.itemAddress_btnEdit));
        assertTrue(shown(FrgAddAddressManager.class));
        // a visit to the inbox keeps the form editing
        throughTheInbox(R.id.addressManager_layMessage);
        assertEquals("09121112233", text(R.id.frgAddAddressManager_etPhone));
        type(R.id.frgAddAddressManager_etPhone, "09121112244");
        click(R.id.frgAddAddressManager_btnSabt);
        waitFor(() -> shown(FrgAddressManager.class) && count(R.id.frgAddressManger_rcMain) == 3);
        assertEquals("09121112244", row("addresses", 2).get("cellphone").getAsString());
        // The table still has 5 rows, so the edit changed id 2 in place rather than adding a row.
        assertEquals(5, backend.table("addresses").size());

        click(address(1).findViewById(R.id.itemAddress_btnDelete));
        // answer taps the yes button of the confirmation just shown; the list then falls from 3 to
        // 2 rows and id 2 leaves the table.
        answer(true);
        waitFor(() -> count(R.id.frgAddressManger_rcMain) == 2);
        assertNull(row("addresses", 2));
        assertEquals("فروشگاه :", text(address(1), R.id.itemAddress_tvTitle));
        // four are left, so "see all" still leads to those not shown
        assertEquals(View.VISIBLE, screen.findViewById(R.id.frgAddressManger_tvSeeAll).getVisibility());
    }

    @Test
    public void addressBookRules() {
        toAddressBook();
        // With 4 stored addresses the manager lists 3; "see all" brings the fourth into the list.
        assertEquals(3, count(R.id.frgAddressManger_rcMain));
        click(R.id.frgAddressManger_tvSeeAll);
        assertEquals(4, count(R.id.frgAddressManger_rcMain));
        click(address(3).findViewById(R.id.itemAddress_btnDelete));
        // A no answer leaves both the list and the table at 4.
        answer(false);
        assertEquals(4, count(R.id.frgAddressManger_rcMain));
        assertEquals(4, backend.table("addresses").size());

        click(address(3).findViewById(R.id.itemAddress_btnEdit));
        assertTrue(shown(FrgAddAddressManager.class));
        // An empty address field stops the save with a toast. A 12-digit phone, one digit more
        // than the 11 of the numbers these tests save, is then refused with the wrong-number
        // toast.
        type(R.id.frgAddAddressManager_etAddress, "");
        click(R.id.frgAddAddressManager_btnSabt);
        assertEquals("بعضی از فیلدها خالی است.", toast());
        type(R.id.frgAddAddressManager_etAddress, "تهران، ونک");
        type(R.id.frgAddAddressManager_etPhone, "091212345678");
        click(R.id.frgAddAddressManager_btnSabt);
        assertEquals("شماره تلفن اشتباه وارد شده است.", toast());
        // Neither refused save reached the table, so id 4 keeps its stored address and not the
        // text typed into the form.
        assertEquals("تهران، ونک، کوچه دوم", row("addresses", 4).get("address").getAsString());
    }

    @Test
    public void activityVersionsEditAddAndOrder() {
        signIn(SARA);
        // AddressActivity is built directly after sign-in, without HomeActivity, so screen is set
        // by hand here rather than by home.
        ActivityController<AddressActivity> list = Robolectric.buildActivity(AddressActivity.class).setup();
        screen = list.get();
        waitFor(() -> count(R.id.addressAct_rcMain) == 4);
        click(R.id.addressAct_imgSearvh);
        // The search icon's start is checked through openNext; its result is not kept, so screen
        // stays on the list.
        openNext(SearchActivity.class);

        click(row(R.id.addressAct_rcMain, 0).findViewById(R.id.itemAddress_btnEdit));
        // The edit button starts AddAddressActivity prefilled from the first row; screen moves to
        // it so that id lookups find its fields.
        screen = openNext(AddAddressActivity.class);
        assertEquals("سارا احمدی", text(R.id.addAddressACt_etName));
        type(R.id.addAddressACt_etName, "سارا");
        click(R.id.addAddressACt_btnSabt);
        // A successful save finishes the form activity; table row 1 then holds the new name.
        waitFor(() -> screen.isFinishing());
        assertEquals("سارا", row("addresses", 1).get("reciverName").getAsString());

        // the next add starts empty and adds
        screen = list.pause().resume().get();
        // The list controller was paused and resumed above to bring the list back to the front
        // before the add; the add form opens with an empty name even though the last form was an
        // edit.
        click(R.id.addressAct_btnAddAddress);
        screen = openNext(AddAddressActivity.class);
        assertEquals("", text(R.id.addAddressACt_etName));
        fill(R.id.addAddressACt_etTitle, R.id.addAddressACt_etName, R.id.addAddressACt_etPhone, R.id.addAddressACt_etAddress,
                "شعبه", "نگار", "0912123456", "تبریز");
        click(R.id.addAddressACt_btnSabt);
        // 0912123456 has 10 digits and is refused; 09121234560, with 11 digits, is then saved as
        // id 5.
        assertEquals("شماره تلفن اشتباه وارد شده است.", toast());
        type(R.id.addAddressACt_etPhone, "09121234560");
        click(R.id.addAddressACt_btnSabt);
        waitFor(() -> screen.isFinishing());
        assertEquals("تبریز", row("addresses", 5).get("address").getAsString());
        // Id 1 keeps the earlier edit, so the add did not overwrite the address edited before it.
        assertEquals("سارا", row("addresses", 1).get("reciverName").getAsString());

        screen = list.pause().resume().get();
        // After resuming, the activity lists all 5 addresses with no "see all" step. Tapping the
        // fifth row's body opens SendBasket_Dialog rather than the edit form.
        waitFor(() -> count(R.id.addressAct_rcMain) == 5);
        click(row(R.id.addressAct_rcMain, 4).findViewById(R.id.itemAddress_layMain));
        assertTrue(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof SendBasket_Dialog && d.isShowing()));
    }
}
