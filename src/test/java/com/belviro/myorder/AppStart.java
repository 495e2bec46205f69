package com.belviro.myorder;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import com.belviro.myorder.backend.BackendStub;
import com.belviro.myorder.utils.Common;


import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start command (see README), not a test: no suite runs it. It starts the backend
 * stand-in on a free loopback port, points the app at it, starts the launcher activity that the
 * manifest names inside Robolectric, follows the activities it opens, and prints where it lands.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(AppStart.class);
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        BackendStub backend = BackendStub.start(0);
        Common.BASE_URL = backend.baseUrl();
        System.out.println("Backend stand-in at " + backend.baseUrl());
        android.app.Application app = RuntimeEnvironment.getApplication();
        // The launcher class name is read from the resolved launch intent, so the manifest decides
        // where the run starts.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        // Each pass advances the main looper by 3 seconds, running the tasks due in that time so
        // pending responses arrive. It then builds the activity that was started. The loop stops
        // when no activity was started or after 10 hops.
        for (int step = 0; step < 10; step++) {
            ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
            // getNextStartedActivity removes the intent it returns, so each started activity is
            // followed only once.
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next == null) break;
            activity = Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
        System.out.println("Landed on " + activity.getClass().getSimpleName() + ":");
        printTexts(activity.getWindow().getDecorView());
        backend.stop();
    }

    private static void printTexts(View view) {
        // Only shown, non-empty TextViews are printed. Buttons are TextViews too, so their labels
        // appear.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        // The walk is depth-first in child order, so texts print in layout order.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
