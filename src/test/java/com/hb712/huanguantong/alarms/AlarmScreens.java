/*
 * Helpers for the alarm tests. loginAs writes the session keys from the server's seed tables, and
 * click clears the app's repeat-tap guard before tapping. The rest find the device-alarm page,
 * count and lay out list rows, build the screen a tap started, and write media files where the
 * pickers read. All of them read or change shared state: the server's JSON tables, the app's
 * stored preferences, or the main looper.
 */
package com.hb712.huanguantong.alarms;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.hb712.huanguantong.TestServer;
import com.hb712.huanguantong.fragment.MainFragmentBanGong_Device;
import com.hb712.huanguantong.utils.SPUtil;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.time.Duration;

import javax.imageio.ImageIO;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the alarm tests share: a session as LoginActivity stores it, a user's click, the rows of a list,
 * the screen a click started, and a photo in the phone's Pictures folder.
 */
final class AlarmScreens {
    private AlarmScreens() {
    }

    /** Stores the keys LoginActivity stores for this seed user. */
    static void loginAs(String userCode) {
        // Scans the server's users table; an unknown code throws, so a mistyped user fails the
        // test at once instead of leaving it running without a session.
        for (JsonElement e : TestServer.server().db().getAsJsonArray("users")) {
            JsonObject user = e.getAsJsonObject();
            if (user.get("userCode").getAsString().equals(userCode)) {
                android.content.Context app = RuntimeEnvironment.getApplication();
                SPUtil.put(app, "key_login_user_name", userCode);
                SPUtil.put(app, "key_user_id", user.get("userId").getAsString());
                SPUtil.put(app, "key_user_type", user.get("userType").getAsString());
                String companyId = user.get("companyId").getAsString();
                // A user with an empty companyId gets no company or area keys, and keys written by
                // an earlier loginAs in the same test stay stored, because nothing here removes
                // them.
                if (!companyId.isEmpty()) {
                    // Both lookups must find a row: find returns null, and the next get on that
                    // null would throw.
                    JsonObject company = find("companies", "companyId", companyId);
                    JsonObject street = find("streets", "areaId", company.get("streetId").getAsString());
                    SPUtil.put(app, "key_user_company_id", companyId);
                    SPUtil.put(app, "key_user_company_name", company.get("companyName").getAsString());
                    SPUtil.put(app, "key_user_area_id", street.get("areaId").getAsString());
                    SPUtil.put(app, "key_user_area_name", street.get("areaName").getAsString());
                }
                return;
            }
        }
        throw new IllegalArgumentException(userCode);
    }

    /**
     * Returns the first row whose field, read as a string, equals value, or null if none matches;
     * the flow tests change rows returned here and reread them as the server's own data.
     */
    static JsonObject find(String table, String key, String value) {
        for (JsonElement e : TestServer.server().db().getAsJsonArray(table)) {
            if (e.getAsJsonObject().get(key).getAsString().equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** A tap after the app's double-click guard (500 ms) has passed. */
    static void click(View view) {
        // 600 ms of main-looper time is more than the 500 ms guard, so back-to-back clicks in a
        // test each count.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        view.performClick();
        // Runs whatever the click posted, such as starting a screen or showing a dialog, before
        // the caller checks the result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The view of the device-alarm list hosted by this screen. */
    static View devicePage(FragmentActivity activity) {
        // Throws if the device-alarm fragment has not been added yet, for example when the device
        // tab was never chosen.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MainFragmentBanGong_Device) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no device-alarm list");
    }

    static int count(RecyclerView rv) {
        // A list whose adapter is not set yet counts as empty, so waitFor conditions can poll
        // before the first data arrives.
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    /** The row at this position, laid out as the list shows it. */
    static View row(RecyclerView rv, int position) {
        // The list is scrolled to the row and forced to a 480×2000 px layout, because a list that
        // has never been laid out has no view holder for any position.
        rv.scrollToPosition(position);
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 2000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Builds the screen that the activity's last click started, with the intent it was started with. */
    static <T extends Activity> T opened(Activity from, Class<T> type) {
        // getNextStartedActivity consumes the intent, so each started screen can be built once; a
        // missing intent or another class fails with the intent in the message.
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !intent.getComponent().getClassName().equals(type.getName())) {
            throw new AssertionError("not started: " + type.getSimpleName() + ", got " + intent);
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** A file in one of the phone's public media folders, where the pickers look: a small PNG or a few bytes of "video". */
    static File media(String folder, String name) throws IOException {
        // The public folder for this type (Pictures or Movies) is created if needed, so the file
        // can be written on a fresh test run.
        File dir = Environment.getExternalStoragePublicDirectory(folder);
        dir.mkdirs();
        File file = new File(dir, name);
        // A .png name gets a real 40×30 image so that image decoding works on it; any other name
        // gets 64 zero bytes, which the pickers list only by name.
        if (name.endsWith(".png")) {
            ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", file);
        } else {
            java.nio.file.Files.write(file.toPath(), new byte[64]);
        }
        return file;
    }
}
