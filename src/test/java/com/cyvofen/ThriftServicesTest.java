/*
 * Checks the generated Thrift service classes end to end, with no network. Each test wraps a
 * hand-written Iface in its Processor, connects a Client to it through loop, and calls every
 * method, checking both returned values and declared exceptions. loop keeps a request buffer and a
 * reply buffer behind one compact-protocol transport: a client call writes into one buffer, flush
 * runs the processor, and the client reads the answer from the other. The last test skips the
 * service layer and round-trips a struct through TSerializer and TDeserializer to see which
 * optional fields stay unset.
 */
package com.cyvofen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.cyvofen.api.common.errors.BombException;
import com.cyvofen.api.common.errors.BoomException;
import com.cyvofen.api.common.errors.ServiceException;
import com.cyvofen.api.stats.StatsService;
import com.cyvofen.api.word.SimilarWordInfo;
import com.cyvofen.blacklist.CheckInfosV3Data;
import com.cyvofen.blacklist.DomainBlacklistService;
import com.cyvofen.collectwords.CollectWord;
import com.cyvofen.collectwords.CollectWordsService;
import com.cyvofen.feedback.CheckFeedbackMsgService;
import com.cyvofen.rpc.exception.LogicException;
import com.cyvofen.rpc.exception.SysException;
import com.cyvofen.search.rpc.AsyncClient;
import com.cyvofen.search.rpc.EnChnPair;
import com.cyvofen.search.rpc.Processor;
import com.cyvofen.search.rpc.TopicResponse;
import com.cyvofen.search.rpc.WordDict;
import com.cyvofen.search.rpc.WordPackage;
import com.cyvofen.search.rpc.WordSearchService;
import com.cyvofen.search.rpc.WordVariant;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.apache.thrift.TDeserializer;
import org.apache.thrift.TException;
import org.apache.thrift.TProcessor;
import org.apache.thrift.TSerializer;
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.transport.TMemoryBuffer;
import org.apache.thrift.transport.TTransport;
import org.apache.thrift.transport.TTransportException;
import org.junit.Test;

/** Each generated service: its Client calls its Processor over an in-memory transport. */
public class ThriftServicesTest {

    /** A client protocol whose flush runs the processor on what was written. */
    private static TProtocol loop(final TProcessor processor) {
        // 64 is only the starting size, and the buffers grow as messages are written. These two
        // buffers are the only state shared by client and processor, so calls must go one at a
        // time.
        final TMemoryBuffer request = new TMemoryBuffer(64);
        final TMemoryBuffer reply = new TMemoryBuffer(64);
        return new TCompactProtocol(new TTransport() {
            public boolean isOpen() { return true; }
            public void open() {}
            public void close() {}
            // Reads drain the reply buffer in order, so each call's reply is consumed before the
            // next call writes its own.
            public int read(byte[] buf, int off, int len) throws TTransportException { return reply.read(buf, off, len); }
            public void write(byte[] buf, int off, int len) throws TTransportException { request.write(buf, off, len); }
            // The client flushes once per call, after the whole message is written. process
            // therefore sees a complete request and writes a complete reply before the client
            // starts reading.
            public void flush() throws TTransportException {
                try {
                    processor.process(new TCompactProtocol(request), new TCompactProtocol(reply));
                } catch (TException e) {
                    // flush may only throw TTransportException. Declared service exceptions do not
                    // pass through here: the processor writes them into the reply, and the client
                    // throws them again.
                    throw new TTransportException(e);
                }
            }
        });
    }

    @Test
    public void feedbackCountAndBoom() throws Exception {
        // The handler returns the length of the id, so "abcd" must come back as 4. An empty id
        // raises BoomException, and its message must survive the trip.
        CheckFeedbackMsgService.Client client = new CheckFeedbackMsgService.Client(loop(
                new CheckFeedbackMsgService.Processor<>(deviceId -> {
                    if (deviceId.isEmpty()) throw new BoomException().setMessage("no device");
                    return deviceId.length();
                })));
        assertEquals(4, client.checkFeedbackMsg("abcd"));
        try {
            client.checkFeedbackMsg("");
            fail();
        } catch (BoomException e) {
            assertEquals("no device", e.getMessage());
        }
    }

    @Test
    public void statsReceivesArgumentsAndServiceExceptionReturns() throws Exception {
        final List<String> got = new ArrayList<>();
        // The handler records each nonce and refuses one it has already seen. The first call
        // stores n1 and then "[1]s"; the repeat with n1 must arrive as a ServiceException.
        StatsService.Client client = new StatsService.Client(loop(new StatsService.Processor<>((json, sign, nonce) -> {
            if (got.contains(nonce)) throw new ServiceException().setMessage("replay " + nonce);
            got.add(nonce);
            got.add(json + sign);
        })));
        client.submitTextJsonArray("[1]", "s", "n1");
        // The failing call throws before any add, so this list must be unchanged after it.
        assertEquals(Arrays.asList("n1", "[1]s"), got);
        try {
            client.submitTextJsonArray("[2]", "s", "n1");
            fail();
        } catch (ServiceException e) {
            assertEquals("replay n1", e.getMessage());
        }
    }

