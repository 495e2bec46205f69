/*
 * Tests the search screen, both opened from home's search icon inside HomeActivity and started
 * alone as SearchActivity. Queries shorter than three characters make no request. Result rows show
 * quantities from the cart table, and their plus and minus buttons write the table and change the
 * bar badge. Answers that arrive after the screen is closed or the page is left change nothing.
 * Timing is controlled by holding io work on a TestScheduler from holdIo, and by blocking the
 * single worker thread with a latch.
 */
package com.belviro.myorder.shop;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.belviro.myorder.R;
import com.belviro.myorder.ui.activity.HomeActivity;
import com.belviro.myorder.ui.activity.SearchActivity;

import io.reactivex.schedulers.TestScheduler;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class SearchTest extends ShopTestBase {

    @Test
    public void searchFromTheThirdCharacterMarksCartRowsAndWritesQuantities() {
        // Product 1 goes into the cart with quantity 2, so its result row reads 2.
        putInCart(1, "Ava Shampoo 400ml", 2);
        ActivityController<HomeActivity> controller = homeController();
        HomeActivity home = controller.get();
        tap(home.findViewById(R.id.frgHome_imgSearch));
        EditText search = home.findViewById(R.id.searchAct_etSearch);
        // Two characters make no request, so the list stays empty. There is nothing to wait for,
        // so the looper simply runs for a while.
        search.setText("av");
        settle();
        assertEquals(0, home.<RecyclerView>findViewById(R.id.searchAct_rcMain).getChildCount());
        search.setText("zzz");
        // "zzz" matches nothing, so the test waits for the no-result text. The progress image is
        // expected to be hidden by then.
        waitFor(() -> text(home.getWindow().getDecorView(), R.id.searchAct_tvNone).length() > 0);
        assertEquals(View.GONE, home.findViewById(R.id.searchAct_imgProgress).getVisibility());
        search.setText("ava");
        RecyclerView results = list(home, R.id.searchAct_rcMain);
        assertEquals(3, results.getAdapter().getItemCount());
        assertEquals("2", text(row(results, 0), R.id.itemLinearProduct_tvQty));
        // Row 0 is product 1, which is in the cart. Row 1 is product 2, which is not.
        assertEquals("0", text(row(results, 1), R.id.itemLinearProduct_tvQty));

        // one more on the product screen: back on the results the row reads 3
        click(results, 0, R.id.itemLinearProduct_tvMain);
        // The product screen steps product 1 from 2 to 3.
        stepOnProductScreen(controller, 2, 3);
        waitFor(() -> results.findViewHolderForAdapterPosition(0) != null && text(row(results, 0), R.id.itemLinearProduct_tvQty).equals("3"));

        // product 2: up to 2, down to 0; the badge counts products in the cart
        String[] badges = {"2", "2", "2", "1"};
        int[] buttons = {R.id.itemLinearProduct_btnPlus, R.id.itemLinearProduct_btnPlus,
                R.id.itemLinearProduct_btnMinus, R.id.itemLinearProduct_btnMinus};
        // The badge stays at 2 while product 2 has a row and drops to 1 once its row is deleted,
        // so it counts rows.
        int[] qty = {1, 2, 1, 0};
        for (int i = 0; i < 4; i++) {
            click(results, 1, buttons[i]);
            settle();
            assertEquals(badges[i], badge(home));
            int expected = qty[i];
            // The quantities are summed per product, so a deleted row gives 0 rather than an
            // error.
            assertEquals(expected, cartTable().stream().filter(c -> c.getProduct_id() == 2).mapToInt(c -> c.getQty()).sum());
        }
        assertEquals(1, cartTable().size());

        // product 1's last unit off on the product screen: back home, the badge is cleared
        click(results, 0, R.id.itemLinearProduct_tvMain);
        // Stepping from 3 to 0 deletes product 1's last row, and home clears the badge after it
        // resumes.
        stepOnProductScreen(controller, 3, 0);
        assertTrue(cartTable().isEmpty());
        waitFor(() -> badge(home) == null);
    }

    @Test
    public void searchWithNoResultSaysSo() {
        // SearchActivity is started alone, so it needs a signed-in user and no rate prompt.
        noRatePrompt();
        signIn(SARA);
        SearchActivity screen = track(Robolectric.buildActivity(SearchActivity.class)).setup().get();
        screen.<EditText>findViewById(R.id.searchAct_etSearch).setText("zzz");
        waitFor(() -> text(screen.getWindow().getDecorView(), R.id.searchAct_tvNone).length() > 0);
        assertEquals("محصولی یافت نشد.", text(screen.getWindow().getDecorView(), R.id.searchAct_tvNone));
        // The progress view is expected to stay visible while the results list is hidden.
        assertTrue(screen.findViewById(R.id.searchAct_progress).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, screen.findViewById(R.id.searchAct_rcMain).getVisibility());

        // an answer after the screen closed changes nothing on it
        ActivityController<SearchActivity> closed = Robolectric.buildActivity(SearchActivity.class).setup();
        settle();
        TestScheduler io = holdIo();
        closed.get().<EditText>findViewById(R.id.searchAct_etSearch).setText("ava");
        // The screen is destroyed before the held answer is released.
        closed.pause().stop().destroy();
        io.triggerActions();
        settle();
        // A null adapter shows that the late answer never bound any results.
        assertNull(closed.get().<RecyclerView>findViewById(R.id.searchAct_rcMain).getAdapter());
    }

    @Test
    public void resultsBeforeTheCartTableIsReadAreShownAndNoneAfterThePageIsLeft() throws Exception {
        HomeActivity home = home();
        // the worker that reads the cart table waits; the requests are held until let go
        CountDownLatch gate = new CountDownLatch(1);
        // This task holds the single worker for up to twenty seconds. The cart table's reads go
        // through the same worker and wait behind it.
        worker.execute(() -> {
            try {
                gate.await(20, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                // The interrupt flag is restored, so the worker's shutdown still sees it.
                Thread.currentThread().interrupt();
            }
        });
        TestScheduler io = holdIo();
        tap(home.findViewById(R.id.frgHome_imgSearch));
        EditText search = home.findViewById(R.id.searchAct_etSearch);
        search.setText("ava");
        // The search answer is released while the cart read still waits, and the results are
        // expected to show anyway.
        io.triggerActions();
        RecyclerView results = list(home, R.id.searchAct_rcMain);
        assertEquals(3, results.getAdapter().getItemCount());
        // Lets the blocked worker go, so the cart read can run.
        gate.countDown();

        search.setText("nilo");
        // The page is left before the answer for "nilo" is released.
        tap(barItem(home, 0));
        io.triggerActions();
        settle();
        assertEquals(3, results.getAdapter().getItemCount());
        // The old list keeps the three earlier results, and no crash was recorded from the late
        // answer.
        assertTrue(crashes.isEmpty());
    }
}
