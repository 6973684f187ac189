package com.cyvofen.dict.control.webview;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.cyvofen.dict.control.database2.DbInitializer;
import com.cyvofen.dict.control.webview.hijack.UrlBlacklistChecker;
import com.cyvofen.dict.model.DnsInfo;
import com.cyvofen.standin.BackendStandIn;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {

    @Test
    public void theServersBlacklistIsWhatLaterChecksUse() throws Exception {
        DnsInfo dns = new DnsInfo();
        dns.dataDns = Collections.singletonList(BackendStandIn.start().url());
        DbInitializer.updateDns(dns);

        UrlBlacklistChecker.fetchBlacklist(RuntimeEnvironment.getApplication()).toBlocking().single();
        UrlBlacklistChecker checker = UrlBlacklistChecker.getInstance();
        assertTrue(checker.isBlacklisted("http://hijack.example/a", true));
        assertTrue(checker.isBlacklisted("http://ads.example:8080/b", true));
        assertFalse(checker.isBlacklisted("http://ads.example/b", true));
        // the built-in hosts only stand until a list is fetched
        assertFalse(checker.isBlacklisted("http://www.tjqonline.cn/", true));
        // a page can't send the WebView to another app's scheme
        assertTrue(checker.isBlacklisted("intent://open#Intent;scheme=market;end", true));
        assertFalse(checker.isBlacklisted("intent://open#Intent;scheme=market;end", false));
    }
}
