/*
 * Opens the privacy-policy screen and checks its title and that its body starts with the policy's
 * heading line and mentions SharedPreferences. Nothing is awaited, so the text must already be set
 * when setup returns.
 */
package com.hb712.huanguantong.activities;

import com.hb712.huanguantong.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AppYinSiActivityTest {

    @Before
    public void setUp() {
        TestServer.start();
    }

    @Test
    public void showsThePrivacyText() {
        AppYinSiActivity activity = Robolectric.buildActivity(AppYinSiActivity.class).setup().get();
        assertEquals("隐私政策", activity.titleName.getText().toString());
        String text = activity.tvText.getText().toString();
        assertTrue(text.startsWith("环管通隐私政策\n"));
        assertTrue(text.contains("SharedPreferences"));
    }
}
