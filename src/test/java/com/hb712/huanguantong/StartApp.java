/*
 * Boots the app as far as its first screen, and optionally through consent and login, under
 * Robolectric against the replacement server. start launches whichever activity the manifest marks
 * as launcher, idles the main looper, then captures either the newest open dialog or the activity.
 * next follows the activity each step asked for, print lists visible text depth-first, and save
 * renders a view to a PNG. System properties decide how far it goes.
 */
package com.hb712.huanguantong;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.time.Duration;
import java.io.FileOutputStream;
import java.util.List;

/**
 * The start command (README): runs the replacement server, points the app at it, launches the
 * manifest's launcher activity as the phone's launcher would, prints what the screen shows and saves
 * it as target/screen.png. Not part of the test suite (surefire runs *Test classes only).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Starting the server first sets its address before any screen is built.
        System.out.println("replacement server: " + TestServer.start().url());
        android.content.Context app = RuntimeEnvironment.getApplication();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        // The launcher activity is looked up in the manifest rather than named here, and the first
        // match is used.
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(launcher, 0);
        String name = found.get(0).activityInfo.name;
        // Makes the intent explicit so the activity receives the same intent a launcher would
        // send.
        launcher.setClassName(app, name);
        Activity activity = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), launcher)
                .setup().get();
        // Runs the main looper once so that work posted during startup has run before the screen
        // is read.
        TestServer.waitFor(() -> true);

        Dialog dialog = ShadowDialog.getLatestDialog();
        // A dialog shown on top, such as the consent dialog, is captured instead of the activity
        // beneath it.
        View screen = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView()
                : activity.getWindow().getDecorView();
        System.out.println("screen: " + name + (screen == activity.getWindow().getDecorView() ? "" : " with a dialog"));
        print(screen);
        save(screen, new File("target/screen.png"));
        System.out.println("saved target/screen.png");

        // -Dstart.agree=true agrees and goes on to the next screen; -Dstart.user=NAME (and
        // -Dstart.password, default 123456) then logs in as that user.
        if (dialog == null || !Boolean.getBoolean("start.agree")) {
            return;
        }
        dialog.findViewById(R.id.tv_agree).performClick();
        // Advances the main looper's clock by two seconds so that delayed work posted by the agree
        // button runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The activity that the first screen started replaces it.
        activity = next(activity);
        String user = System.getProperty("start.user");
        // Logs in only when a user is given and the new screen has a login button.
        if (user != null && activity.findViewById(R.id.btn_login) != null) {
            ((EditText) activity.findViewById(R.id.edt_user_name)).setText(user);
            ((EditText) activity.findViewById(R.id.edt_password)).setText(System.getProperty("start.password", "123456"));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            activity.findViewById(R.id.btn_login).performClick();
            // An effectively final copy for the lambdas below, since activity is reassigned.
            Activity login = activity;
            // Stops on whichever comes first: a started activity or any toast.
            TestServer.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null
                    || org.robolectric.shadows.ShadowToast.getTextOfLatestToast() != null);
            if (org.robolectric.shadows.ShadowToast.getTextOfLatestToast() != null) {
                // Printed so that a refused login shows its message.
                System.out.println("toast: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
            }
            if (shadowOf(login).peekNextStartedActivity() != null) {
                activity = next(activity);
                // Waits until the area list request has reached the server, then lets another
                // second of main-looper time pass so its answer can be shown.
                TestServer.waitFor(() -> TestServer.server().calls().stream().anyMatch(c -> c.path.endsWith("area/list")));
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            }
        }
        System.out.println("screen: " + activity.getClass().getName());
        print(activity.getWindow().getDecorView());
        save(activity.getWindow().getDecorView(), new File("target/screen-next.png"));
        System.out.println("saved target/screen-next.png");
    }

    /** Starts the screen that the given one asked for, as the phone would. */
    private static Activity next(Activity from) throws Exception {
        // get, unlike peek, removes the intent from the queue, so the next call sees the next
        // start.
        Intent intent = shadowOf(from).getNextStartedActivity();
        // setup takes the activity through creation to a resumed, visible state.
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup().get();
    }

    private static void print(View view) {
        // An invisible or gone view hides its whole subtree, so none of its texts are printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Buttons and edit fields are TextViews too, so their text is listed.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    private static void save(View view, File file) throws Exception {
        // A view that has not been laid out gets a 1080 by 1920 canvas.
        int w = view.getWidth() > 0 ? view.getWidth() : 1080;
        int h = view.getHeight() > 0 ? view.getHeight() : 1920;
        // Only an unmeasured view is measured: width exactly 1080, height at most 1920, and at
        // least 1 after measuring.
        if (view.getWidth() == 0) {
            view.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.AT_MOST));
            h = Math.max(1, view.getMeasuredHeight());
            view.layout(0, 0, w, h);
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        // A white background makes transparent parts come out white instead of clear.
        bitmap.eraseColor(0xFFFFFFFF);
        view.draw(new Canvas(bitmap));
        // Creates the target directory if it is missing.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
