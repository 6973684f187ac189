/*
 * Loads a topic record for a topic id and version, preferring a copy in the disk cache and falling
 * back to a network TopicRequest. Both sources run on the io scheduler when subscribed, and both
 * trim surrounding whitespace from the record's content before emitting it. The disk path reports
 * a missing or unreadable record as an error, and that error is what switches loadTopic over to
 * the network.
 */
package com.cyvofen.dict.control.topic;

import android.text.TextUtils;

import com.cyvofen.client.framework.cache.DiskCache;
import com.cyvofen.client.framework.device.DeviceInfo;
import com.cyvofen.dict.control.util.TopicRecordReader;
import com.cyvofen.dict.model.TopicRecord;

import rx.Observable;
import rx.Scheduler;
import rx.Subscriber;
import rx.schedulers.Schedulers;

import java.io.File;
import java.util.NoSuchElementException;

public final class TopicLoader {

    private static final String TAG = TopicLoader.class.getSimpleName();

    private TopicLoader() {}

    public static Observable<TopicRecord> loadTopic(final int topicId, final int version) {
        final Observable<TopicRecord> fromDisk = loadFromDisk(topicId, version);
        final Observable<TopicRecord> fromNet = loadFromNetwork(topicId, version);
        // onErrorResumeNext subscribes to the network Observable only after the disk one fails, so
        // a cache hit sends no request. The TopicRequest object itself is still created here.
        return fromDisk.onErrorResumeNext(fromNet);
    }

    private static Observable<TopicRecord> loadFromDisk(final int topicId, final int version) {
        return Observable.create(new Observable.OnSubscribe<TopicRecord>() {
            @Override
            public void call(Subscriber<? super TopicRecord> subscriber) {
                if (!subscriber.isUnsubscribed()) {
                    TopicRecord topic = null;
                    final DiskCache cache = TopicRequest.getCache();
                    try {
                        // If the cache does not open, topic stays null, and the
                        // NoSuchElementException branch below reports it.
                        if (cache.open(true)) {
                            final File file = cache.getFile(TopicRequest.cacheKey(topicId, version));
                            topic = TopicRecordReader.read(topicId, file.getAbsolutePath());
                        }
                    } catch (Throwable e) {
                        // Any failure while reading, including one thrown by the reader, becomes
                        // onError and so triggers the network fallback. The finally block closes
                        // the cache on every path.
                        subscriber.onError(e);
                        return;
                    } finally {
                        cache.close();
                    }

                    if (topic != null) {
                        // TextUtils.isEmpty guards against null content before trim. For example,
                        // "  text\n" becomes "text", while null or "" is left as is.
                        topic.content = TextUtils.isEmpty(topic.content) ? topic.content : topic.content.trim();
                        subscriber.onNext(topic);
                        subscriber.onCompleted();
                    } else {
                        // The message includes both ids and the device description.
                        subscriber.onError(new NoSuchElementException("No TopicRecord("
                                + topicId + ", " + version + ")device: " + DeviceInfo.description));
                    }
                }
            }
        }).subscribeOn(Schedulers.io());
    }

    private static Observable<TopicRecord> loadFromNetwork(final int topicId, final int version) {
        final TopicRequest request = new TopicRequest(topicId, version);
        return fromRequest(request, Schedulers.io());
    }

    private static Observable<TopicRecord> fromRequest(final TopicRequest request, final Scheduler scheduler) {
        return Observable.create(new Observable.OnSubscribe<TopicRecord>() {
            @Override
            public void call(Subscriber<? super TopicRecord> subscriber) {
                // execute is called before the unsubscribe check, so the request runs even if the
                // subscriber has already left. Its outcome is then read back through getRecord and
                // getError.
                request.execute();
                if (!subscriber.isUnsubscribed()) {
                    TopicRecord record = request.getRecord();
                    Exception e = request.getError();
                    // An error from the request takes priority. Otherwise the record is emitted
                    // even when it is null, and completion follows.
                    if (e != null) {
                        subscriber.onError(e);
                    } else {
                        if (record != null) {
                            record.content = TextUtils.isEmpty(record.content) ? record.content : record.content.trim();
                        }

                        subscriber.onNext(record);
                        subscriber.onCompleted();
                    }
                }
            }
        }).subscribeOn(scheduler);
    }
}
