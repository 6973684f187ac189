// Stand-in for the app's backend servers (not to be had here): a loopback HTTP server; see the class comment.
package com.cyvofen.standin;

import com.cyvofen.api.common.errors.BoomException;
import com.cyvofen.api.common.errors.ServiceException;
import com.cyvofen.api.resource.FeedbackRequest;
import com.cyvofen.api.resource.RpcService;
import com.cyvofen.api.stats.StatsService;
import com.cyvofen.api.word.SimilarWordInfo;
import com.cyvofen.blacklist.CheckInfosV3Data;
import com.cyvofen.blacklist.DomainBlacklistService;
import com.cyvofen.collectwords.CollectWord;
import com.cyvofen.collectwords.CollectWordsService;
import com.cyvofen.feedback.CheckFeedbackMsgService;
import com.cyvofen.rpc.exception.LogicException;
import com.cyvofen.search.rpc.AsyncClient;
import com.cyvofen.search.rpc.EnChnPair;
import com.cyvofen.search.rpc.EnMean;
import com.cyvofen.search.rpc.Processor;
import com.cyvofen.search.rpc.TopicResponse;
import com.cyvofen.search.rpc.WordDict;
import com.cyvofen.search.rpc.WordPackage;
import com.cyvofen.search.rpc.WordSearchService;
import com.cyvofen.search.rpc.WordVariant;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

import org.apache.thrift.TBaseProcessor;
import org.apache.thrift.TProcessor;
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.transport.TIOStreamTransport;
import org.apache.thrift.transport.TMemoryBuffer;

/**
 * Stands in for the app's backend servers, which can't be had here: the Thrift-over-HTTP services
 * at /rpc/words (WordSearchService), /rpc/users and /rpc/assistant (DomainBlacklistService and
 * CheckFeedbackMsgService), /rpc/user_study (CollectWordsService), /rpc/stats (StatsService) and
 * /rpc/resource_api (RpcService, the word error report), the multipart feedback upload at /upload,
 * the topic packages (/zpk/<book>/<topic>.zpk) the word service names and the pictures and audio
 * (/pic/<topic>.png, /audio/<topic>.wav, ...) the packages name. A loopback JDK HttpServer runs the project's own
 * generated Processors over TCompactProtocol (as RpcRequest does), with Iface implementations that
 * work on the stand-in's own data: a word fixture with the words and topic ids of res/raw/a (book 1),
 * collected words per token, a blacklist, the feedback uploads and the stats it received.
 * URLs are host + path + "/" + token + "/" + timestamp (UrlBuilder); the token keys the collected words.
 */
public final class BackendStandIn {
    public static final int BOOK_ID = 1;

    /**
     * word|topic id|accent|mean|variant|sentences|phrases|synonyms|antonyms|English meanings[|word root];
     * a word with a root also has a pictogram, a sentence picture and word and sentence audio (mediaPaths).
     */
    private static final String[] WORDS = {
        "apple|1001|ˈæpl|n. 苹果|pl=apples|An apple a day keeps the doctor away.=一天一苹果，医生远离我。|apple pie=苹果派|fruit||n=the round fruit of a tree",
        "apply|1002|əˈplaɪ|v. 申请；应用|third=applies;ed=applied;ing=applying|I will apply for the job.=我要申请这份工作。|apply for=申请|request,use||v=to ask formally for something;v=to put to use",
        "application|1003|ˌæplɪˈkeɪʃn|n. 申请；应用|pl=applications|Fill in the application form.=填写申请表。|application form=申请表|request,program||n=a formal request|ap- (to) + plic (fold) + -ation",
        "banana|1004|bəˈnɑːnə|n. 香蕉|pl=bananas|Monkeys like bananas.=猴子喜欢香蕉。|banana split=香蕉船|||n=a long curved yellow fruit",
        "book|1005|bʊk|n. 书 v. 预订|pl=books;ed=booked|I am reading a book.=我在读一本书。|book a table=订座|volume,reserve||n=a written work;v=to reserve",
        "cat|1006|kæt|n. 猫|pl=cats|The cat sat on the mat.=猫坐在垫子上。|rain cats and dogs=倾盆大雨|kitty|dog|n=a small furry animal kept as a pet",
        "dog|1007|dɒɡ|n. 狗|pl=dogs|The dog barked.=狗叫了。|hot dog=热狗|hound|cat|n=an animal kept as a pet or for guarding",
        "egg|1008|eɡ|n. 蛋|pl=eggs|She boiled an egg.=她煮了一个蛋。|egg white=蛋白|||n=an oval object laid by a bird",
        "app|1009|æp|n. 应用程序|pl=apps|Download the app.=下载这个应用。|app store=应用商店|application,program||n=a program for a phone",
        "good|1010|ɡʊd|adj. 好的|er=better;est=best|This is a good book.=这是一本好书。|good at=擅长|fine,nice|bad|adj=of high quality",
        "moon|1011|muːn|n. 月亮|pl=moons|The moon is full tonight.=今晚月圆。|full moon=满月||sun|n=the natural satellite of the earth|mon-/men- (month, measure)",
        "pen|1012|pen|n. 钢笔|pl=pens|Write with a pen.=用钢笔写。|pen pal=笔友|||n=a tool for writing with ink",
        "sun|1013|sʌn|n. 太阳|pl=suns|The sun rises in the east.=太阳从东方升起。|sun hat=遮阳帽||moon|n=the star that gives the earth light",
        "water|1014|ˈwɔːtə|n. 水|third=waters;ed=watered|Drink some water.=喝点水。|fresh water=淡水|||n=the clear liquid that falls as rain|wat- (wet) + -er",
    };

