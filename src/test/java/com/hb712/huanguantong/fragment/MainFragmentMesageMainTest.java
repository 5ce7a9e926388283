/*
 * A single Robolectric test: it opens the fifth bottom tab of MainActivity and switches the
 * message fragment between its two pages, checking the view pager's page and the tab underline
 * views each time. It also checks that the contacts page has attached a TUIContactFragment with a
 * view. The test reads the fragment's viewPager, vTab and rlTab fields directly.
 */
package com.hb712.huanguantong.fragment;

import android.view.View;

import com.hb712.huanguantong.MainActivity;
import com.hb712.huanguantong.R;
import com.hb712.huanguantong.TestServer;
import com.tencent.qcloud.tuikit.tuicontact.ui.pages.TUIContactFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MainFragmentMesageMainTest {

    @Before
    public void setUp() {
        // Starts the stub server before MainActivity is built.
        TestServer.start();
    }

    @Test
    public void tabsSwitchBetweenConversationsAndContacts() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.ll_bottom_5).performClick();
        TestServer.waitFor(() -> true);
        // Stays null if the tab's fragment was not added, and the first assertion would then fail
        // with a NullPointerException.
        MainFragmentMesageMain fragment = null;
        for (androidx.fragment.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof MainFragmentMesageMain) {
                fragment = (MainFragmentMesageMain) f;
            }
        }
        // The conversations page, index 0, is shown first, with its underline visible.
        assertEquals(0, fragment.viewPager.getCurrentItem());
        assertEquals(View.VISIBLE, fragment.vTab1.getVisibility());

        fragment.rlTab2.performClick();
        TestServer.waitFor(() -> true);
        assertEquals(1, fragment.viewPager.getCurrentItem());
        assertEquals(View.VISIBLE, fragment.vTab2.getVisibility());
        assertEquals(View.GONE, fragment.vTab1.getVisibility());
        // The contacts fragment must be a child of this fragment and have created its view once
        // its page is selected.
        boolean contactsAdded = false;
        for (androidx.fragment.app.Fragment f : fragment.getChildFragmentManager().getFragments()) {
            contactsAdded |= f instanceof TUIContactFragment && f.getView() != null;
        }
        assertTrue(contactsAdded);

        fragment.rlTab1.performClick();
        TestServer.waitFor(() -> true);
        assertEquals(0, fragment.viewPager.getCurrentItem());
        assertEquals(View.GONE, fragment.vTab2.getVisibility());
    }
}
