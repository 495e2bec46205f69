/*
 * Checks the orders tab, the order detail fragment and the rate activity against the baskets,
 * basket infos and logs held in the test backend. Tests open home, move to bottom tab 3, and reach
 * a detail through its row's button; back returns to the list and waits for its row count again.
 * Several tests edit backend rows before home is built so the screens load the changed data. They
 * then act through taps, confirmation answers and a hand-made swipe, and read the changed basket
 * by id afterwards. Rows are newest first, so position 0 holds the highest basket id.
 */
package com.belviro.myorder.orders;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.belviro.myorder.R;
import com.belviro.myorder.models.CartItem;
import com.belviro.myorder.models.CreateBasketRequest;
import com.belviro.myorder.ui.activity.MessageActivity;
import com.belviro.myorder.ui.activity.OrderRateActivity;
import com.belviro.myorder.ui.activity.SearchActivity;
import com.belviro.myorder.ui.fragments.FrgOrderDetail;
import com.belviro.myorder.ui.fragments.FrgSearch;
import com.belviro.myorder.ui.fragments.FrgOrderHistory;
import com.belviro.myorder.utils.Common;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The orders tab (FrgOrderHistory, Order_Adapter), the order detail and the rate screen. */
public class OrdersTest extends OrdersTestBase {

    private void toOrders(int orders) {
        tab(3);
        // The expected row count ties each test to the baskets it seeded or added, so a wrong
        // count fails here before any row is read.
        waitFor(() -> shown(FrgOrderHistory.class) && count(R.id.frgOrderHistory_rcOrders) == orders);
    }

    private View order(int position) {
        return row(R.id.frgOrderHistory_rcOrders, position);
    }

    /** The detail of the order at this position of the orders tab. */
    private void toDetail(int position) {
        click(order(position).findViewById(R.id.itemOrder_btnDetail));
        // The detail counts as reached only when its item list has rows, which the swipes and row
        // lookups below need.
        waitFor(() -> shown(FrgOrderDetail.class) && count(R.id.orderDetailAct_rcDetail) > 0);
    }

    private void back(int orders) {
        screen.onBackPressed();
        // Waiting for the history count again lets the next toDetail find its rows laid out.
        waitFor(() -> shown(FrgOrderHistory.class) && count(R.id.frgOrderHistory_rcOrders) == orders);
    }

    private JsonObject basket(int id) {
        return row("baskets", id);
    }

    /** Steps of an order's status strip drawn in colour. */
    private static int lit(View order) {
        // Seven ImageViews are checked, so the result runs from 0 to 7; a step with a null
        // drawable is not counted.
        int n = 0;
        for (int id : new int[]{R.id.itemOrder_imgSts1, R.id.itemOrder_imgSts2, R.id.itemOrder_imgSts3, R.id.itemOrder_imgSts4,
                R.id.itemOrder_imgSts5, R.id.itemOrder_imgSts6, R.id.itemOrder_imgSts7})
            if (((ImageView) order.findViewById(id)).getDrawable() != null) n++;
        return n;
    }