    private static BackendStandIn running;

    private final HttpServer server;
    private final Map<String, CollectWords> collected = new ConcurrentHashMap<>();
    /** Host patterns get_domain_blacklist answers. */
    public final List<String> blacklist = new CopyOnWriteArrayList<>(Arrays.asList("hijack.example", "ads.example:8080"));
    /** Bodies of the feedback uploads received. */
    public final List<String> uploads = new CopyOnWriteArrayList<>();
    /** Word error reports received at /rpc/resource_api: the word's request and the error kinds ticked. */
    public final List<RpcService.call_args> wordReports = new CopyOnWriteArrayList<>();
    /** Log entries received by submitTextJsonArray. */
    public final List<String> stats = new CopyOnWriteArrayList<>();
    private final List<String> nonces = new CopyOnWriteArrayList<>();

    private BackendStandIn(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.createContext("/account/", new AccountHandler());
        server.start();
    }

    /**
     * Starts the stand-in once per JVM: on the port of the dict.hosts setting if that is set,
     * else on a free port, and then sets dict.hosts to it.
     */
    public static synchronized BackendStandIn start() throws IOException {
        if (running == null) {
            String hosts = System.getProperty("dict.hosts");
            running = new BackendStandIn(hosts == null ? 0 : URI.create(hosts).getPort());
            if (hosts == null) {
                System.setProperty("dict.hosts", running.url());
            }
        }
        return running;
    }

