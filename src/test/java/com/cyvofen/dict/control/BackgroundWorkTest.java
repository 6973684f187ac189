/*
 * Starts BackgroundTaskService once with every host list pointing at a BackendStandIn server. It
 * then checks that the service refreshes the host lists, applies and caches them, and stops
 * itself.
 */
package com.cyvofen.dict.control;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.cyvofen.dict.control.database2.DbInitializer;
import com.cyvofen.dict.control.database2.HostConfig;
import com.cyvofen.dict.control.service.BackgroundTaskService;
import com.cyvofen.dict.model.DnsInfo;
import com.cyvofen.standin.BackendStandIn;

import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The work after start and the feedback check, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundWorkTest {
    private BackendStandIn standIn;

    @Before
    public void setUp() throws Exception {
        standIn = BackendStandIn.start();
        DnsInfo dns = new DnsInfo();
        // Both the data list and the assistant entry point at the local server, so every request
        // the service makes reaches it.
        dns.dataDns = Collections.singletonList(standIn.url());
        dns.otherDns = Collections.singletonMap("assistant", Collections.singletonList(standIn.url()));
        DbInitializer.updateDns(dns);
    }

    @Test
    public void backgroundServiceRefreshesTheHostListsOnceAndStops() throws Exception {
        BackgroundTaskService service = Robolectric.buildService(BackgroundTaskService.class).create().startCommand(0, 1).get();
        // Polls up to 100 times with a 20 ms sleep and a looper idle between tries, about 2 s in
        // all, and ends early once the service has stopped itself. The assert after the loop fails
        // if it never did.
        for (int i = 0; i < 100 && !shadowOf(service).isStoppedBySelf(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(shadowOf(service).isStoppedBySelf());
        // check_infos_v3 answers the stand-in under the name localhost; the lists are used and cached
        String self = standIn.url().replace("127.0.0.1", "localhost");
        assertArrayEquals(new String[] {self}, HostConfig.getInstance().getHostsFor("/rpc/stats"));
        // setUp only set the assistant entry, so a conan entry in the cache can only come from the
        // refreshed answer being saved.
        assertEquals(self, DnsInfo.loadCached().otherDns.get("conan").get(0));
    }
}
