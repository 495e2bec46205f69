package com.belviro.myorder.signin;

import android.widget.EditText;

import com.belviro.myorder.AppTestBase;
import com.belviro.myorder.R;
import com.belviro.myorder.ui.activity.CooperationRequestActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static com.belviro.myorder.signin.LoginTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class CooperationRequestTest extends AppTestBase {

    @Test
    public void theFormIsSentToastedAndClosed() {
        CooperationRequestActivity form = Robolectric.buildActivity(CooperationRequestActivity.class).setup().get();
        int before = backend.table("contactRequests").size();
        fill(form, "09120000000", "shop@example.com", "  We sell shoes. ");
        click(form, R.id.cooperationAct_btnSabt);
        // The form finishes only once the answer has come back to the main thread; checking the
        // toast before this wait would find none.
        waitFor(form::isFinishing);
        assertEquals("درخواست شما ثبت شد.", ShadowToast.getTextOfLatestToast());
        JsonObject sent = backend.table("contactRequests").get(before).getAsJsonObject();
        assertEquals(before + 1, backend.table("contactRequests").size());
        // The body was typed with spaces around it and is expected stored without them: "  We sell
        // shoes. " must arrive as "We sell shoes.".
        assertEquals("We sell shoes.", sent.get("body").getAsString());
        assertEquals("09120000000", sent.get("mobile").getAsString());
        assertEquals("shop@example.com", sent.get("email").getAsString());
    }

    @Test
    public void theChecksStopTheRequestWithTheirToasts() {
        CooperationRequestActivity form = Robolectric.buildActivity(CooperationRequestActivity.class).setup().get();
        // Each case is mobile, email, body and expected toast, and breaks one field while the
        // others stay valid: a body of one space, a mobile without its leading zero, an email
        // without its ".com".
        String[][] cases = {
                {"09120000000", "shop@example.com", " ", "بعضی از فیلدها خالی است."},
                {"9120000000", "shop@example.com", "text", "فرمت شماره موبایل اشتباه وارد شده است."},
                {"09120000000", "shop@example", "text", "فرمت ایمیل اشتباه وارد شده است."},
        };
        for (String[] c : cases) {
            fill(form, c[0], c[1], c[2]);
            click(form, R.id.cooperationAct_btnSabt);
            // Asserted straight after the click with no waitFor, so each check must reject the
            // input before any request is made.
            assertEquals(c[3], ShadowToast.getTextOfLatestToast());
        }
        // a request failing without a message is reported, and the form stays
        failRequestsWithoutMessage();
        // The same form is refilled with valid input, overwriting the last case, so only the
        // request itself can fail now.
        fill(form, "09120000000", "shop@example.com", "text");
        click(form, R.id.cooperationAct_btnSabt);
        waitFor(() -> "خطا در ارتباط با سرور".equals(ShadowToast.getTextOfLatestToast()));
        // Empty means the timeout reached the request's own error path rather than RxJava's global
        // handler.
        assertTrue(crashes.isEmpty());
        assertFalse(form.isFinishing());
    }

    /**
     * Sets all three fields on each call, so nothing carries over from an earlier case.
     */
    private static void fill(CooperationRequestActivity form, String mobile, String email, String body) {
        ((EditText) form.findViewById(R.id.cooperationAct_etMobile)).setText(mobile);
        ((EditText) form.findViewById(R.id.cooperationAct_etEmail)).setText(email);
        ((EditText) form.findViewById(R.id.cooperationAct_etBody)).setText(body);
    }
}