    /** The address the app reaches it by, e.g. http://127.0.0.1:40123. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    private void handle(HttpExchange exchange) throws IOException {
        // path: /rpc/<service>/<token>/<timestamp> or /upload
        String[] path = exchange.getRequestURI().getPath().split("/");
        int status = 200;
        byte[] reply;
        try {
            TProcessor processor = path.length > 2 && "rpc".equals(path[1])
                    ? processorFor(path[2], path.length > 3 ? path[3] : "") : null;
            if (processor != null) {
                TMemoryBuffer out = new TMemoryBuffer(256);
                processor.process(new TCompactProtocol(new TIOStreamTransport(exchange.getRequestBody())),
                        new TCompactProtocol(out));
                reply = Arrays.copyOf(out.getArray(), out.length());
                exchange.getResponseHeaders().set("Content-Type", "application/x-thrift");
            } else if (path.length == 4 && "zpk".equals(path[1]) && path[3].endsWith(".zpk")
                    && find(null, Integer.parseInt(path[3].replace(".zpk", ""))) != null) {
                // a topic package named by getSearchWordPackage
                reply = topicPackage(Integer.parseInt(path[2]), find(null, Integer.parseInt(path[3].replace(".zpk", ""))));
            } else if (hasMedia(exchange.getRequestURI().getPath())) {
                reply = path[2].endsWith(".png") ? png() : wav();
                exchange.getResponseHeaders().set("Content-Type", path[2].endsWith(".png") ? "image/png" : "audio/wav");
            } else if (path.length == 2 && "upload".equals(path[1])) {
                reply = upload(exchange).getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().set("Content-Type", "application/json");
            } else {
                status = 404;
                reply = ("no service at " + exchange.getRequestURI().getPath()).getBytes(StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            status = 500;
            reply = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
        }
        exchange.sendResponseHeaders(status, reply.length);
        exchange.getResponseBody().write(reply);
        exchange.close();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private TProcessor processorFor(String service, String token) {
        switch (service) {
            case "words":
                return new WordSearchService.Processor<>(new WordSearch());
            case "users":
            case "assistant":
                Users users = new Users();
                Map functions = new HashMap(new DomainBlacklistService.Processor<>(users).getProcessMapView());
                functions.putAll(new CheckFeedbackMsgService.Processor<>(users).getProcessMapView());
                return new TBaseProcessor(users, functions) {
                };
            case "user_study":
                CollectWords words = collected.get(token);
                if (words == null) {
                    collected.putIfAbsent(token, new CollectWords());
                    words = collected.get(token);
                }
                return new CollectWordsService.Processor<>(words);
            case "stats":
                return new StatsService.Processor<>(new Stats());
            case "resource_api":
                return new RpcService.Processor<>(new RpcService.Iface() {
                    @Override
                    public void call(FeedbackRequest request, List<Integer> items) {
                        wordReports.add(new RpcService.call_args(request, items));
                    }
                });
            default:
                return null;
        }
    }

    /** Keeps the multipart body and answers the ApiResponse JSON with the number of parts. */
    private String upload(HttpExchange exchange) throws IOException {
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        String body = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
        int boundaryAt = type == null ? -1 : type.indexOf("boundary=");
        int parts = boundaryAt < 0 ? 0 : body.split(java.util.regex.Pattern.quote("--" + type.substring(boundaryAt + 9) + "\r\n"), -1).length - 1;
        if (parts > 0) {
            uploads.add(body);
        }
        JsonObject response = new JsonObject();
        response.addProperty("error_code", parts > 0 ? 0 : 1);
        response.addProperty("data", parts > 0 ? parts + " parts received" : "no multipart body");
        return response.toString();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static String[] find(String word, int topicId) {
        for (String row : WORDS) {
            String[] f = row.split("\\|", -1);
            if (f[0].equalsIgnoreCase(word) || Integer.parseInt(f[1]) == topicId) {
                return f;
            }
        }
        return null;
    }

    /** A topic package (/zpk/book/topic.zpk): the book id, then the fixture row, then its media paths if it has a root. */
    private static byte[] topicPackage(int bookId, String[] row) {
        String media = row.length > 10 ? "|" + String.join("|", mediaPaths(row[1])) : "";
        return (bookId + "|" + String.join("|", row) + media).getBytes(StandardCharsets.UTF_8);
    }

    /** Paths on the resource host of a topic's pictogram, sentence picture, word audio and sentence audio. */
    private static List<String> mediaPaths(String topicId) {
        return Arrays.asList("/pic/" + topicId + ".png", "/pic/" + topicId + "s.png",
                "/audio/" + topicId + ".wav", "/audio/" + topicId + "s.wav");
    }

    private static boolean hasMedia(String path) {
        for (String row : WORDS) {
            String[] f = row.split("\\|", -1);
            if (f.length > 10 && mediaPaths(f[1]).contains(path)) {
                return true;
            }
        }
        return false;
    }

    /** A 48x48 PNG picture: one blue disc on a transparent ground. */
    private static byte[] png() throws IOException {
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < 48; y++) {
            raw.write(0); // filter type none
            for (int x = 0; x < 48; x++) {
                boolean disc = (x - 23.5) * (x - 23.5) + (y - 23.5) * (y - 23.5) < 22 * 22;
                raw.write(new byte[] {0x36, (byte) 0x9D, (byte) 0xF0, (byte) (disc ? 255 : 0)});
            }
        }
        ByteArrayOutputStream idat = new ByteArrayOutputStream();
        try (DeflaterOutputStream zlib = new DeflaterOutputStream(idat)) {
            raw.writeTo(zlib);
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
        chunk(png, "IHDR", ByteBuffer.allocate(13).putInt(48).putInt(48).put(new byte[] {8, 6, 0, 0, 0}).array());
        chunk(png, "IDAT", idat.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream png, String type, byte[] data) throws IOException {
        CRC32 crc = new CRC32();
        crc.update(type.getBytes(StandardCharsets.US_ASCII));
        crc.update(data);
        png.write(ByteBuffer.allocate(8).putInt(data.length).put(type.getBytes(StandardCharsets.US_ASCII)).array());
        png.write(data);
        png.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    /** A quarter second of a 440 Hz tone as a WAV file (8 kHz, 8-bit mono PCM). */
    private static byte[] wav() {
        int rate = 8000;
        int samples = rate / 4;
        ByteBuffer wav = ByteBuffer.allocate(44 + samples).order(ByteOrder.LITTLE_ENDIAN);
        wav.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + samples).put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII))
                .putInt(16).putShort((short) 1).putShort((short) 1).putInt(rate).putInt(rate).putShort((short) 1).putShort((short) 8)
                .put("data".getBytes(StandardCharsets.US_ASCII)).putInt(samples);
        for (int i = 0; i < samples; i++) {
            wav.put((byte) (128 + 60 * Math.sin(2 * Math.PI * 440 * i / rate)));
        }
        return wav.array();
    }

