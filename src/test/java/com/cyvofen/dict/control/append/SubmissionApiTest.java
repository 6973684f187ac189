/*
 * Sends a feedback form and a translation report through SubmissionApi. The feedback goes to the
 * BackendStandIn server set as the assistant host; the report goes to a port with nothing
 * listening. assistantHost replaces the DNS entry each time, and the finally block points it back
 * at the server, so later code keeps a working host.
 */
package com.cyvofen.dict.control.append;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.cyvofen.api.net.error.NetworkException;
import com.cyvofen.dict.control.append.api.SubmissionApi;
import com.cyvofen.dict.control.database2.DbInitializer;
import com.cyvofen.dict.model.DnsInfo;
import com.cyvofen.standin.BackendStandIn;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The main screen's feedback and translation reports: multipart forms (StringFetcher, MultipartRequest) to /upload. */
@RunWith(RobolectricTestRunner.class)
public class SubmissionApiTest {

    private static void assistantHost(String url) {
        DnsInfo dns = new DnsInfo();
        // SubmissionApi's requests are expected to go to the host listed under the "assistant"
        // key.
        dns.otherDns = Collections.singletonMap("assistant", Collections.singletonList(url));
        DbInitializer.updateDns(dns);
    }

    @Test
    public void feedbackReachesTheServerAsAFormAndANetworkFailureSaysSo() throws Exception {
        BackendStandIn standIn = BackendStandIn.start();
        assistantHost(standIn.url());
        // toBlocking().single() waits for the request to finish before the server's uploads are
        // read.
        SubmissionApi.submitFeedback(RuntimeEnvironment.getApplication(), "apples are red").toBlocking().single();
        // Reads the newest upload, the one this call made.
        String received = standIn.uploads.get(standIn.uploads.size() - 1);
        // Each multipart part has its header ending in the name, a blank line, the value, then
        // CRLF.
        assertTrue(received.contains("name=\"type\"\r\n\r\nlookup_feedback\r\n"));
        assertTrue(received.contains("name=\"content\"\r\n\r\napples are red\r\n"));

        assistantHost("http://127.0.0.1:1"); // nothing listens there
        try {
            SubmissionApi.reportTranslation("apple pie", "苹果派", 1).toBlocking().single();
            fail();
        } catch (RuntimeException e) {
            // The blocking call rethrows the failure wrapped in a RuntimeException whose cause is
            // the NetworkException.
            assertTrue(e.getCause() instanceof NetworkException);
        } finally {
            // Restores the working host even when an assertion fails, so later code does not use
            // the dead port.
            assistantHost(standIn.url());
        }
    }
}
