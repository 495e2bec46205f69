package com.belviro.myorder.signin;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.belviro.myorder.AppTestBase;
import com.belviro.myorder.R;
import com.belviro.myorder.ui.activity.HomeActivity;
import com.belviro.myorder.ui.activity.LoginActivity;
import com.belviro.myorder.ui.activity.SplashActivity;
import com.belviro.myorder.ui.dialog.EmptyBrandDialog;
import com.belviro.myorder.utils.Common;

import io.paperdb.Paper;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SplashTest extends AppTestBase {

    @Test
    public void withoutTokenLoginOpensAfterTwoSeconds() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals("Version 1.0", ((TextView) splash.findViewById(R.id.splashAct_tvVersion)).getText().toString());
        ShadowLooper.idleMainLooper(1900, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(app).getNextStartedActivity());
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        openNext(LoginActivity.class);
    }

    @Test
    public void withTokenTheUserIsLoadedAndHomeOpens() {
        Intent next = signIn(SARA);
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aUserWithoutBrandGetsTheEmptyBrandDialogWhoseClickClosesTheApp() {
        SplashActivity splash = splashWithToken(backend.issueToken(REZA));
        waitFor(() -> Common.currentUser != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof EmptyBrandDialog && dialog.isShowing());
        assertFalse(shadowOf(dialog).isCancelable());
        assertNull(shadowOf(app).getNextStartedActivity());
        LoginTest.tap(dialog.findViewById(R.id.emptyBrandDialog_btnOk));
        assertTrue(splash.isFinishing());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void aFailingLoadTriesFiveTimesThenShowsTheRetryButton() {
        String token = backend.issueToken(SARA);
        Common.BASE_URL = "http://127.0.0.1:1/api/";
        SplashActivity splash = splashWithToken(token);
        View retry = splash.findViewById(R.id.splashAct_btnRetry);
        waitFor(() -> retry.getVisibility() == View.VISIBLE);
        assertEquals(5, loadAttempts());
        assertEquals("خطا در ارتباط با سرور", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());

        retry.performClick();
        assertEquals(View.GONE, retry.getVisibility());
        waitFor(() -> retry.getVisibility() == View.VISIBLE);
        assertEquals(6, loadAttempts());

        // a failure without a message is reported the same way
        failRequestsWithoutMessage();
        ShadowToast.reset();
        retry.performClick();
        waitFor(() -> "خطا در ارتباط با سرور".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(crashes.isEmpty());
    }

    @Test
    public void anUnauthorizedLoadClearsPaperAndOpensLogin() {
        splashWithToken("expired");
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(5, loadAttempts());
        assertNull(Common.getToken());
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    /** A returning user's start: the splash runs once without a token, then again with this one. */
    private static SplashActivity splashWithToken(String token) {
        Robolectric.buildActivity(SplashActivity.class).setup();
        Paper.book().write("token", token);
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    private static long loadAttempts() {
        return ShadowLog.getLogsForTag("SPLASH").stream().filter(l -> l.msg.startsWith("getUser: GET USER")).count();
    }
}
