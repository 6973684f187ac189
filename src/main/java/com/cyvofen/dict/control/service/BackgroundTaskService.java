/*
 * Short-lived started Android service that runs one TaskManager refresh check and stops itself
 * once the check reports. start launches it. onStartCommand subscribes to the scheduled task with
 * results delivered on the main thread. refreshSubscription stops later starts from subscribing
 * twice and lets onDestroy cancel a check that is still pending. The service cannot be bound.
 */
package com.cyvofen.dict.control.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.cyvofen.client.business.util.Logger2;
import com.cyvofen.dict.control.TaskManager;

import rx.android.schedulers.AndroidSchedulers;
import rx.Subscriber;
import rx.Subscription;

public class BackgroundTaskService extends Service {

    private static final String TAG = BackgroundTaskService.class.getSimpleName();

    public static void start(Context context) {
        context.startService(new Intent(context, BackgroundTaskService.class));
    }

    /**
     * Holds the current refresh check; checkRefresh sets it and onDestroy cancels it.
     */
    private Subscription refreshSubscription;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (refreshSubscription != null && !refreshSubscription.isUnsubscribed()) {
            refreshSubscription.unsubscribe();
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Repeated starts do not schedule another check unless refreshSubscription is null or isUnsubscribed()
        // returns true.
        if (refreshSubscription == null || refreshSubscription.isUnsubscribed()) {
            checkRefresh();
        }

        // START_NOT_STICKY means Android does not recreate the service after killing it, so a
        // check cut off that way is not retried.
        return START_NOT_STICKY;
    }

    private void checkRefresh() {
        refreshSubscription = TaskManager.getInstance().schedule(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Object>() {
            @Override
            public void onNext(Object o) {
                // Each emitted item is cast to Boolean, and the first one logs the result and
                // stops the service.
                handleResult((Boolean) o);
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Stopping on error as well ends the service whether the check succeeds or fails.
                stopSelf();
            }

            public void handleResult(Boolean data) {
                Logger2.debug(TAG, "refresh check info result: " + data);
                // stopSelf() without a start id stops the service even if more starts arrived in
                // the meantime.
                stopSelf();
            }
        });
    }
}
