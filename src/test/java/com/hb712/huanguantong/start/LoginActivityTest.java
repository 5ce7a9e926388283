/*
 * Robolectric tests that drive LoginActivity through its name and password fields and its login
 * button against the TestServer, then check which screen was started, what SPUtil saved and which
 * toast was shown. Every test builds fresh activities through login(), which fills both fields and
 * presses the button through click(). The login answer comes back asynchronously, so the tests
 * wait until a started intent or a recorded call appears before they assert. Empty fields are
 * expected to be refused on the phone, with no request sent.
 */
package com.hb712.huanguantong.start;

import android.content.Intent;
import android.widget.EditText;

import com.hb712.huanguantong.MainActivity;
import com.hb712.huanguantong.R;
import com.hb712.huanguantong.TestServer;
import com.hb712.huanguantong.activities.LoginActivity;
import com.hb712.huanguantong.utils.SPUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Before
    public void setUp() {
        // Runs before every test, so each activity built afterwards has a server to send its login
        // request to.
        TestServer.start();
    }

    private LoginActivity login(String user, String password) {
        // setup() takes the activity through create, start and resume, so its views exist before
        // the fields are filled.
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.edt_user_name)).setText(user);
        ((EditText) activity.findViewById(R.id.edt_password)).setText(password);
        // Going through click() matters when several logins run back to back, as in the loop of
        // eachUserTypeLogsInAndOpensMain: a direct performClick could fall inside the 500 ms
        // window.
        click(activity.findViewById(R.id.btn_login));
        return activity;
    }

    /** The login button takes no second click within 500 ms of the clock, so time moves on first. */
    private static void click(android.view.View button) {
        // Idling the paused main looper for one second runs any posted work and moves the clock on
        // by 1000 ms, which is more than the 500 ms the button waits between clicks.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        button.performClick();
    }

    private static String startedClass(LoginActivity activity) {
        // peek leaves the intent in place, so waitFor can poll this repeatedly; null means no
        // screen has been started yet.
        Intent next = shadowOf(activity).peekNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void eachUserTypeLogsInAndOpensMain() {
        // Each pair is a user name and the user type SPUtil should hold after that user logs in;
        // for example "qiye1" must give "2". All four share the password "123456".
        String[][] users = {{"admin", "1"}, {"qiye1", "2"}, {"jianguan", "3"}, {"yunwei", "4"}};
        for (String[] user : users) {
            LoginActivity activity = login(user[0], "123456");
            // The login answer arrives asynchronously, so the assertions below run only once the
            // activity has started something.
            TestServer.waitFor(() -> startedClass(activity) != null);
            // started screens are kept for the whole app: take this one off
            assertEquals(MainActivity.class.getName(),
                    shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
            // The stored type must change with each account, so a value left over from the
            // previous loop pass would fail here.
            assertEquals(user[1], SPUtil.getUserType());
            assertEquals(user[0], SPUtil.get(activity, "key_login_user_name", ""));
            // A successful login closes the login screen as well as opening main.
            assertTrue(activity.isFinishing());
        }
        // the company user's company and area are stored too
        assertEquals("c1", SPUtil.get(org.robolectric.RuntimeEnvironment.getApplication(), "key_user_company_id", ""));
    }

    @Test
    public void emptyFieldsAreRefusedBeforeAnyCall() {
        // The name is empty here, so the name toast is expected even though the password is
        // filled.
        LoginActivity activity = login("", "123456");
        assertEquals("请输入用户名", ShadowToast.getTextOfLatestToast());
        // This builds a second activity; activity still refers to the first one, which must not
        // have started anything.
        login("admin", "");
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        assertNull(startedClass(activity));
        // No recorded call proves that both refusals happened on the phone, before any request was
        // sent.
        assertTrue(TestServer.server().calls().isEmpty());
    }

    @Test
    public void aRefusedLoginShowsTheServersMessage() {
        LoginActivity activity = login("admin", "wrong");
        // The toast text comes from the server's reply, so the test waits for both the single call
        // and a shown toast.
        TestServer.waitFor(() -> TestServer.server().calls().size() == 1 && ShadowToast.shownToastCount() > 0);
        assertNull(startedClass(activity));
        assertEquals(TestServer.server().calls().get(0).path, "/api/mobileApi/user/login");
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        // After a refusal the screen stays open, so the user can try again.
        assertTrue(!activity.isFinishing());
    }

    @Test
    public void rememberedPasswordAndAutoLoginLogInOnTheNextStart() {
        LoginActivity first = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Only the auto-login row is clicked; the second screen is still expected to come up with
        // the password filled in.
        first.findViewById(R.id.ll_auto_login).performClick();
        ((EditText) first.findViewById(R.id.edt_user_name)).setText("qiye1");
        ((EditText) first.findViewById(R.id.edt_password)).setText("123456");
        click(first.findViewById(R.id.btn_login));
        // Waiting for the started screen makes sure the login succeeded, and its choices were
        // saved, before the next screen is built.
        TestServer.waitFor(() -> startedClass(first) != null);

        // A new activity reads what the first one saved while it is being set up.
        LoginActivity next = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals("123456", ((EditText) next.findViewById(R.id.edt_password)).getText().toString());
        // No button is pressed on the second screen, so a started MainActivity can only come from
        // the automatic login.
        TestServer.waitFor(() -> startedClass(next) != null);
        assertEquals(MainActivity.class.getName(), startedClass(next));
    }
}
