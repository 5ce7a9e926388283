/*
 * Robolectric tests of the first-start consent dialog that WelcomeActivity shows. Agreeing must
 * save key_agree_yinsi as true, start LoginActivity and finish the welcome screen. A later start
 * must skip the dialog and still reach login. Disagreeing must finish the screen without starting
 * anything or saving agreement. Each launch uses the launcher intent, and the main looper clock is
 * moved on by two seconds so that delayed work can run.
 */
package com.hb712.huanguantong.start;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.hb712.huanguantong.MyApplication;
import com.hb712.huanguantong.R;
import com.hb712.huanguantong.TestServer;
import com.hb712.huanguantong.activities.LoginActivity;
import com.hb712.huanguantong.activities.WelcomeActivity;
import com.hb712.huanguantong.utils.SPUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    @Before
    public void setUp() {
        TestServer.start();
        // The activities collection is static on MyApplication, so it is emptied here to drop any
        // activity recorded by an earlier test.
        MyApplication.activities.clear();
    }

    private WelcomeActivity launch() {
        // A MAIN/LAUNCHER intent, the same kind the home screen icon sends, so the screen is
        // started as at app start.
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        ActivityController<WelcomeActivity> controller = Robolectric.buildActivity(WelcomeActivity.class, intent);
        return controller.setup().get();
    }

    @Test
    public void agreeingGoesOnToLoginAndIsRemembered() {
        WelcomeActivity welcome = launch();
        // Nothing is saved before the first launch, so the consent dialog is expected at once.
        Dialog consent = ShadowDialog.getLatestDialog();
        assertTrue(consent.isShowing());

        consent.findViewById(R.id.tv_agree).performClick();
        // Moving the paused main clock on by 2000 ms lets the delayed step towards login run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));

        // SPUtil.get returns the stored value or the default false, so this passes only if
        // agreeing wrote true.
        assertTrue((boolean) SPUtil.get(welcome, "key_agree_yinsi", false));
        Intent next = shadowOf(welcome).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(welcome.isFinishing());

        // a second start shows no dialog and goes on to login after the splash
        MyApplication.activities.clear();
        // Without the reset, getLatestDialog would still return the dialog from the first launch,
        // and the null check below could not pass.
        ShadowDialog.reset();
        WelcomeActivity again = launch();
        // With agreement already stored, the second launch must show no dialog at all.
        assertNull(ShadowDialog.getLatestDialog());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertEquals(LoginActivity.class.getName(),
                shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void disagreeingClosesTheApp() {
        WelcomeActivity welcome = launch();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_disagree).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));

        assertTrue(welcome.isFinishing());
        // Disagreeing starts no screen, not even login.
        assertNull(shadowOf(welcome).getNextStartedActivity());
        // The default false is what comes back, so disagreeing must not have stored agreement.
        assertFalse((boolean) SPUtil.get(welcome, "key_agree_yinsi", false));
    }
}
