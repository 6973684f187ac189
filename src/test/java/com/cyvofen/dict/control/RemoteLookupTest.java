/*
 * Drives the RPC client, through DbInitializer and DictLookup, against a BackendStandIn server on
 * loopback. A word lookup returns the entry or fails with LogicException, a remote search returns
 * ordered topic ids, hosts from checkInfosV3 replace the configured ones, and a host that refuses
 * connections is skipped. Each test first points all lists at a freshly started server.
 */
package com.cyvofen.dict.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.cyvofen.blacklist.DomainBlacklistService;
import com.cyvofen.dict.control.activity.lookup.MainScreenTest;
import com.cyvofen.dict.control.database2.DbInitializer;
import com.cyvofen.dict.control.database2.HostConfig;
import com.cyvofen.dict.model.Dict;
import com.cyvofen.dict.model.DnsInfo;
import com.cyvofen.rpc.exception.LogicException;
import com.cyvofen.search.rpc.WordSearchService;
import com.cyvofen.standin.BackendStandIn;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app's RPC client (database2) against the loopback backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class RemoteLookupTest {
    private String standIn;

    /**
     * Uses the same urls, in the given order, for the data hosts and for the learn entry; the
     * failover test depends on that order.
     */
    private static DnsInfo hosts(String... urls) {
        DnsInfo dns = new DnsInfo();
        dns.dataDns = Arrays.asList(urls);
        dns.otherDns = Collections.singletonMap("learn", Arrays.asList(urls));
        return dns;
    }

    @Before
    public void pointAtStandIn() throws Exception {
        standIn = BackendStandIn.start().url();
        DbInitializer.updateDns(hosts(standIn));
    }

    @Test
    public void lookupWordReturnsTheServerEntryOrItsNotFound() {
        Dict cat = DictLookup.lookupWord("cat").toBlocking().single();
        assertEquals("cat", cat.word);
        assertEquals("n. 猫", cat.meanCn);
        try {
            // An unknown word makes single() throw a RuntimeException wrapping LogicException.
            // fail() throws an AssertionError, which the catch does not take, so a missing error
            // still fails the test.
            DictLookup.lookupWord("zzzq").toBlocking().single();
            fail();
        } catch (RuntimeException e) {
            assertTrue(e.getCause() instanceof LogicException);
        }
    }

    @Test
    public void remoteModeListsTheServerWordsWithTheirTopicIds() throws Exception {
        MainScreenTest.started();
        List<Integer> topics = new ArrayList<>();
        for (Dict dict : DictLookup.lookupWords("appl", DictLookup.LookupState.MODE_REMOTE, 10)
                .toBlocking().last().dicts) {
            topics.add(dict.topicId);
        }
        assertEquals(Arrays.asList(1001, 1002, 1003), topics);
    }

    @Test
    public void checkInfosV3HostsReplaceTheCurrentOnes() throws Exception {
        DomainBlacklistService.Client client = (DomainBlacklistService.Client) DbInitializer.getInstance().getClient("/rpc/users");
        DbInitializer.updateDns(DnsInfo.fromRemote(client.checkInfosV3()));
        String self = standIn.replace("127.0.0.1", "localhost");
        assertEquals(self, HostConfig.getInstance().getHostsFor("/rpc/words")[0]);
        assertEquals(self, HostConfig.getInstance().getHostsFor("/rpc/stats")[0]);
    }

    @Test
    public void aFailingFirstHostFallsOverToTheNext() throws Exception {
        int closedPort;
        // Port 0 lets the system pick a free port. Closing the socket at once leaves a port where
        // connections are refused.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            closedPort = socket.getLocalPort();
        }
        DbInitializer.updateDns(hosts("http://127.0.0.1:" + closedPort, standIn));
        WordSearchService.Client client = (WordSearchService.Client) DbInitializer.getInstance().getClient("/rpc/words");
        // The call can only succeed if the client moves on to the second host after the first one
        // refuses.
        assertEquals(1006, client.getSearchWordPackage(1, 1006).getTopicId());
    }
}
