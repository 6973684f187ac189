/*
 * Runs one blocking fetch. It asks the words RPC service for the package path of a topic and
 * version, downloads that file into a lazily created disk cache under a name made from both
 * numbers, and parses it with TopicRecordReader. No exception leaves execute; afterwards the
 * caller reads either getRecord or getError. The cache object is shared by every request, and each
 * execute opens it and closes it around its own use.
 */
package com.cyvofen.dict.control.topic;

import com.cyvofen.client.framework.cache.DiskCache;
import com.cyvofen.dict.DictApp;
import com.cyvofen.dict.control.database2.DbInitializer;
import com.cyvofen.dict.control.media.MediaUrls;
import com.cyvofen.dict.control.util.TopicRecordReader;
import com.cyvofen.dict.model.TopicRecord;
import com.cyvofen.search.rpc.WordPackage;
import com.cyvofen.search.rpc.WordSearchService;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Fetches a topic from the network: asks /rpc/words for the topic's package, downloads the package
 * from the resource host into the topic disk cache and reads it. The version of a topic is the book
 * it is fetched for (TopicLoader is given the word's book id), so the cache keeps one package per
 * topic and book.
 */
final class TopicRequest {

    /**
     * Created on first use, under the class lock, in getCache.
     */
    private static DiskCache cache;

    private final int topicId;
    private final int version;
    private TopicRecord record;
    private Exception error;

    TopicRequest(int topicId, int version) {
        this.topicId = topicId;
        this.version = version;
    }

    /** The disk cache of the topic packages, in the app's cache directory. */
    static synchronized DiskCache getCache() {
        if (cache == null) {
            cache = new DiskCache(new File(DictApp.getAppContext().getCacheDir(), "topics"));
        }
        return cache;
    }

    /**
     * For topic 12 and version 3, the key is "12_3.zpk".
     */
    static String cacheKey(int topicId, int version) {
        return topicId + "_" + version + ".zpk";
    }

    /** Runs the request on the calling thread; then getRecord or getError holds the outcome. */
    void execute() {
        try {
            final WordSearchService.Client client = (WordSearchService.Client) DbInitializer.getInstance().getClient("/rpc/words");
            // The version is sent as the first argument and the topic id as the second.
            final WordPackage wordPackage = client.getSearchWordPackage(version, topicId);
            final DiskCache cache = getCache();
            // When open(true) returns false the cache cannot be used, and this is reported as an
            // IOException like any other failure.
            if (!cache.open(true)) {
                throw new IOException("topic cache unavailable");
            }
            try {
                // The package is downloaded again on every execute, even when a file with this key
                // already exists.
                final File file = cache.getFile(cacheKey(topicId, version));
                download(MediaUrls.buildUrl(wordPackage.getZpkPath()), file);
                record = TopicRecordReader.read(topicId, file.getAbsolutePath());
            } finally {
                // Closed in finally, so a failed download or read still releases the cache.
                cache.close();
            }
        } catch (Exception e) {
            // Any exception from the RPC, the download or the parsing is kept. record then keeps
            // whatever it held, which is null on a new request.
            error = e;
        }
    }

    TopicRecord getRecord() {
        return record;
    }

    Exception getError() {
        return error;
    }

    /** Saves url to file; a failed download leaves no file. */
    private static void download(String url, File file) throws IOException {
        final HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // Both the connect and the read timeout are 5000 ms.
        connection.setConnectTimeout(5000);
        connection.setReadTimeout(5000);
        try {
            // A non-200 status fails before the file is opened, so nothing is created or written
            // for it.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("download of " + url + " failed: HTTP " + connection.getResponseCode());
            }
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buf = new byte[4096];
                for (int n; (n = in.read(buf)) > 0; ) {
                    out.write(buf, 0, n);
                }
            } catch (IOException e) {
                // Any IOException while opening the stream or copying it removes the partly
                // written file before being rethrown.
                file.delete();
                throw e;
            }
        } finally {
            connection.disconnect();
        }
    }
}
