package com.belviro.myorder.menu;

import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.belviro.myorder.AppTestBase;
import com.belviro.myorder.R;
import com.belviro.myorder.models.PageController;
import com.belviro.myorder.ui.activity.HomeActivity;
import com.belviro.myorder.ui.activity.MessageActivity;
import com.belviro.myorder.ui.dialog.Ticket_Dialog;
import com.belviro.myorder.ui.fragments.FrgAboutUs;
import com.belviro.myorder.ui.fragments.FrgAddressManager;
import com.belviro.myorder.ui.fragments.FrgBrandRequest;
import com.belviro.myorder.ui.fragments.FrgContactUs;
import com.belviro.myorder.ui.fragments.FrgMenu;
import com.belviro.myorder.ui.fragments.FrgProfile;
import com.belviro.myorder.utils.Common;
import com.google.gson.JsonObject;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MenuTest extends AppTestBase {

    /**
     * Set by openMenu; every helper below reads views through it, so openMenu must run first in
     * each test.
     */
    private HomeActivity home;
    /**
     * Page names posted on EventBus while this test object is registered, in the order they
     * arrive.
     */
    private final List<String> pages = new ArrayList<>();

    /**
     * No thread mode is given, so EventBus uses its default and calls this on the thread that
     * posted the PageController.
     */
    @Subscribe
    public void onPage(PageController page) {
        pages.add(page.getPageSelected());
    }

    /** Signs SARA in, lands on home and taps the bar's menu item. */
    private void openMenu() {
        // Must come before home is built, or home would open the rate screen over the menu.
        noRatePrompt();
        // signIn hands back the intent the splash started, so home is built with that same intent.
        home = Robolectric.buildActivity(HomeActivity.class, signIn(SARA)).setup().get();
        // The int 4 is boxed to an Integer, and findViewWithTag matches with equals, so the menu
        // item's tag must be the Integer 4, not the string "4".
        click(home.findViewById(R.id.layBottom).findViewWithTag(4));
        assertTrue(shownFragment(home) instanceof FrgMenu);
    }

    /** Taps a menu entry (from the menu tab) and waits for its page to show. */
    private Fragment open(int entry) {
        // The entry buttons are looked up in home's view tree, so a page left open by an earlier
        // call is replaced by the menu first.
        if (!(shownFragment(home) instanceof FrgMenu)) click(home.findViewById(R.id.layBottom).findViewWithTag(4));
        click(home.findViewById(entry));
        return shownFragment(home);
    }

    private static void click(View view) {
        // performClick returns true only when a click listener ran, so a view with no listener
        // fails here instead of passing silently.
        assertTrue(view.performClick());
        // Runs what the tap posted, such as the fragment change, so shownFragment sees the new
        // page.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String text(int id) {
        // Searches the whole activity tree, which holds the shown fragment's views as well.
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    @Test
    public void eachMenuEntryOpensItsPage() {
        // Each open starts from the page the previous one left, so this also covers getting back
        // to the menu from every page.
        openMenu();
        assertTrue(open(R.id.frgMenu_btnProfile) instanceof FrgProfile);
        assertTrue(open(R.id.frgMenu_btnAddress) instanceof FrgAddressManager);
        assertTrue(open(R.id.frgMenu_btnAboutUs) instanceof FrgAboutUs);
        assertTrue(open(R.id.frgMenu_btnContactUs) instanceof FrgContactUs);
        assertTrue(open(R.id.frgMenu_btnBrandRequest) instanceof FrgBrandRequest);
    }

    @Test
    public void profileShowsTheUserAndOpensTheInbox() {
        TimeZone zone = TimeZone.getDefault();
        // The birth date text depends on the default time zone; the finally block puts the old
        // zone back so later tests are not affected.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Tehran"));
        try {
            openMenu();
            open(R.id.frgMenu_btnProfile);
            assertEquals("سارا احمدی", text(R.id.frgProfile_tvName));
            assertEquals("sara@example.com", text(R.id.frgProfile_tvEmail));
            assertEquals("سارا احمدی", text(R.id.frgProfile_tv0));
            assertEquals("0012345678", text(R.id.frgProfile_tv2));
            assertEquals("نماینده فروش", text(R.id.frgProfile_tv3));
            assertEquals("Ava, Nilo", text(R.id.frgProfile_tv4));
            // 631152000 is 1 January 1990, 11 Dey 1368; the profile drops the century.
            assertEquals("68/10/11", text(R.id.frgProfile_tv5));
            assertEquals("تهران", text(R.id.frgProfile_tv6));
            assertEquals("sara@example.com", text(R.id.frgProfile_tv7));
            click(home.findViewById(R.id.frgProfile_layMessage));
            // Tapping the message row starts MessageActivity; the test reads only the started
            // intent and opens nothing.
            assertEquals(MessageActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void aboutIsShownThenServedFromTheCache() {
        openMenu();
        open(R.id.frgMenu_btnAboutUs);
        // The request answers on another thread, so the test waits for the cached
        // Common.currentAboutUs before reading the views.
        waitFor(() -> Common.currentAboutUs != null);
        assertEquals("درباره مای اوردر", text(R.id.frgAboutUs_tvAboutUs));
        assertEquals("مای اوردر پل ارتباطی نمایندگان برندها با تولیدکنندگان است.", text(R.id.frgAboutUs_tvAlways).trim());
        // A later visit asks nothing: a changed text on the server is not seen.
        backend.db.getAsJsonObject("about").addProperty("title", "changed");
        open(R.id.frgMenu_btnAboutUs);
        // Still the first title: the copy in Common lives until clearState nulls Common's static
        // fields after the test.
        assertEquals("درباره مای اوردر", text(R.id.frgAboutUs_tvAboutUs));
    }

    @Test
    public void contactShowsDetailsCallsAndSocialLinks() {
        openMenu();
        open(R.id.frgMenu_btnContactUs);
        waitFor(() -> Common.currentContactUs != null);
        // endsWith leaves room for any label the view puts before the value.
        assertTrue(text(R.id.frgContactUs_tvFirstPhone).endsWith("02155550100"));
        assertTrue(text(R.id.frgContactUs_tvSecondPhone).endsWith("02155550101"));
        assertTrue(text(R.id.frgContactUs_tvFax).endsWith("02155550102"));
        assertTrue(text(R.id.frgContactUs_tvEmail).endsWith("info@example.com"));
        assertTrue(text(R.id.frgContactUs_tvAddress).endsWith("تهران، خیابان نمونه، پلاک 1"));
        click(home.findViewById(R.id.frgContactUs_btnCall2));
        Intent dial = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, dial.getAction());
        // The second call button opens a tel: URI built from the second phone; trim allows for
        // whitespace around the number.
        assertEquals("tel:02155550101", dial.getData().toString().trim());

        RecyclerView socials = home.findViewById(R.id.frgContactUs_rcSocial);
        // Robolectric does not lay the list out by itself; without measure and layout no row
        // holders exist and findViewHolderForAdapterPosition returns null.
        socials.measure(0, 0);
        socials.layout(0, 0, 1000, 200);
        assertEquals(2, socials.getAdapter().getItemCount());
        // Row 1 holds the link that an activity can open, so its intent is recorded.
        click(socials.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.itemSocial_imgSocial));
        assertEquals("https://t.me/example", shadowOf(app).getNextStartedActivity().getDataString());
        // a link that no app can open is toasted
        shadowOf(app).checkActivities(true);
        // checkActivities(true) makes the shadow throw for an intent that no activity resolves, as
        // a device does, so row 0's link reaches the app's toast.
        click(socials.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.itemSocial_imgSocial));
        assertEquals("برنامه ای برای باز کردن این پیوند یافت نشد.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void contactAndProfileTakeNoCallBeforeTheDetailsNorAnswersOnceLeft() {
        openMenu();
        // From here on every retrofit observable is swapped for a timeout error, so the contact
        // details request fails.
        failRequestsWithoutMessage();
        open(R.id.frgMenu_btnContactUs);
        waitFor(() -> "خطا در ارتباط با سرور".equals(ShadowToast.getTextOfLatestToast()));
        click(home.findViewById(R.id.frgContactUs_btnCall1));
        // With no details loaded, the call button starts nothing.
        assertNull(shadowOf(app).getNextStartedActivity());
        // Removes the hook so the next visit loads the details normally.
        RxJavaPlugins.setOnObservableAssembly(null);
        back();
        open(R.id.frgMenu_btnContactUs);
        waitFor(() -> Common.currentContactUs != null);
        back();

        // pages left while their inbox count is on its way
        TestScheduler io = holdIo();
        open(R.id.frgMenu_btnContactUs);
        back();
        open(R.id.frgMenu_btnProfile);
        back();
        // The held requests run only now, after both pages are gone; an error no observer takes
        // would land in crashes through the handler set in startBackend.
        io.triggerActions();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(crashes.isEmpty());
    }

    private void back() {
        // Pops home's back stack, returning to the menu.
        home.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aTicketIsSentToTheInboxAndAnEmptyOneIsRefused() {
        openMenu();
        open(R.id.frgMenu_btnContactUs);
        waitFor(() -> Common.currentContactUs != null);
        click(home.findViewById(R.id.frgContactUs_btnSendTicket));
        Ticket_Dialog ticket = (Ticket_Dialog) ShadowDialog.getLatestDialog();
        assertTrue(ticket.isShowing());
        // Counted first so the new row is found at index before whatever the seeded inbox holds.
        int before = backend.table("inbox").size();

        ((TextView) ticket.findViewById(R.id.ticketDialog_etMessage)).setText("   ");
        // A message of spaces only counts as empty: the dialog stays open and nothing is sent.
        click(ticket.findViewById(R.id.ticketDialog_btnSend));
        assertEquals("متنی وارد نکرده اید.", ShadowToast.getTextOfLatestToast());
        assertTrue(ticket.isShowing());

        ((TextView) ticket.findViewById(R.id.ticketDialog_etMessage)).setText("سفارش من کی می رسد؟");
        click(ticket.findViewById(R.id.ticketDialog_btnSend));
        // The dialog closes only once the send has answered, which happens on another thread.
        waitFor(() -> !ticket.isShowing());
        assertEquals(before + 1, backend.table("inbox").size());
        JsonObject sent = backend.table("inbox").get(before).getAsJsonObject();
        assertEquals("سفارش من کی می رسد؟", sent.get("message").getAsString());
        // A ticket carries no attachment, so its type is NoFile.
        assertEquals("NoFile", sent.get("type").getAsString());
        assertEquals("پیام ارسال شد.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aBrandRequestIsSentAndReturnsToTheMenu() {
        openMenu();
        open(R.id.frgMenu_btnBrandRequest);
        // The brand request page sets its own status bar colour while shown.
        assertEquals(Color.parseColor("#e8ecef"), home.getWindow().getStatusBarColor());
        ((TextView) home.findViewById(R.id.frgBrandRequest_etMobile)).setText("09121234567");
        ((TextView) home.findViewById(R.id.frgBrandRequest_etEmail)).setText("sara@example.com");
        ((TextView) home.findViewById(R.id.frgBrandRequest_etBody)).setText("Sorena");
        // Registered only around the submit, so pages holds just what the submit posts; the
        // finally block unregisters even when waitFor fails.
        EventBus.getDefault().register(this);
        try {
            click(home.findViewById(R.id.frgBrandRequest_btnSabt));
            waitFor(() -> !pages.isEmpty());
        } finally {
            EventBus.getDefault().unregister(this);
        }
        // Exactly one page event, for the menu.
        assertEquals("[frgMenu]", pages.toString());
        assertEquals("frgMenu", Common.lastPage);
        assertEquals("درخواست شما ثبت شد.", ShadowToast.getTextOfLatestToast());
        JsonObject request = backend.table("brandRequests").get(0).getAsJsonObject();
        assertEquals("Sorena", request.get("body").getAsString());
        assertEquals("09121234567", request.get("mobile").getAsString());
        assertEquals("sara@example.com", request.get("email").getAsString());
        // Leaving the page restores the status bar.
        click(home.findViewById(R.id.layBottom).findViewWithTag(4));
        assertEquals(home.getResources().getColor(R.color.colorPrimarySuperDark), home.getWindow().getStatusBarColor());
    }

    @Test
    public void theBrandRequestChecksItsFields() {
        openMenu();
        open(R.id.frgMenu_btnBrandRequest);
        // Each row holds mobile, email, body and the expected toast: a blank body, a mobile
        // missing its leading 0, a mobile one digit short, and an email with no dot in its domain.
        String[][] cases = {
                {"09121234567", "sara@example.com", " ", "بعضی از فیلدها خالی است."},
                {"9121234567", "sara@example.com", "Sorena", "فرمت شماره موبایل اشتباه وارد شده است."},
                {"0912123456", "sara@example.com", "Sorena", "فرمت شماره موبایل اشتباه وارد شده است."},
                {"09121234567", "sara@example", "Sorena", "فرمت ایمیل اشتباه وارد شده است."},
        };
        // All three fields are set on every pass, since a pass leaves the previous case's values
        // in place.
        for (String[] c : cases) {
            ((TextView) home.findViewById(R.id.frgBrandRequest_etMobile)).setText(c[0]);
            ((TextView) home.findViewById(R.id.frgBrandRequest_etEmail)).setText(c[1]);
            ((TextView) home.findViewById(R.id.frgBrandRequest_etBody)).setText(c[2]);
            click(home.findViewById(R.id.frgBrandRequest_btnSabt));
            assertEquals(c[3], ShadowToast.getTextOfLatestToast());
        }
        assertEquals(0, backend.table("brandRequests").size());
        // a request failing without a message is reported
        ((TextView) home.findViewById(R.id.frgBrandRequest_etEmail)).setText("sara@example.com");
        failRequestsWithoutMessage();
        click(home.findViewById(R.id.frgBrandRequest_btnSabt));
        waitFor(() -> "خطا در ارتباط با سرور".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(crashes.isEmpty());
        // The bin clears only the body.
        click(home.findViewById(R.id.frgBrandRequest_btnBin));
        assertEquals("", text(R.id.frgBrandRequest_etBody));
        assertEquals("09121234567", text(R.id.frgBrandRequest_etMobile));
    }
}