    @Test
    public void blacklistHostsAndLogicException() throws Exception {
        final List<String> patterns = new ArrayList<>();
        DomainBlacklistService.Client client = new DomainBlacklistService.Client(loop(
                new DomainBlacklistService.Processor<>(new DomainBlacklistService.Iface() {
                    public CheckInfosV3Data checkInfosV3() throws SysException {
                        // Both methods fail while patterns is empty, each with its own declared
                        // exception type, and succeed once a host is added. The same list object
                        // fills both the data field and the map value.
                        if (patterns.isEmpty()) throw new SysException().setMessage("no hosts");
                        return new CheckInfosV3Data().setDataDns(patterns)
                                .setOtherDns(Collections.singletonMap("learn", patterns));
                    }
                    public List<String> getDomainBlacklist() throws LogicException {
                        if (patterns.isEmpty()) throw new LogicException().setMessage("empty");
                        return patterns;
                    }
                })));
        try {
            client.getDomainBlacklist();
            fail();
        } catch (LogicException e) {
            assertEquals("empty", e.getMessage());
        }
        try {
            client.checkInfosV3();
            fail();
        } catch (SysException e) {
            assertEquals("no hosts", e.getMessage());
        }
        // The handler reads patterns on each call, so adding an entry here changes what the next
        // calls return.
        patterns.add("a.example:8080");
        assertEquals(patterns, client.getDomainBlacklist());
        CheckInfosV3Data data = client.checkInfosV3();
        assertEquals(patterns, data.getOtherDns().get("learn"));
        // A field the handler never set must still read as unset after the round trip.
        assertFalse(data.isSetResDns());
    }

    @Test
    public void collectWordsKeepsListAndVersion() throws Exception {
        final List<CollectWord> words = new ArrayList<>();
        // The one-element array lets the anonymous handler change the time of the last change.
        final long[] version = {0};
        CollectWordsService.Client client = new CollectWordsService.Client(loop(
                new CollectWordsService.Processor<>(new CollectWordsService.Iface() {
                    public int addCollectWords(List<CollectWord> add, long at) {
                        words.addAll(add);
                        version[0] = at;
                        return 0;
                    }
                    public int deleteCollectWords(List<CollectWord> del, long at) throws BombException {
                        // removeAll returns false when nothing was removed, so deleting the same
                        // word twice fails on the second call, before version is touched.
                        if (!words.removeAll(del)) throw new BombException().setMessage("absent");
                        version[0] = at;
                        return 0;
                    }
                    public List<CollectWord> getAllCollectWords() { return words; }
                    public long getCollectWordsUpdatedAt() { return version[0]; }
                })));
        CollectWord word = new CollectWord(7, 1001, 99L);
        assertEquals(0, client.addCollectWords(Collections.singletonList(word), 100L));
        assertEquals(Collections.singletonList(word), client.getAllCollectWords());
        assertEquals(100L, client.getCollectWordsUpdatedAt());
        assertEquals(0, client.deleteCollectWords(Collections.singletonList(word), 101L));
        try {
            client.deleteCollectWords(Collections.singletonList(word), 102L);
            fail();
        } catch (BombException e) {
            // The failed delete must leave the version at 101 from the successful delete, not 102.
            assertEquals(101L, client.getCollectWordsUpdatedAt());
        }
    }

    @Test
    public void wordSearchAnswersEachMethod() throws Exception {
        WordSearchService.Client client = new WordSearchService.Client(loop(
                new WordSearchService.Processor<>(new WordSearchService.Iface() {
                    public List<Processor> getAssetsByKeyword(String keyword) {
                        return Collections.singletonList(new Processor(1, 2, keyword + "!"));
                    }
                    public WordDict getWordDict(String word) throws LogicException {
                        if (word.isEmpty()) throw new LogicException().setMessage("not found");
                        return new WordDict(word, "mean of " + word);
                    }
                    public WordPackage getSearchWordPackage(int bookId, int topicId) {
                        return new WordPackage(topicId, "zpk/" + bookId, 3L, "md5");
                    }
                    public List<SimilarWordInfo> getWordsByIds(int bookId, List<Integer> topicIds) {
                        return Collections.singletonList(new SimilarWordInfo(topicIds.get(0), bookId, 5).setWord("similar"));
                    }
                    public List<TopicResponse> getAssetsByRequests(List<AsyncClient> requests) {
                        return Collections.singletonList(new TopicResponse(requests.get(0).getBookId(), requests.get(0).getTopicId()));
                    }
                })));
        // Each assertion reads back one value the handler built from the arguments: the keyword
        // with "!" appended, the mean text, the path built from bookId 3, the third
        // SimilarWordInfo argument, and the topic id echoed from the request.
        assertEquals("cat!", client.getAssetsByKeyword("cat").get(0).word);
        assertEquals("mean of cat", client.getWordDict("cat").mean);
        assertEquals("zpk/3", client.getSearchWordPackage(3, 1006).getZpkPath());
        assertEquals(5, client.getWordsByIds(2, Collections.singletonList(1006)).get(0).similarTopicId);
        assertEquals(1006, client.getAssetsByRequests(Collections.singletonList(new AsyncClient(2, 1006))).get(0).getTopicId());
        try {
            client.getWordDict("");
            fail();
        } catch (LogicException e) {
            assertEquals("not found", e.getMessage());
        }
    }

    @Test
    public void optionalFieldsRoundTripAndStayUnset() throws Exception {
        // Only the word, the mean, the variant's pl and one sentence's English text are set.
        WordDict dict = new WordDict("cat", "猫")
                .setVariant(new WordVariant().setPl("cats"))
                .setSentences(Collections.singletonList(new EnChnPair("a cat")));
        WordDict back = new WordDict();
        new TDeserializer(new TCompactProtocol.Factory()).deserialize(back,
                new TSerializer(new TCompactProtocol.Factory()).serialize(dict));
        // The deserialized copy must equal the original, and every field left unset on the way in
        // must still report unset rather than holding a default.
        assertTrue(back.isEqualTo(dict));
        assertEquals("cats", back.getVariant().getPl());
        assertFalse(back.getVariant().isSetThird());
        assertFalse(back.getSentences().get(0).isSetChn());
        assertFalse(back.isSetAccent() || back.isSetPhrases() || back.isSetEnMeans());
    }
}
