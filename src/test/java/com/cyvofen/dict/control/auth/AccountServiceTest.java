package com.cyvofen.dict.control.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.cyvofen.dict.control.UserSession;
import com.cyvofen.dict.control.database2.DbInitializer;
import com.cyvofen.dict.model.DnsInfo;
import com.cyvofen.dict.model.User;
import com.cyvofen.standin.BackendStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

/** Sign-in against the account stand-in of the loopback backend. */
@RunWith(RobolectricTestRunner.class)
public class AccountServiceTest {

    @Before
    public void pointAtStandIn() throws Exception {
        DnsInfo dns = new DnsInfo();
        dns.dataDns = Collections.singletonList(BackendStandIn.start().url());
        UserSession.getInstance().setAccount(dns);
    }

    @After
    public void forgetUser() {
        UserSession.getInstance().setUser(null);
    }

    @Test
    public void phoneLoginSetsTheSessionUserAndLogoutClearsIt() {
        User user = AccountService.login("13800000000", "secret").toBlocking().single();
        assertSame(user, UserSession.getInstance().getUser());
        assertTrue(user.userId > 0);
        assertEquals(user.token, DbInitializer.getInstance().get("access_token"));
        assertEquals(user.token, User.loadLoginUser().token);

        AccountService.logout(RuntimeEnvironment.getApplication()).toBlocking().lastOrDefault(null);
        assertNull(UserSession.getInstance().getUser());
        assertNull(User.loadLoginUser());
    }

    @Test
    public void refusedLoginLeavesNoUser() {
        try {
            AccountService.login("13800000000", "").toBlocking().single();
            fail();
        } catch (RuntimeException e) {
            assertEquals("phone and password required", e.getCause().getMessage());
        }
        assertNull(UserSession.getInstance().getUser());
        assertNull(User.loadLoginUser());
    }
}
