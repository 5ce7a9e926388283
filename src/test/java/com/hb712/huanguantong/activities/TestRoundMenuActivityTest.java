/*
 * Taps the round menu view at points in two of its sectors and reads the toasts the screen shows.
 * Each tap is a down and an up event sent straight to the view, so the sector is worked out from
 * the touch coordinates alone.
 */
package com.hb712.huanguantong.activities;

import android.os.SystemClock;
import android.view.MotionEvent;

import com.hb712.huanguantong.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class TestRoundMenuActivityTest {

    @Before
    public void setUp() {
        TestServer.start();
    }

    /**
     * Both events use the same point and are 50 ms apart, which the view handles as a single tap;
     * rmv must be laid out first, or the coordinates fall outside it.
     */
    private static void tap(TestRoundMenuActivity activity, float x, float y) {
        long now = SystemClock.uptimeMillis();
        activity.rmv.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        activity.rmv.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void sectorTappedReportsItself() {
        TestRoundMenuActivity activity = Robolectric.buildActivity(TestRoundMenuActivity.class).setup().get();
        float size = activity.rmv.getWidth();
        assertTrue(size > 0);

        // A point at 10% of the width and half the height lies in the left sector, which reports
        // itself as 2 on down and on up and then shows a click toast.
        tap(activity, size * 0.1f, size / 2);
        assertTrue(ShadowToast.showedToast("down2"));
        assertTrue(ShadowToast.showedToast("up2"));
        assertEquals("点击了2", ShadowToast.getTextOfLatestToast());

        // The bottom-centre point hits sector 1; unlike sector 2, the last toast after this tap is
        // its up toast, not a click toast.
        tap(activity, size / 2, size * 0.9f);
        assertEquals("up1", ShadowToast.getTextOfLatestToast());
    }
}