    /** Drags an item of the order to the left across the whole list, as a finger does. */
    private void swipe(int position) {
        RecyclerView rc = screen.findViewById(R.id.orderDetailAct_rcDetail);
        View item = rc.getLayoutManager().findViewByPosition(position);
        // The drag starts 5 px inside the right edge at the item's vertical centre and moves left
        // by a tenth of the list width every 10 ms. For a 1000 px list it starts at x 995, moves
        // to 895, 795 and on down to -5, and ends with ACTION_UP at x 0 at 110 ms.
        float x = rc.getWidth() - 5, y = item.getTop() + item.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        rc.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++)
            rc.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, x - i * rc.getWidth() / 10f, y, 0));
        rc.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, 0, y, 0));
        // Idling the main looper for a second lets whatever the swipe triggers, a dialog or a
        // toast in these tests, run before the test reads it.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    @Test
    public void historyListsAnOrderPlacedOnTheStandIn() {
        home(false);
        // blockingFirst makes the API call complete before the tab opens, so the new basket, shown
        // as order 100004, heads the four rows.
        Common.getApi().createBascket(Common.getToken(), new CreateBasketRequest(3, Collections.singletonList(new CartItem(2, 5)))).blockingFirst();
        toOrders(4);
        assertEquals("سفارش شماره: 100004", text(order(0), R.id.itemOrder_tvOrderNumber));
        assertEquals("ثبت شده", text(order(0), R.id.itemOrder_btnSetOrder));
        assertEquals("03/03/09", text(order(3), R.id.itemOrder_tvDate));
        // Row 3 is the oldest basket. Its time is compared with the same instant formatted in the
        // JVM's default time zone, so the check holds in any zone.
        assertEquals(new SimpleDateFormat("HH:mm").format(new Date(1717000000000L)), text(order(3), R.id.itemOrder_tvTime));

        // the order action at status 3 accepts the order after a yes
        click(order(3).findViewById(R.id.itemOrder_btnSetOrder));
        answer(true);
        // After the yes, the button shows its accepted text and becomes disabled, and basket 1
        // moves to status 4.
        waitFor(() -> "تایید شده".equals(text(order(3), R.id.itemOrder_btnSetOrder)));
        assertEquals(4, basket(1).get("basketStatus").getAsInt());
        assertFalse(order(3).findViewById(R.id.itemOrder_btnSetOrder).isEnabled());
        click(R.id.frgOrderHistory_layMessage);
        // The inbox opens as a separate activity, read from Robolectric's record of started
        // intents.
        assertStarted(MessageActivity.class);
    }

    private void assertStarted(Class<?> activity) {
        // getNextStartedActivity removes the intent it returns, so successive calls check starts
        // in order; with no start recorded it returns null and this line throws
        // NullPointerException.
        assertEquals(activity.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void historyButtonsAndStatusStripFollowTheStatus() {
        // Basket 3 is copied as basket 4 with status 8, and basket 2 as basket 5 already rated and
        // without deliveryDetails. Both are added before home is built so the tab lists five rows.
        JsonObject cancelled = basket(3).deepCopy(), rated = basket(2).deepCopy();
        cancelled.addProperty("id", 4);
        cancelled.addProperty("basketStatus", 8);
        rated.addProperty("id", 5);
        rated.addProperty("isRate", true);
        rated.remove("deliveryDetails");
        backend.table("baskets").add(cancelled);
        backend.table("baskets").add(rated);
        basket(2).addProperty("ignoreRate", true);
        home(true);
        toOrders(5);
        // rows newest first: rated 7, cancelled 8, status 1, unrated 7, status 3
        int[] lit = {7, 0, 1, 7, 3};
        // Only row 3, basket 2 delivered and not yet rated, may be rated, and only row 4, basket 1
        // at status 3, may be accepted.
        boolean[] rate = {false, false, false, true, false}, order = {false, false, false, false, true};
        for (int i = 0; i < 5; i++) {
            assertEquals("row " + i, lit[i], lit(order(i)));
            assertEquals("row " + i, rate[i], order(i).findViewById(R.id.itemOrder_btnSetRate).isEnabled());
            assertEquals("row " + i, order[i], order(i).findViewById(R.id.itemOrder_btnSetOrder).isEnabled());
        }
        assertEquals("تحویل شده", text(order(0), R.id.itemOrder_btnSetOrder));
        // Row 3 shows its delivery detail with the date, while row 0, whose copy had
        // deliveryDetails removed, shows the plain delivered text.
        assertEquals("تحویل به انبار، 1403/03/10", text(order(3), R.id.itemOrder_btnSetOrder));
        // a row holder reused from a delivered order for the cancelled one, or for the one at 3
        for (int i : new int[]{1, 4})
            assertEquals("reused for row " + i, lit[i], lit(reusedRow(screen.findViewById(R.id.frgOrderHistory_rcOrders), 0, i)));

        click(order(3).findViewById(R.id.itemOrder_btnSetRate));
        openNext(OrderRateActivity.class);
        // Rating row 3 opens OrderRateActivity with Common.currentOrder set to basket 2.
        assertEquals(2, (int) Common.currentOrder.getId());
    }

    @Test
    public void detailNegotiatesAcceptsRefusesAndDeletesASwipedItem() {
        home(false);
        toOrders(3);
        // Row 2 is basket 1 at status 3, where refuse, accept and negotiate are all enabled.
        toDetail(2);
        assertButtons(true, true, true);
        assertEquals("سفارش شماره: 100001", text(R.id.orderDetailAct_tvOrderNumber));
        assertEquals("03/03/09", text(R.id.orderDetailAct_tvDate));
        assertEquals("تهران، خیابان آزادی، پلاک 10", text(R.id.orderDetailAct_tvAddress));
        assertEquals("293,000", text(R.id.frgOrderDetail_tvOrderSumPrice));
        // The logs load apart from the items; once all three are in, the empty-state animation
        // view is GONE.
        waitFor(() -> count(R.id.orderDetailAct_rcLogs) == 3);
        assertEquals(View.GONE, screen.findViewById(R.id.orderDetailAct_progressLog).getVisibility());
        assertEquals("توضیحات ادمین: قیمت ها تعیین شد؛ منتظر تایید شما هستیم.", text(R.id.frgOrderDetail_tvAdminDesc));
        // search moves the page through HomeActivity's PageController receiver
        click(R.id.orderDetailAct_itemSearch_Next);
        assertTrue(shown(FrgSearch.class));
        screen.onBackPressed();
        // The return from search waits again for both the detail's items and its three logs before
        // the taps below.
        waitFor(() -> shown(FrgOrderDetail.class) && count(R.id.orderDetailAct_rcDetail) > 0 && count(R.id.orderDetailAct_rcLogs) == 3);

        // one item's negotiation from its seventh column, then the order's
        View hairOil = row(R.id.orderDetailAct_rcDetail, 1).findViewById(R.id.itemOrderDetail_tvPos7);
        click(hairOil);
        answer(true);
        // The yes sets isNegotiation on basket 1's second info in the backend, and then disables
        // that row's seventh column.
        waitFor(() -> basket(1).getAsJsonArray("basketInfoes").get(1).getAsJsonObject().get("isNegotiation").getAsBoolean());
        waitFor(() -> !row(R.id.orderDetailAct_rcDetail, 1).findViewById(R.id.itemOrderDetail_tvPos7).isEnabled());
        click(R.id.orderDetailAct_btnChatRequest);
        answer(true);
        // The order-wide request disables its own button and sets the basket's isNegotiation.
        waitFor(() -> !screen.findViewById(R.id.orderDetailAct_btnChatRequest).isEnabled());
        assertTrue(basket(1).get("isNegotiation").getAsBoolean());

        swipe(0);
        answer(true);
        // Deleting item 0 after a yes leaves one row and lowers the sum from 293,000 to 140,000, a
        // drop of 153,000; the hair oil becomes the basket's first info.
        waitFor(() -> count(R.id.orderDetailAct_rcDetail) == 1 && "140,000".equals(text(R.id.frgOrderDetail_tvOrderSumPrice)));
        assertEquals("Ava Hair Oil 100ml", basket(1).getAsJsonArray("basketInfoes").get(0).getAsJsonObject().get("productTitle").getAsString());

        click(R.id.orderDetailAct_btnAcceptOrder);
        answer(true);
        // Accepting moves basket 1 to status 4 and disables both accept and refuse.
        waitFor(() -> !screen.findViewById(R.id.orderDetailAct_btnAcceptOrder).isEnabled());
        assertEquals(4, basket(1).get("basketStatus").getAsInt());
        assertFalse(screen.findViewById(R.id.orderDetailAct_btnRefuse).isEnabled());

        back(3);
        toDetail(0);
        // Position 0 is basket 3. Refusing it sets status 8, disables refuse and leaves the two
        // logs that basket has.
        click(R.id.orderDetailAct_btnRefuse);
        answer(true);
        waitFor(() -> !screen.findViewById(R.id.orderDetailAct_btnRefuse).isEnabled() && count(R.id.orderDetailAct_rcLogs) == 2);
        assertEquals(8, basket(3).get("basketStatus").getAsInt());
    }

    @Test
    public void detailRules() {
        basket(1).addProperty("basketStatus", 2);
        basket(1).getAsJsonArray("basketInfoes").get(1).getAsJsonObject().remove("currentDiscount");
        // Basket 3's logs are removed through the Iterator, because removing from the JsonArray
        // inside a for-each would throw ConcurrentModificationException.
        for (Iterator<JsonElement> it = backend.table("basketLogs").iterator(); it.hasNext(); )
            if (it.next().getAsJsonObject().get("_basketId").getAsInt() == 3) it.remove();
        home(false);
        toOrders(3);

        // below status 3 a hidden price hides the sum and that item's prices
        toDetail(2);
        // The sum shows "-", and row 1's price shows a text instead of a number, while row 0 keeps
        // 153,000; at status 2 only refuse stays enabled.
        assertEquals("-", text(R.id.frgOrderDetail_tvOrderSumPrice));
        assertEquals("توافقی", text(row(R.id.orderDetailAct_rcDetail, 1), R.id.itemOrderDetail_tvPos6));
        assertEquals("153,000", text(row(R.id.orderDetailAct_rcDetail, 0), R.id.itemOrderDetail_tvPos6));
        assertButtons(true, false, false);
        // a row holder reused from the discounted line for the one without a discount shows none
        assertEquals("10", text(row(R.id.orderDetailAct_rcDetail, 0), R.id.itemOrderDetail_tvPos5));
        assertEquals("", text(reusedRow(screen.findViewById(R.id.orderDetailAct_rcDetail), 0, 1), R.id.itemOrderDetail_tvPos5));

        // the last item can't be deleted; a discount code has its line; no logs, the empty animation
        back(3);
        toDetail(0);
        // Basket 3 has a single info, so the swipe brings only a toast, and the backend keeps that
        // one info.
        swipe(0);
        assertEquals("امکان خالی کردن فاکتور وجود ندارد.", toast());
        assertEquals(1, basket(3).getAsJsonArray("basketInfoes").size());
        assertEquals("42,000", text(R.id.frgOrderDetail_tvOrderSumPrice));
        // The sum is 42,000, and the discount-code line names both OFF20 and 20,000.
        assertTrue(text(R.id.frgOrderDetail_tvDiscountCode).contains("20,000") && text(R.id.frgOrderDetail_tvDiscountCode).contains("OFF20"));
        LottieAnimationView empty = screen.findViewById(R.id.orderDetailAct_progressLog);
        // The empty animation is read only after its composition has loaded.
        waitFor(() -> empty.getComposition() != null);
        assertEquals(View.VISIBLE, empty.getVisibility());

        // past status 3 nothing can be deleted, accepted, refused or negotiated
        back(3);
        toDetail(1);
        // Row 1 is basket 2, past status 3: the swipe only toasts, and the three buttons and the
        // item's negotiation column are all disabled.
        swipe(0);
        assertEquals("شما در این مرحله امکان حذف محصول را ندارید.", toast());
        assertButtons(false, false, false);
        assertFalse(row(R.id.orderDetailAct_rcDetail, 0).findViewById(R.id.itemOrderDetail_tvPos7).isEnabled());
    }

    private void assertButtons(boolean refuse, boolean accept, boolean negotiate) {
        // The arguments are checked in the order refuse, accept, negotiate.
        assertEquals(refuse, screen.findViewById(R.id.orderDetailAct_btnRefuse).isEnabled());
        assertEquals(accept, screen.findViewById(R.id.orderDetailAct_btnAcceptOrder).isEnabled());
        assertEquals(negotiate, screen.findViewById(R.id.orderDetailAct_btnChatRequest).isEnabled());
    }

    @Test
    public void rateSentFromThePromptAtStart() {
        home(true);
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        // With home(true) the prompt starts OrderRateActivity for basket 2 and sets ignoreRate on
        // it in the backend before the screen is opened here.
        assertTrue(basket(2).get("ignoreRate").getAsBoolean());
        screen = openNext(OrderRateActivity.class);
        assertEquals("سفارش شماره: 100002", text(R.id.orderRateAct_tvOrderNumber));
        click(R.id.orderRateAct_imgSearch);
        assertStarted(SearchActivity.class);
        click(R.id.orderRateACt_layMessage);
        assertStarted(MessageActivity.class);

        click(R.id.rateAct_btnSabt);
        // Submitting with no star chosen toasts the 1-to-5 rule and leaves the activity open.
        waitFor(() -> "امتیاز باید بین 1 تا 5 باشد.".equals(toast()));
        assertFalse(screen.isFinishing());

        click(R.id.orderRateAct_imgStar4);
        int[] stars = {R.id.orderRateAct_imgStar1, R.id.orderRateAct_imgStar2, R.id.orderRateAct_imgStar3, R.id.orderRateAct_imgStar4, R.id.orderRateAct_imgStar5};
        // Tapping star 4 turns stars 1 to 4 on and leaves star 5 off, checked through the resource
        // each drawable was created from.
        for (int i = 0; i < 5; i++)
            assertEquals(i < 4 ? android.R.drawable.btn_star_big_on : android.R.drawable.btn_star_big_off,
                    shadowOf(((ImageView) screen.findViewById(stars[i])).getDrawable()).getCreatedFromResId());
        type(R.id.rateAct_etBody, "دیر رسید");
        click(R.id.rateAct_btnBin);
        // The bin button empties the body field.
        assertEquals("", text(R.id.rateAct_etBody));
        type(R.id.rateAct_etBody, "خوب بود");
        click(R.id.rateAct_btnSabt);
        waitFor(() -> screen.isFinishing());
        // The save finishes the activity and stores isRate, score 4 and the second body text on
        // basket 2.
        assertTrue(basket(2).get("isRate").getAsBoolean());
        assertEquals(4, basket(2).get("_score").getAsInt());
        assertEquals("خوب بود", basket(2).get("_rateDescription").getAsString());
    }
}
