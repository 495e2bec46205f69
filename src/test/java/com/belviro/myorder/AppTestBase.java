package com.belviro.myorder;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.belviro.myorder.backend.BackendStub;
import com.belviro.myorder.database.MyDatabase;
import com.belviro.myorder.ui.activity.SplashActivity;
import com.belviro.myorder.utils.Common;
import com.google.gson.JsonObject;

import io.paperdb.Paper;
import io.reactivex.Observable;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.SocketTimeoutException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: a fresh backend stand-in on a free loopback port for each test, the
 * app's base URL pointed at it, and the app's static state (Common, Paper, the cart table) cleared
 * after each test, since Robolectric keeps static fields between tests.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    /** Seeded user with two brands, four addresses, orders at status 3 and 7 and unseen messages. */
    protected static final String SARA = "09121234567";
    /** Seeded user with no brand. */
    protected static final String REZA = "09351234567";

    protected BackendStub backend;
    protected Application app;
    /** Errors RxJava could hand to no observer, which on a device end the app. */
    protected final List<Throwable> crashes = new CopyOnWriteArrayList<>();

    @Before
    public void startBackend() throws Exception {
        app = RuntimeEnvironment.getApplication();
        RxJavaPlugins.setErrorHandler(crashes::add);
        backend = BackendStub.start(0);
        Common.BASE_URL = backend.baseUrl();
        // Android creates the manifest's content providers at process start; Robolectric does not.
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
    }

    @After
    public void clearState() throws Exception {
        // Runs what the test left on the main looper, among it ButterKnife's re-enabling of clicks,
        // which would otherwise be dropped with the queue and leave all later clicks ignored.
        shadowOf(Looper.getMainLooper()).idle();
        RxJavaPlugins.reset();
        backend.stop();
        try {
            Paper.book().destroy();
        } catch (RuntimeException paperNeverStarted) {
            // no screen started in this test run yet
        }
        // A fresh EventBus: sticky events and activities still registered do not reach the next test.
        Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        MyDatabase.getInstance(app).cartDao().deleteAllCart().subscribeOn(Schedulers.io()).blockingAwait();
        for (Field f : Common.class.getFields()) {
            if (Modifier.isStatic(f.getModifiers()) && !Modifier.isFinal(f.getModifiers()) && !f.getName().equals("BASE_URL")) {
                f.set(null, f.getType() == int.class ? (f.getName().equals("brandSelected") ? -1 : 0) : null);
            }
        }
    }

    /** From now on each request fails as a timeout without a message does. */
    protected static void failRequestsWithoutMessage() {
        RxJavaPlugins.setOnObservableAssembly(o -> o.getClass().getName().startsWith("retrofit2.")
                ? Observable.error(new SocketTimeoutException()) : o);
    }

    /** Holds the app's io work, requests among it, until the scheduler's triggerActions. */
    protected static TestScheduler holdIo() {
        TestScheduler io = new TestScheduler();
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> io);
        return io;
    }

    /** One row holder of the list bound to these positions in turn, as a recycled row is; its view. */
    @SuppressWarnings("unchecked")
    protected static View reusedRow(RecyclerView list, int... positions) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(positions[0]));
        for (int position : positions) adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    /** Runs the main looper until the condition holds; the app's requests answer on other threads. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Signs the user in the way a returning user starts the app: the splash (which initialises
     * Paper) runs once without a token, a token the stand-in issued is stored where the app reads
     * it, and the splash then loads the user. Returns the activity the splash opens, if any.
     */
    protected Intent signIn(String mobile) {
        Robolectric.buildActivity(SplashActivity.class).setup();
        Paper.book().write("token", backend.issueToken(mobile));
        Robolectric.buildActivity(SplashActivity.class).setup();
        waitFor(() -> Common.currentUser != null);
        return shadowOf(app).getNextStartedActivity();
    }

    /** Marks the seeded delivered order as already rated, so that home opens no rate screen. */
    protected void noRatePrompt() {
        for (com.google.gson.JsonElement b : backend.table("baskets")) {
            ((JsonObject) b).addProperty("isRate", true);
        }
    }

    /** The screen shown in an activity's nav_host_fragment. */
    protected static Fragment shownFragment(FragmentActivity activity) {
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** The last activity started, opened the way Android would open it. */
    protected <T extends Activity> T openNext(Class<T> expected) {
        Intent next = shadowOf(app).getNextStartedActivity();
        org.junit.Assert.assertEquals(expected.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(expected, next).setup().get();
    }
}
