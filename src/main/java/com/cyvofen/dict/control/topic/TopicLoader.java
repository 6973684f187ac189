package com.cyvofen.dict.control.topic;

import android.text.TextUtils;

import com.cyvofen.client.framework.cache.DiskCache;
import com.cyvofen.client.framework.device.DeviceInfo;
import com.cyvofen.dict.control.util.TopicRecordReader;
import com.cyvofen.dict.model.TopicRecord;

import d.h_2;
import d.i.e_2;

import java.io.File;
import java.util.NoSuchElementException;

public final class TopicLoader {

    private static final String TAG = TopicLoader.class.getSimpleName();

    private TopicLoader() {}

    /**
     * Returns a topic record for the given id and version, built from a disk-cache source and a
     * network source.
     */
    public static d.b_2<TopicRecord> loadTopic(final int topicId, final int version) {
        final d.b_2<TopicRecord> fromDisk = loadFromDisk(topicId, version);
        final d.b_2<TopicRecord> fromNet = loadFromNetwork(topicId, version);
        return fromDisk.k(fromNet);
    }

    private static d.b_2<TopicRecord> loadFromDisk(final int topicId, final int version) {
        return d.b_2.a(new d.b_2.f<TopicRecord>() {
            @Override
            public void a(h_2<? super TopicRecord> subscriber) {
                if (!subscriber.b()) {
                    TopicRecord topic = null;
                    final DiskCache cache = TopicRequest.getCache();
                    // The cache is closed in finally, so it is released whether reading succeeded,
                    // produced nothing or threw.
                    try {
                        // If the cache cannot be opened, topic stays null and the
                        // NoSuchElementException branch below reports it.
                        if (cache.open(true)) {
                            final File file = cache.getFile(TopicRequest.cacheKey(topicId, version));
                            topic = TopicRecordReader.read(topicId, file.getAbsolutePath());
                        }
                    } catch (Throwable e) {
                        subscriber.a(e);
                        topic = null;
                    } finally {
                        cache.close();
                    }

                    if (topic != null) {
                        // Content is trimmed only when non-empty, so null content stays null and
                        // trim() is never called on null.
                        topic.content = TextUtils.isEmpty(topic.content) ? topic.content : topic.content.trim();
                        subscriber.a_(topic);
                        subscriber.g_();
                    } else {
                        // The message carries the id, version and device description to identify
                        // which cache entry was missing.
                        subscriber.a(new NoSuchElementException("No TopicRecord("
                                + topicId + ", " + version + ")device: " + DeviceInfo.description));
                    }
                }
            }
        }).d(e_2.e());
    }

    private static d.b_2<TopicRecord> loadFromNetwork(final int topicId, final int version) {
        final TopicRequest request = new TopicRequest(topicId, version);
        return fromRequest(request, e_2.e());
    }

    private static d.b_2<TopicRecord> fromRequest(final TopicRequest request, final d.e_2 scheduler) {
        return d.b_2.a(new d.b_2.f<TopicRecord>() {
            @Override
            public void a(h_2<? super TopicRecord> subscriber) {
                request.execute();
                if (!subscriber.b()) {
                    TopicRecord record = request.getRecord();
                    Exception e = request.getError();
                    // An error reported by the request takes precedence over any record it
                    // returned.
                    if (e != null) {
                        subscriber.a(e);
                    } else {
                        if (record != null) {
                            record.content = TextUtils.isEmpty(record.content) ? record.content : record.content.trim();
                        }

                        // A null record is still emitted when the request reports no error.
                        subscriber.a_(record);
                        subscriber.g_();
                    }
                }
            }
        }).d(scheduler);
    }
}