    private static List<EnChnPair> pairs(String field) {
        List<EnChnPair> pairs = new ArrayList<>();
        for (String pair : field.split(";")) {
            String[] p = pair.split("=");
            pairs.add(new EnChnPair(p[0]).setChn(p[1]));
        }
        return pairs;
    }

    private static List<String> list(String field) {
        return field.isEmpty() ? Collections.<String>emptyList() : Arrays.asList(field.split(","));
    }

    /** WordSearchService on the word fixture. */
    final class WordSearch implements WordSearchService.Iface {
        @Override
        public List<Processor> getAssetsByKeyword(String keyword) {
            List<Processor> hits = new ArrayList<>();
            for (String row : WORDS) {
                String[] f = row.split("\\|", -1);
                if (f[0].startsWith(keyword.toLowerCase())) {
                    hits.add(new Processor(BOOK_ID, Integer.parseInt(f[1]), f[0]).setAccent(f[2]).setMeanCn(f[3]));
                }
            }
            return hits;
        }

        @Override
        public WordDict getWordDict(String word) throws LogicException {
            String[] f = find(word, -1);
            if (f == null) {
                throw new LogicException().setMessage("word not found: " + word);
            }
            WordVariant variant = new WordVariant();
            for (String form : f[4].split(";")) {
                String[] kv = form.split("=");
                variant.setFieldValue(WordVariant.Field.findByName(kv[0]), kv[1]);
            }
            List<EnMean> means = new ArrayList<>();
            for (String mean : f[9].split(";")) {
                String[] kv = mean.split("=");
                means.add(new EnMean().setType(kv[0]).setMeans(Collections.singletonList(kv[1])));
            }
            return new WordDict(f[0], f[3]).setAccent(f[2]).setVariant(variant)
                    .setSentences(pairs(f[5])).setPhrases(pairs(f[6]))
                    .setSynonyms(list(f[7])).setAntonyms(list(f[8])).setEnMeans(means);
        }

        @Override
        public WordPackage getSearchWordPackage(int bookId, int topicId) throws LogicException {
            String[] f = find(null, topicId);
            if (f == null || bookId != BOOK_ID) {
                throw new LogicException().setMessage("no package for " + bookId + "/" + topicId);
            }
            // the package holds the book id and the fixture row; its size and md5 are those of its bytes
            byte[] content = topicPackage(bookId, f);
            String md5;
            try {
                md5 = String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(content)));
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            return new WordPackage(topicId, "/zpk/" + bookId + "/" + topicId + ".zpk", content.length, md5)
                    .setTagId(bookId).setTvPath("/tv/" + topicId + ".mp4").setTvSnapshotPath("/tv/" + topicId + ".jpg");
        }

        /** Similar words: the other fixture words that share the first three letters. */
        @Override
        public List<SimilarWordInfo> getWordsByIds(int bookId, List<Integer> topicIds) {
            List<SimilarWordInfo> similar = new ArrayList<>();
            for (int topicId : topicIds) {
                String[] f = find(null, topicId);
                if (f == null) {
                    continue;
                }
                String prefix = f[0].substring(0, Math.min(3, f[0].length()));
                for (String row : WORDS) {
                    String[] o = row.split("\\|", -1);
                    if (!o[0].equals(f[0]) && o[0].startsWith(prefix)) {
                        similar.add(new SimilarWordInfo(topicId, BOOK_ID, Integer.parseInt(o[1]))
                                .setWord(o[0]).setTips("starts with " + prefix));
                    }
                }
            }
            return similar;
        }

