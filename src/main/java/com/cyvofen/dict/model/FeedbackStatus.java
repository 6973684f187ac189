/*
 * Asks the assistant service for this device's feedback update time and wraps the answer in an
 * Observable. fetch does no work until someone subscribes; the call then runs on the io scheduler.
 * Any exception the client throws reaches the subscriber's onError rather than the caller of
 * fetch.
 */
package com.cyvofen.dict.model;

import android.content.Context;

import com.cyvofen.client.business.util.DeviceUtils;
import com.cyvofen.dict.control.database2.DbInitializer;
import com.cyvofen.feedback.CheckFeedbackMsgService;

import java.util.concurrent.Callable;

import rx.Observable;
import rx.schedulers.Schedulers;

/**
 * The feedback thread's state on the server (/rpc/assistant, check_feedback_msg for this device):
 * updateTime grows with each reply, so a value above the stored one means unread replies.
 */
public class FeedbackStatus {
    public int updateTime;

    public static Observable<FeedbackStatus> fetch(final Context context) {
        return Observable.fromCallable(new Callable<FeedbackStatus>() {
            @Override
            public FeedbackStatus call() throws Exception {
                CheckFeedbackMsgService.Client client =
                        (CheckFeedbackMsgService.Client) DbInitializer.getInstance().getClient("/rpc/assistant");
                FeedbackStatus status = new FeedbackStatus();
                status.updateTime = client.checkFeedbackMsg(DeviceUtils.getDeviceId(context));
                return status;
            }
        }).subscribeOn(Schedulers.io());
    }
}
