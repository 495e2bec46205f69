package com.belviro.myorder.signin;

import android.content.Intent;

import com.belviro.myorder.AppTestBase;
import com.belviro.myorder.ui.activity.HomeActivity;
import com.belviro.myorder.ui.activity.LoginActivity;
import com.belviro.myorder.ui.activity.SplashActivity;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class SplashTest extends AppTestBase {

    @Test
    public void withoutTokenLoginOpensAfterTwoSeconds() {
        Robolectric.buildActivity(SplashActivity.class).setup();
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
}
