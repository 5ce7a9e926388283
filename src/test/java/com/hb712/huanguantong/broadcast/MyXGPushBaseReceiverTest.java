/*
 * Broadcasts the push SDK's notification-clicked intent to the app's own package, with different
 * action types. It then counts the app-info requests the stub server recorded, to check that only
 * a clicked action reaches the server.
 */
package com.hb712.huanguantong.broadcast;

import android.app.Application;
import android.content.Intent;

import com.hb712.huanguantong.TestServer;
import com.tencent.android.tpush.NotificationAction;
import com.tencent.android.tpush.XGPushBaseReceiver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.ApiServer;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class MyXGPushBaseReceiverTest {
    private Application app;

    @Before
    public void setUp() {
        TestServer.start();
        app = RuntimeEnvironment.getApplication();
    }

    /**
     * Counts exact path matches over all calls recorded since the server started.
     */
    private int appInfoCalls() {
        int n = 0;
        for (ApiServer.Call call : TestServer.server().calls()) {
            if (call.path.equals("/api/mobileApi/alarm/appSoftwareInfo")) {
                n++;
            }
        }
        return n;
    }

    private void push(int actionType) {
        // setPackage keeps the broadcast inside this app's receivers. Title and content are fixed;
        // only the action type varies.
        app.sendBroadcast(new Intent(XGPushBaseReceiver.ACTION_NOTIFICATION_CLICKED).setPackage(app.getPackageName())
                .putExtra(XGPushBaseReceiver.EXTRA_TITLE, "设备报警").putExtra(XGPushBaseReceiver.EXTRA_CONTENT, "a01")
                .putExtra(XGPushBaseReceiver.EXTRA_ACTION_TYPE, actionType));
    }

    @Test
    public void clickedNotificationReachesTheServer() {
        push(NotificationAction.clicked.getType());
        TestServer.waitFor(() -> appInfoCalls() == 1);
    }

    @Test
    public void clearedNotificationCallsNothing() throws InterruptedException {
        // The delete push is sent first, so if it made a request, the count would reach 2.
        push(NotificationAction.delete.getType());
        push(NotificationAction.clicked.getType());
        TestServer.waitFor(() -> appInfoCalls() == 1);
        // Sleeps 300 ms and passes through waitFor once more, so a late request from the delete
        // has time to land before the count is checked.
        Thread.sleep(300);
        TestServer.waitFor(() -> true);
        assertEquals(1, appInfoCalls());
    }
}
