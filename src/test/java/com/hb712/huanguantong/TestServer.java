/*
 * Holds the single replacement server shared by all tests, plus helpers that drive Robolectric's
 * main looper until the app has reacted to it. start must come before any screen is built. waitFor
 * and settle then pump the main looper while OkHttp's worker threads talk to the server, polling
 * in short sleeps under a ten-second limit.
 */
package com.hb712.huanguantong;

import android.os.Looper;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import stubserver.ApiServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the replacement server once and points the app at it (the hgt.server setting, read once by
 * NetConfig, so this runs before any screen is built); each test starts from the seed.
 */
public final class TestServer {
    /**
     * Created on the first start and kept for the rest of the run.
     */
    private static ApiServer server;

    private TestServer() {
    }

    /**
     * synchronized so that two callers cannot create two servers.
     */
    public static synchronized ApiServer start() {
        if (server == null) {
            try {
                server = ApiServer.start(0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            // Set only once, with the first server's address; later starts reuse it.
            System.setProperty("hgt.server", server.url());
        }
        // Every call, even when the server is already running, resets it to the seed and clears
        // the app's static state.
        server.reset();
        freshProcess();
        return server;
    }

    /**
     * Robolectric keeps the app's static fields from one test to the next, where a phone starts a new
     * process: the activity list, the area tree and the double-click guards start empty again
     * (ButterKnife's click guard waits for a main-looper message that a finished test never ran).
     */
    private static void freshProcess() {
        MyApplication.activities.clear();
        MainActivity.cityDatas.clear();
        try {
            java.lang.reflect.Field last = com.hb712.huanguantong.utils.FastDoubleClickUtils.class
                    .getDeclaredField("lastClickTime");
            last.setAccessible(true);
            // lastClickTime goes back to -1 and ButterKnife's enabled flag back to true before
            // each test.
            last.setLong(null, -1);
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class
                    .getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            // A renamed or missing field fails loudly here instead of leaving earlier state in
            // place.
            throw new IllegalStateException(e);
        }
    }

    public static ApiServer server() {
        return server;
    }

    /**
     * Runs the main looper until the condition holds: the server's answers come back on OkHttp's
     * threads and reach the screen through the main looper.
     */
    public static void waitFor(BooleanSupplier condition) {
        // A 10-second wall-clock limit. The looper is idled before each check, so a condition that
        // is already true still runs pending work once.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                // The message gives how many calls reached the server and the last toast, to show
                // where the app stopped.
                throw new AssertionError("timed out waiting for the screen; server calls: " + (server == null ? 0 : server.calls().size()) + ", last toast: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
            }
            try {
                // Gives OkHttp's threads time to deliver answers between idles.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Waits until no request of the app is on its way and their answers have reached the screen (an
     * answer may send the next request): answers to requests sent together can land in any order.
     */
    public static void settle() {
        waitFor(() -> {
            if (requestsInFlight() > 0) {
                return false;
            }
            shadowOf(Looper.getMainLooper()).idle();
            // Checked again after idling, because handling an answer can send a new request.
            return requestsInFlight() == 0;
        });
    }

    private static int requestsInFlight() {
        try {
            // Reads OkHttpUtil's private static client by reflection.
            java.lang.reflect.Field field = com.hb712.huanguantong.network.my_api.OkHttpUtil.class.getDeclaredField("client");
            field.setAccessible(true);
            okhttp3.Dispatcher dispatcher = ((okhttp3.OkHttpClient) field.get(null)).dispatcher();
            // Queued calls are still waiting for a free thread; both kinds count as in flight.
            return dispatcher.runningCallsCount() + dispatcher.queuedCallsCount();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
