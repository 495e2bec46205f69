package com.belviro.myorder.shop;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.arch.core.executor.TaskExecutor;
import androidx.recyclerview.widget.RecyclerView;

import com.belviro.myorder.AppTestBase;
import com.belviro.myorder.R;
import com.belviro.myorder.database.MyDatabase;
import com.belviro.myorder.database.cart.Cart;
import com.belviro.myorder.models.Product;
import com.belviro.myorder.ui.activity.HomeActivity;
import com.belviro.myorder.ui.activity.ProductActivity;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.robolectric.Shadows.shadowOf;

/** Starts HomeActivity as a signed-in user does, and closes what a test opened. */
abstract class ShopTestBase extends AppTestBase {

    private final List<ActivityController<?>> opened = new ArrayList<>();

    /** SARA signed in through the splash, on HomeActivity, with no rate prompt. */
    protected ActivityController<HomeActivity> homeController() {
        noRatePrompt();
        return track(Robolectric.buildActivity(HomeActivity.class, signIn(SARA))).setup();
    }

    /**
     * Home stops for the product screen that a tap started, which presses plus or minus from qty
     * until its label reads target and closes, and home comes back.
     */
    protected void stepOnProductScreen(ActivityController<HomeActivity> home, int qty, int target) {
        home.pause().stop();
        ActivityController<ProductActivity> screen = Robolectric.buildActivity(ProductActivity.class,
                shadowOf(app).getNextStartedActivity()).setup();
        View root = screen.get().getWindow().getDecorView();
        int step = target > qty ? 1 : -1;
        for (int i = qty; i != target + step; i += step) {
            if (i != qty) {
                settle();
                tap(root.findViewById(step > 0 ? R.id.productAct_btnPlus : R.id.productAct_btnMinus));
            }
            String label = String.valueOf(i);
            waitFor(() -> text(root, R.id.productAct_tvQty).equals(label));
        }
        settle();
        screen.pause().stop().destroy();
        home.restart().resume();
    }

    protected HomeActivity home() {
        return homeController().get();
    }

    /** Runs the main looper for half a second, for answers that change nothing on screen. */
    protected static void settle() {
        long end = System.currentTimeMillis() + 500;
        waitFor(() -> System.currentTimeMillis() > end);
    }

    protected <T extends ActivityController<?>> T track(T controller) {
        opened.add(controller);
        return controller;
    }

    protected final ExecutorService worker = Executors.newSingleThreadExecutor();

    /**
     * One worker thread for the app's io work and Room's, so that a cart write's own completion
     * reaches the screen before the cart table's re-read does, as it normally does. With separate
     * threads under load the re-read now and then comes first.
     */
    @Before
    public void oneWorker() {
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.from(worker));
        ArchTaskExecutor.getInstance().setDelegate(new TaskExecutor() {
            @Override
            public void executeOnDiskIO(Runnable runnable) {
                worker.execute(runnable);
            }

            @Override
            public void postToMainThread(Runnable runnable) {
                new Handler(Looper.getMainLooper()).post(runnable);
            }

            @Override
            public boolean isMainThread() {
                return Looper.getMainLooper().isCurrentThread();
            }
        });
    }

    /** Stops what the test opened, so its cart-table subscriptions end with the test. */
    @After
    public void closeScreens() {
        for (ActivityController<?> c : opened) c.pause().stop().destroy();
        RxJavaPlugins.reset();
        ArchTaskExecutor.getInstance().setDelegate(null);
        worker.shutdown();
    }

    protected static View barItem(HomeActivity home, int id) {
        return home.findViewById(R.id.layBottom).findViewWithTag(id);
    }

    /** The cart item's badge on the bar: its text, or null while hidden. */
    protected static String badge(HomeActivity home) {
        TextView badge = (TextView) ((ViewGroup) barItem(home, 2)).getChildAt(1);
        return badge.getVisibility() == View.VISIBLE ? badge.getText().toString() : null;
    }

    /** Clicks a view and lets the screen change it asks for happen. */
    protected static void tap(View view) {
        view.performClick();
        waitFor(() -> true);
    }

    protected static RecyclerView list(android.app.Activity activity, int id) {
        waitFor(() -> activity.findViewById(id) != null && ((RecyclerView) activity.findViewById(id)).getChildCount() > 0);
        return activity.findViewById(id);
    }

    protected static View row(RecyclerView rc, int position) {
        return rc.findViewHolderForAdapterPosition(position).itemView;
    }

    protected static void click(RecyclerView rc, int position, int viewId) {
        row(rc, position).findViewById(viewId).performClick();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected List<Cart> cartTable() {
        return MyDatabase.getInstance(app).cartDao().getCarts().subscribeOn(Schedulers.io()).blockingFirst();
    }

    protected void putInCart(int productId, String title, int qty) {
        Product p = new Product();
        p.id = productId;
        p.title = title;
        p.price = 1000.0;
        p.discount = 0;
        MyDatabase.getInstance(app).cartDao().insertCart(new Cart(p, qty)).subscribeOn(Schedulers.io()).blockingAwait();
    }
}
