package com.cyvofen.dict.control.activity.wiki;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.cyvofen.dict.control.database.DatabaseManager;
import com.cyvofen.dict.control.database2.DbInitializer;
import com.cyvofen.dict.control.media.MediaUrls;
import com.cyvofen.dict.control.topic.TopicLoader;
import com.cyvofen.dict.model.DnsInfo;
import com.cyvofen.dict.model.TopicRecord;
import com.cyvofen.standin.BackendStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WikiPageTest {

    @Before
    public void pointAtStandIn() throws Exception {
        String standIn = BackendStandIn.start().url();
        DnsInfo dns = new DnsInfo();
        dns.dataDns = Collections.singletonList(standIn);
        DbInitializer.updateDns(dns);
        MediaUrls.setResDns(Collections.singletonList(standIn));
    }

    @After
    public void closeDatabases() {
        DatabaseManager.getInstance().closeAll();
    }

    @Test
    public void loaders() {
        TopicRecord cat = TopicLoader.loadTopic(1006, 1).toBlocking().first();
        assertEquals("The cat sat on the mat.", cat.sentence);
        assertEquals(1, cat.bookId);
        List<DataAdapter> items = WikiDataLoader.load(false, 1, 1001, "apple").toList().toBlocking().first();
        assertEquals(3, items.size());
    }
}
