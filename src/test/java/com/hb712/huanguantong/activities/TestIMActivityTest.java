package com.hb712.huanguantong.activities;

import androidx.viewpager2.widget.ViewPager2;

import com.hb712.huanguantong.R;
import com.hb712.huanguantong.TestServer;
import com.tencent.qcloud.tuikit.tuiconversation.ui.page.TUIConversationFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class TestIMActivityTest {

    @Test
    public void showsTheConversationPageFirst() {
        TestIMActivity activity = Robolectric.buildActivity(TestIMActivity.class).setup().get();
        TestServer.waitFor(() -> true);
        ViewPager2 pager = activity.findViewById(R.id.view_pager);
        assertEquals("测试IM", activity.titleName.getText().toString());
        assertEquals(2, pager.getAdapter().getItemCount());
        assertEquals(0, pager.getCurrentItem());
        assertTrue(activity.getSupportFragmentManager().getFragments().get(0) instanceof TUIConversationFragment);
    }
}
