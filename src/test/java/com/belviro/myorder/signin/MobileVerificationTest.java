package com.belviro.myorder.signin;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.belviro.myorder.AppTestBase;
import com.belviro.myorder.R;
import com.belviro.myorder.ui.activity.HomeActivity;
import com.belviro.myorder.ui.activity.LoginActivity;
import com.belviro.myorder.ui.activity.MobileVerificationActivity;
import com.belviro.myorder.ui.dialog.EmptyBrandDialog;
import com.belviro.myorder.utils.Common;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.belviro.myorder.signin.LoginTest.click;
import static com.belviro.myorder.signin.LoginTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MobileVerificationTest extends AppTestBase {

    /** GSM SMS-DELIVER PDUs from +989121110000, 7-bit texts "Hello" and "Your code: 12345". */
    private static final String[] PDUS = {"00040C9189191211000000005210200102030005C8329BFD06",
            "00040C9189191211000000005210200102030010D9775D0E1ABFC9651D28269BD16A"};

    @Test
    public void theRightCodeStoresTheTokenLoadsTheUserAndOpensHome() {
        MobileVerificationActivity screen = codeScreenFor(SARA);
        assertEquals(SARA, text(screen, R.id.mobileVerificationAct_tvMobile));
        confirm(screen, backend.lastCode(SARA));
        waitFor(() -> Common.currentUser != null);
        assertEquals("سارا احمدی", Common.currentUser.getFullName());
        assertEquals(HomeActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
        // The mobile that login set is expected cleared once the user is loaded, and the token
        // set.
        assertNull(Common.currentUserMobile);
        assertNotNull(Common.getToken());
    }

    @Test
    public void anSmsBroadcastFillsTheCodeField() {
        MobileVerificationActivity screen = codeScreenFor(SARA);
        Intent sms = new Intent("android.provider.Telephony.SMS_RECEIVED");
        // Indices into PDUS, each part a byte[] in the intent's pdus extra as SMS_RECEIVED carries
        // them.
        int[] order = {0, 1, 0};
        Object[] parts = new Object[order.length];
        for (int p = 0; p < parts.length; p++) {
            String hex = PDUS[order[p]];
            byte[] pdu = new byte[hex.length() / 2];
            // Each two hex characters give one byte, so a string of n characters gives n/2 bytes;
            // the cast keeps values over 127 as negatives, "FF" giving 255 and then -1.
            for (int i = 0; i < pdu.length; i++) pdu[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
            parts[p] = pdu;
        }
        // one part each: the second, which carries the code, must reach the field too, and the
        // third, with no digits, leaves it
        sms.putExtra("pdus", parts);
        app.sendBroadcast(sms);
        // Broadcast delivery runs on the main looper, so it must be idled before the field is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("12345", text(screen, R.id.mobileVerificationAct_etCode));
    }

    @Test
    public void aWrongCodeIsToldAndTheScreenStaysThenANoBrandUserGetsTheDialog() {
        MobileVerificationActivity screen = codeScreenFor(REZA);
        // A wrong code for REZA; the toast comes from the server's answer, hence waitFor.
        confirm(screen, "00000");
        waitFor(() -> "کد وارد شده صحیح نیست.".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(Common.getToken());
        assertFalse(screen.isFinishing());

        // The same screen, still open, now given the right code.
        confirm(screen, backend.lastCode(REZA));
        waitFor(() -> Common.currentUser != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof EmptyBrandDialog && dialog.isShowing());
        // Not cancelable and no activity started: only the OK button leaves, and it finishes the
        // code screen.
        assertFalse(shadowOf(dialog).isCancelable());
        assertNull(shadowOf(app).getNextStartedActivity());
        LoginTest.tap(dialog.findViewById(R.id.emptyBrandDialog_btnOk));
        assertTrue(screen.isFinishing());
    }

    /** The code screen as login opens it for this mobile. */
    private MobileVerificationActivity codeScreenFor(String mobile) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Drops the leading zero, since login takes ten digits: "09351234567" becomes
        // "9351234567".
        LoginTest.login(login, mobile.substring(1));
        // peek leaves the intent for openNext, which checks its class and builds the screen from
        // it.
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        return openNext(MobileVerificationActivity.class);
    }

    private static void confirm(MobileVerificationActivity screen, String code) {
        ((EditText) screen.findViewById(R.id.mobileVerificationAct_etCode)).setText(code);
        click(screen, R.id.mobileVerificationAct_btnConfirm);
    }
}
