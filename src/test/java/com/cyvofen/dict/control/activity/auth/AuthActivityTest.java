/*
 * Drives AuthActivity under Robolectric against the local server started by BackendStandIn, whose
 * URL becomes the session's account address before each test. Each test fills in or switches the
 * form, runs the main looper until the asynchronous answer is handled, and then checks whether the
 * activity finishes, the session user and the stored token. UserSession is a shared singleton, so
 * its user is cleared after every test.
 */
package com.cyvofen.dict.control.activity.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.widget.TextView;

import com.cyvofen.dict.R;
import com.cyvofen.dict.control.UserSession;
import com.cyvofen.dict.control.database2.DbInitializer;
import com.cyvofen.dict.model.DnsInfo;
import com.cyvofen.dict.model.User;
import com.cyvofen.standin.BackendStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

/** Sign-in through AuthActivity against the account stand-in of the loopback backend. */
@RunWith(RobolectricTestRunner.class)
public class AuthActivityTest {

    @Before
    public void pointAtStandIn() throws Exception {
        DnsInfo dns = new DnsInfo();
        // The account address list holds only the server's URL, so every login request goes to
        // that local server.
        dns.dataDns = Collections.singletonList(BackendStandIn.start().url());
        UserSession.getInstance().setAccount(dns);
        // Both settings are made before any AuthActivity exists, because setupActivity and setup()
        // in the tests run the whole start lifecycle at once.
        UserSession.getInstance().setCheckedIn(true);
    }

    @After
    public void forgetUser() {
        // Without this, the user left by the successful login would still be set in a later test
        // and break refusedLogin's assertNull.
        UserSession.getInstance().setUser(null);
    }

    @Test
    public void phoneLoginSetsTheUserAndFinishes() {
        AuthActivity activity = Robolectric.setupActivity(AuthActivity.class);
        login(activity, "13800000000", "secret");
        assertTrue(activity.isFinishing());
        User user = UserSession.getInstance().getUser();
        assertTrue(user.userId > 0);
        // The token must agree in three places: the session user, DbInitializer's "access_token"
        // entry, and what User.loadLoginUser() reads back.
        assertEquals(user.token, DbInitializer.getInstance().get("access_token"));
        assertEquals(user.token, User.loadLoginUser().token);
    }

    @Test
    public void refusedLoginStaysOnTheFormWithoutUser() {
        AuthActivity activity = Robolectric.setupActivity(AuthActivity.class);
        // An empty password is refused by the server, and the expected toast is the app's prefix
        // followed by the server's message.
        login(activity, "13800000000", "");
        assertFalse(activity.isFinishing());
        assertNull(UserSession.getInstance().getUser());
        assertEquals("登录失败：phone and password required", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void recreatedOnTheRegisterScreenHoldsOneLoginThatBackCloses() {
        ActivityController<AuthActivity> controller = Robolectric.buildActivity(AuthActivity.class).setup();
        controller.get().onRegisterRequested("13800000000");
        // Lets the register transaction commit before recreation, so recreate() starts from the
        // register screen.
        shadowOf(Looper.getMainLooper()).idle();
        AuthActivity activity = controller.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        // After recreation there must be exactly one fragment, a LoginFragment, not a register
        // screen stacked on a login. So back closes the activity instead of popping a fragment.
        assertEquals(1, activity.getSupportFragmentManager().getFragments().size());
        assertTrue(activity.getSupportFragmentManager().getFragments().get(0) instanceof LoginFragment);
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
    }

    /** Fills the log-in form, submits it and runs the main looper until the answer is handled. */
    private static void login(AuthActivity activity, String phone, String password) {
        ((TextView) activity.findViewById(R.id.auth_phone)).setText(phone);
        ((TextView) activity.findViewById(R.id.auth_password)).setText(password);
        activity.findViewById(R.id.auth_submit).performClick();
        // The loop stops at the first of three events: the activity finishing (accepted), any
        // toast (refused), or 5 s of wall-clock time. For the refused case the toast ends it while
        // isFinishing() stays false. Thread.yield gives the request's other thread time between
        // idles.
        long end = System.currentTimeMillis() + 5000;
        while (!activity.isFinishing() && ShadowToast.getLatestToast() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
    }
}
