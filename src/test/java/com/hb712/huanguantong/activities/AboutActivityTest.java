/*
 * Checks the about screen against the test server. Each test starts the server, opens the screen
 * and waits until the telephone field is filled. It then checks either the shown title, version
 * and contact details, or that tapping each contact row starts a dial, mail-chooser or browser
 * intent with the server's values.
 */
package com.hb712.huanguantong.activities;

import android.content.Intent;

import com.hb712.huanguantong.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    @Before
    public void setUp() {
        TestServer.start();
    }

    /**
     * Builds the screen through its whole lifecycle and blocks until tvTel has text, because the
     * contact details arrive after setup; the other contact fields are read on the assumption that
     * they are filled in the same step.
     */
    private AboutActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AboutActivity.class);
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class, intent).setup().get();
        TestServer.waitFor(() -> activity.tvTel.getText().length() > 0);
        return activity;
    }

    @Test
    public void showsVersionAndTheServersContactDetails() {
        AboutActivity activity = open();
        assertEquals("关于软件", activity.titleName.getText().toString());
        assertEquals("环管通 1.0", activity.tvAppNameVersion.getText().toString());
        assertEquals("027-88880000", activity.tvTel.getText().toString());
        assertEquals("service@example.com", activity.tvEmail.getText().toString());
        assertEquals("www.example.com", activity.tvWebHome.getText().toString());
        assertEquals("@示例环保科技有限公司", activity.tvCompanyName.getText().toString());
    }

    @Test
    public void contactRowsStartTheirIntents() {
        AboutActivity activity = open();

        // Each getNextStartedActivity call consumes the intent it returns, so every later call
        // sees only the intent started by the tap just before it.
        activity.llTel.performClick();
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:027-88880000", dial.getDataString());

        // Runs a second of main-looper time before the next tap, as AlarmScreens.click does for
        // the app's 500 ms double-click guard, so the email tap is not treated as a repeat of the
        // telephone tap.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        activity.llEmail.performClick();
        // The email row starts a chooser, not the mail app itself; the mail intent sits inside the
        // chooser's EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:service@example.com", mail.getDataString());

        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        activity.llWebHome.performClick();
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("http://www.example.com", web.getDataString());
    }
}