        @Override
        public List<TopicResponse> getAssetsByRequests(List<AsyncClient> requests) {
            List<TopicResponse> topics = new ArrayList<>();
            for (AsyncClient request : requests) {
                if (request.getBookId() == BOOK_ID && find(null, request.getTopicId()) != null) {
                    topics.add(new TopicResponse(request.getBookId(), request.getTopicId()));
                }
            }
            return topics;
        }
    }

    /** /rpc/users: host lists pointing at the stand-in, the blacklist, the feedback count. */
    final class Users implements DomainBlacklistService.Iface, CheckFeedbackMsgService.Iface {
        @Override
        public CheckInfosV3Data checkInfosV3() {
            // the stand-in's own address under the loopback name, so it shows apart from the setting
            List<String> self = Collections.singletonList("http://localhost:" + server.getAddress().getPort());
            Map<String, List<String>> other = new LinkedHashMap<>();
            for (String key : new String[] {"conan", "learn", "assistant"}) {
                other.put(key, self);
            }
            return new CheckInfosV3Data().setDataDns(self).setOtherDns(other).setResDns(self);
        }

        @Override
        public List<String> getDomainBlacklist() {
            return new ArrayList<>(blacklist);
        }

        /** The number of feedback uploads that carry this device id. */
        @Override
        public int checkFeedbackMsg(String deviceId) throws BoomException {
            if (deviceId == null || deviceId.isEmpty()) {
                throw new BoomException().setMessage("no device id");
            }
            int count = 0;
            for (String upload : uploads) {
                if (upload.contains(deviceId)) {
                    count++;
                }
            }
            return count;
        }
    }

    /**
     * One token's collected words; the last_updated_at of the last change is the version. Adding a
     * word the fixture does not have (type = book, subType = topic id) is refused with error code 1.
     */
    static final class CollectWords implements CollectWordsService.Iface {
        private final List<CollectWord> words = new ArrayList<>();
        private long updatedAt;

        @Override
        public synchronized int addCollectWords(List<CollectWord> add, long lastUpdatedAt) {
            for (CollectWord word : add) {
                if (word.type != BOOK_ID || find(null, word.subType) == null) {
                    return 1;
                }
            }
            remove(add);
            words.addAll(add);
            updatedAt = lastUpdatedAt;
            return 0;
        }

        @Override
        public synchronized int deleteCollectWords(List<CollectWord> delete, long lastUpdatedAt) {
            remove(delete);
            updatedAt = lastUpdatedAt;
            return 0;
        }

        private void remove(List<CollectWord> list) {
            for (CollectWord word : list) {
                for (int i = words.size() - 1; i >= 0; i--) {
                    if (words.get(i).type == word.type && words.get(i).subType == word.subType) {
                        words.remove(i);
                    }
                }
            }
        }

        @Override
        public synchronized List<CollectWord> getAllCollectWords() {
            return new ArrayList<>(words);
        }

        @Override
        public synchronized long getCollectWordsUpdatedAt() {
            return updatedAt;
        }
    }

    /** Stores each entry of the JSON array; a repeated nonce or a body that is no array is refused. */
    final class Stats implements StatsService.Iface {
        @Override
        public void submitTextJsonArray(String json, String sign, String nonce) throws ServiceException {
            if (nonces.contains(nonce)) {
                throw new ServiceException().setMessage("nonce used before: " + nonce);
            }
            if (!com.cyvofen.dict.control.stats.Signer.sign(json).equals(sign)) {
                throw new ServiceException().setMessage("sign does not match the json");
            }
            JsonArray array;
            try {
                JsonElement element = new JsonParser().parse(json);
                array = element.getAsJsonArray();
            } catch (RuntimeException e) {
                throw new ServiceException().setMessage("not a JSON array: " + e.getMessage());
            }
            nonces.add(nonce);
            for (JsonElement entry : array) {
                stats.add(entry.toString());
            }
        }
    }
}
