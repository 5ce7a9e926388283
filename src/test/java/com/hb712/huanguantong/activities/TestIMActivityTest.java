/*
 * Opens the IM test screen and checks its title and its two-page pager, which shows the
 * conversation fragment first. It also checks that the screen sent its test message, reading the
 * last entry of the IM manager's sent list.
 */
package com.hb712.huanguantong.activities;

import androidx.viewpager2.widget.ViewPager2;

import com.hb712.huanguantong.R;
import com.hb712.huanguantong.TestServer;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.tuiconversation.ui.page.TUIConversationFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class TestIMActivityTest {

    @Before
    public void setUp() {
        TestServer.start();
    }

    @Test
    public void sendsItsTestMessageAndShowsTheConversationPageFirst() {
        TestIMActivity activity = Robolectric.buildActivity(TestIMActivity.class).setup().get();
        // The condition holds at once, so this call only lets waitFor process queued work before
        // the sent-message list is read.
        TestServer.waitFor(() -> true);
        ViewPager2 pager = activity.findViewById(R.id.view_pager);
        assertEquals("测试IM", activity.titleName.getText().toString());
        assertEquals(2, pager.getAdapter().getItemCount());
        assertEquals(0, pager.getCurrentItem());
        assertTrue(activity.getSupportFragmentManager().getFragments().get(0) instanceof TUIConversationFragment);
        // Only the last sent message is checked, so messages sent earlier in the same run do not
        // affect the result.
        List<V2TIMMessage> sent = V2TIMManager.getInstance().getSentMessages();
        assertEquals("HELLOHELLO", sent.get(sent.size() - 1).getText());
        assertEquals("asdasd", sent.get(sent.size() - 1).getUserID());
    }
}
