package com.cyvofen.dict.control;

import static org.junit.Assert.assertEquals;

import com.cyvofen.api.model.ServerLookupResult;
import com.cyvofen.api.model.ServerLookupResult.Result;
import com.cyvofen.dict.control.database2.DbInitializer;
import com.cyvofen.dict.model.DnsInfo;
import com.cyvofen.standin.BackendStandIn;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The main screen's server search (DictLookup.queryServer) against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ServerSearchTest {

    private static ServerLookupResult query(String q) {
        return DictLookup.queryServer(q).toBlocking().single();
    }

    @Test
    public void aQueryGivesTheWordSuggestionsATranslationOrNothing() throws Exception {
        DnsInfo dns = new DnsInfo();
        dns.dataDns = Collections.singletonList(BackendStandIn.start().url());
        DbInitializer.updateDns(dns);

        ServerLookupResult word = query("Apple");
        assertEquals(Result.WORD, word.getType());
        assertEquals(1, word.getWords().size());
        assertEquals(1001, word.getWords().get(0).wordId);

        ServerLookupResult suggest = query("appl");
        assertEquals(Result.SUGGEST, suggest.getType());
        assertEquals(3, suggest.getWords().size());

        ServerLookupResult trans = query("apple pie");
        assertEquals(Result.TRANS, trans.getType());
        assertEquals("苹果派", trans.getTranslation());

        assertEquals(Result.NOTFOUND, query("zzzq qq").getType());
    }
}
