/*
 * Robolectric tests of the main screen against the replacement API server. setUp starts or resets
 * the server before each test. Each test stores a user id, builds MainActivity and drives the main
 * looper with TestServer.waitFor until the server's answers reach the screen; lastCall then checks
 * what the app sent.
 */
package com.hb712.huanguantong;

import android.app.Application;

import androidx.fragment.app.Fragment;

import com.hb712.huanguantong.beans.CityData;
import com.hb712.huanguantong.broadcast.MainActivityCompanyAreaDataBroadcastReceiver;
import com.hb712.huanguantong.fragment.MainFragmentMesageMain;
import com.hb712.huanguantong.utils.SPUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicInteger;

import stubserver.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private Application app;

    @Before
    public void setUp() {
        TestServer.start();
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void bottomTabShowsItsPageAndIsMarked() {
        // The user id is stored before the activity is built.
        SPUtil.put(app, "key_user_id", "u1");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(activity.ivBottom1.isSelected());

        activity.llBottom5.performClick();
        // A condition that is already true just runs the main looper once, which lets the click's
        // posted work finish.
        TestServer.waitFor(() -> true);

        assertTrue(activity.ivBottom5.isSelected());
        assertFalse(activity.ivBottom1.isSelected());
        assertEquals(app.getColor(R.color.main_color), activity.tvBottom5.getCurrentTextColor());
        assertEquals(app.getColor(R.color.color_9a9a9a), activity.tvBottom1.getCurrentTextColor());
        Fragment shown = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (!f.isHidden()) {
                // Fails if a second fragment is visible, so exactly one page must be shown.
                assertTrue(shown == null);
                shown = f;
            }
        }
        assertTrue(shown instanceof MainFragmentMesageMain);
    }

    @Test
    public void areaTreeReachesCityDatasAndIsBroadcast() {
        SPUtil.put(app, "key_user_id", "u1");
        final AtomicInteger refreshed = new AtomicInteger();
        // Registered before the activity is built so the area broadcast is not missed; the counter
        // records each refresh.
        MainActivityCompanyAreaDataBroadcastReceiver.registerAndgetInstence(app, refreshed::incrementAndGet);

        Robolectric.buildActivity(MainActivity.class).setup();
        // Returns once the refresh has been received exactly one time.
        TestServer.waitFor(() -> refreshed.get() == 1);

        // These counts and ids come from the server's seed data.
        assertEquals(1, MainActivity.cityDatas.size());
        CityData city = MainActivity.cityDatas.get(0);
        assertEquals(2, city.getListArea().size());
        assertEquals("s1", city.getListArea().get(0).getListStreet().get(0).getAreaId());
        assertEquals(2, city.getListArea().get(0).getListStreet().get(0).getCompanyList().size());
        // The most recent area list request must carry the stored user id.
        ApiServer.Call call = lastCall("/api/mobileApi/area/list");
        assertEquals("u1", call.params.get("userId"));
    }

    /**
     * Returns the last recorded call to the path, in the server's recorded order, and fails the
     * test if there is none.
     */
    static ApiServer.Call lastCall(String path) {
        ApiServer.Call found = null;
        for (ApiServer.Call call : TestServer.server().calls()) {
            if (call.path.equals(path)) {
                found = call;
            }
        }
        if (found == null) {
            throw new AssertionError("no call to " + path);
        }
        return found;
    }
}
