package com.belviro.myorder.signin;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.VideoView;

import com.belviro.myorder.AppTestBase;
import com.belviro.myorder.R;
import com.belviro.myorder.ui.activity.LoginActivity;
import com.belviro.myorder.ui.activity.MobileVerificationActivity;
import com.belviro.myorder.utils.Common;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.util.Calendar;
import java.util.Locale;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginTest extends AppTestBase {

    @Test
    public void aGoodNumberIsSentWithItsZeroAndTheCodeScreenOpens() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Expected values are read from Calendar and the default locale when the test runs; the
        // time is checked only for its hh:mm shape, and the full time must end with it.
        Calendar now = Calendar.getInstance();
        assertEquals(now.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.getDefault()), text(login, R.id.loginAct_tvDay));
        assertEquals(String.valueOf(now.get(Calendar.YEAR)), text(login, R.id.loginAct_tvYear));
        assertEquals(String.valueOf(now.get(Calendar.DAY_OF_MONTH)), text(login, R.id.loginAct_tvDayNumber));
        assertTrue(text(login, R.id.loginAct_tvTime).matches("\\d\\d:\\d\\d"));
        assertTrue(text(login, R.id.loginAct_tvFullTime).endsWith(" at " + text(login, R.id.loginAct_tvTime)));
        // ShadowVideoView records the URI, the play state and the listeners instead of playing, so
        // START means start was called.
        ShadowVideoView video = shadowOf((VideoView) login.findViewById(R.id.loginAct_videoView));
        assertEquals("android.resource://com.belviro.myorder/" + R.raw.brt, video.getVideoURIString());
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
        assertNotNull(video.getOnCompletionListener());

        login(login, "9121234567");
        // peek leaves the intent queued so the last assertion can still take it.
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(SARA, Common.currentUserMobile);
        assertNotNull(backend.lastCode(SARA));
        assertEquals(MobileVerificationActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void badNumbersNonMembersAndNoNetworkGetTheirToastsAndNoCodeScreen() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Each case is input and toast, asserted with no wait: empty, nine digits, a leading zero,
        // and a letter among digits.
        String[][] cases = {
                {"", "شماره ای وارد نشده است."},
                {"912123456", "شماره موبایل باید 10 رقمی و بدون 0 وارد شود."},
                {"0912123456", "شماره موبایل باید با 989 آغاز شود."},
                {"912123456a", "شماره موبایل اشتباه وارد شده است."},
        };
        for (String[] c : cases) {
            login(login, c[0]);
            assertEquals(c[1], ShadowToast.getTextOfLatestToast());
        }

        login(login, "9129999999");
        waitFor(() -> "عضویتی برای شما یافت نشد.".equals(ShadowToast.getTextOfLatestToast()));

        failRequestsWithoutMessage();
        login(login, "9121234567");
        waitFor(() -> "خطا در ارتباط با سرور".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(crashes.isEmpty());
        // Removes the assembly hook so later requests are built normally again.
        RxJavaPlugins.setOnObservableAssembly(null);

        // With no active network the screen must refuse before sending: no code issued, no screen
        // started.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        login(login, "9121234567");
        assertEquals("دسترسی به اینترنت برقرار نیست.", ShadowToast.getTextOfLatestToast());
        assertNull(backend.lastCode(SARA));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void anAnswerAfterTheScreenClosedOpensNothing() {
        ActivityController<LoginActivity> screen = Robolectric.buildActivity(LoginActivity.class).setup();
        // Installed after setup so only the login request's io work is held, letting the screen be
        // destroyed before it runs.
        TestScheduler io = holdIo();
        login(screen.get(), "9121234567");
        screen.pause().stop().destroy();
        io.triggerActions();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(backend.lastCode(SARA));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void theButtonsOpenTheDialerAndTheCooperationForm() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // A tel URI is expected to be opened with ACTION_VIEW, not called directly.
        click(login, R.id.loginAct_ContactBtn);
        Intent dial = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, dial.getAction());
        assertEquals(Uri.parse("tel:02155550100"), dial.getData());
        click(login, R.id.loginAct_sendRequest);
        assertEquals("com.belviro.myorder.ui.activity.CooperationRequestActivity",
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Also used by MobileVerificationTest, which passes the mobile without its first character.
     */
    static void login(LoginActivity login, String mobile) {
        ((EditText) login.findViewById(R.id.loginAct_etMobile)).setText(mobile);
        click(login, R.id.loginAct_btnLogin);
    }

    static void click(android.app.Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    /** A click, then the main looper run, which also lets ButterKnife take the next click. */
    static void tap(android.view.View view) {
        view.performClick();
        // Idling runs what the click posted, so toasts and started activities are visible on
        // return; answers from other threads are not awaited.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
