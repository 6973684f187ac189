/*
 * Toggles whether the current wiki topic is in the user's word collection and shows the result in
 * the host fragment's binding. onCollectClicked does one of three things: it starts login and
 * marks a collect as pending, it shows an install prompt, or it runs an Rx chain. That chain loads
 * CollectWordCache if needed, collects or uncollects through fetchCollectStatus, and reports the
 * outcome on the main thread. The host must call onLoginResult when login returns so that a
 * pending collect resumes. dispose cancels the request still in flight.
 */
package com.cyvofen.dict.control.activity.wiki;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.cyvofen.api.common.errors.ServiceException;
import com.cyvofen.rpc.exception.LogicException;
import com.cyvofen.client.business.prefs.PrefsHelper;
import com.cyvofen.client.business.uniuser.UniUserChecker;
import com.cyvofen.client.business.util.Logger2;
import com.cyvofen.client.business.util.UiUtils;
import com.cyvofen.dict.control.UserSession;
import com.cyvofen.dict.control.collect.CollectWordCache;
import com.cyvofen.dict.view.AppInstallPrompt;
import com.flipboard.bottomsheet.BottomSheetLayout;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

import org.apache.thrift.transport.TTransportException;

final class CollectManager {

    private static final String TAG = CollectManager.class.getName();

    private final LookupWikiFragment host;

    /**
     * 登录完成后是否需要继续收藏
     */
    private boolean collected = false;

    /**
     * Holds the latest collect/uncollect request. onCollectClicked replaces it after cancelling
     * the previous one, and dispose() cancels it.
     */
    private Subscription collectSubscription;

    CollectManager(@NonNull LookupWikiFragment host) {
        this.host = host;
    }

    /**
     * With no user, UniUserChecker.startLogin decides the path. If it returns true, the pending
     * flag is set and the host's loading dialog stays up until onLoginResult. If it returns false,
     * an install prompt is shown inside the listener's bottom sheet, when one exists.
     */
    void onCollectClicked() {
        if (UserSession.getInstance().getUser() == null) {
            if (UniUserChecker.startLogin(host.getActivity())) {
                collected = true;
                host.loadingDialog.show();
            } else if (host.listener != null) {
                final BottomSheetLayout layout = host.listener.getBottomSheet();
                if (layout != null) {
                    AppInstallPrompt.show(host.getActivity(), layout, "com.jiongji.andriod.card",
                            "收藏单词需要安装最新版示例词典", null);
                }
            }
        } else {
            // Cancels an earlier toggle that has not finished, so two requests never report
            // results for the same click sequence.
            if (collectSubscription != null && !collectSubscription.isUnsubscribed()) {
                collectSubscription.unsubscribe();
            }

            final CollectWordCache cache = CollectWordCache.getInstance();

            // In the loaded branch, fetchCollectStatus chooses collect or uncollect right away.
            // Otherwise it runs inside flatMap only after refreshAsync emits, so it reads the
            // refreshed cache. The Boolean success value is ignored, and the toggle runs either
            // way.
            final Observable<Integer> observable = cache.isLoaded() ?
                    fetchCollectStatus()
                    : CollectWordCache.refreshAsync().flatMap(new Func1<Boolean, Observable<Integer>>() {
                @Override
                public Observable<Integer> call(Boolean success) {
                    return fetchCollectStatus();
                }
            });

            // Callbacks are moved to the main thread because they touch the binding, Toast and
            // Snackbar. Success is reported only from onCompleted; onNext ignores the Integer
            // items.
            collectSubscription = observable.observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<Integer>() {
                        @Override
                        public void onCompleted() {
                            // Results that arrive once host.getActivity() is null are dropped.
                            if (host.getActivity() != null) {
                                refreshCollectState();
                                // Reads the cache after the request completes, so the message
                                // follows the state the cache now holds, not the state before the
                                // click.
                                final boolean nowCollected = cache.isCollected(host.topicRecord.topicId);

                                final CoordinatorLayout container;
                                if (host.listener != null) {
                                    container = host.listener.getCoordinatorLayout();
                                } else {
                                    container = null;
                                }

                                // The snackbar reminder appears only when three things hold: the
                                // word is now collected, a coordinator layout exists, and the
                                // preference is unset. The preference is then set, so later
                                // collects get the plain toast. With a null container the
                                // preference stays unset and the toast is shown instead.
                                if (nowCollected && container != null
                                        && !PrefsHelper.getBoolean(host.getActivity(), "pref_word_collect_reminded", false)) {
                                    Snackbar.make(container, "收藏单词在【示例词典 → 单词列表】", Snackbar.LENGTH_LONG)
                                            .setDuration(5000)
                                            .setAction("知道啦", new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    // 仅用于关闭提示
                                                }
                                            })
                                            .setCallback(new Snackbar.Callback() {
                                                @Override
                                                public void onDismissed(Snackbar snackbar, int event) {
                                                    super.onDismissed(snackbar, event);
                                                    // The toast waits until the snackbar is dismissed,
                                                    // and is skipped if host.getActivity() is null by then.
                                                    if (host.getActivity() != null) {
                                                        Toast.makeText(host.getActivity(), "已收藏", Toast.LENGTH_SHORT).show();
                                                    }
                                                }
                                            })
                                            .show();

                                    PrefsHelper.putBoolean(host.getActivity(), "pref_word_collect_reminded", true);
                                } else {
                                    Toast.makeText(host.getActivity(), nowCollected ? "已收藏" : "已取消", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (host.getActivity() != null) {
                                Throwable throwable = e.getCause();
                                if (throwable instanceof TTransportException) {
                                    Toast.makeText(host.getActivity(), "网络不畅", Toast.LENGTH_SHORT).show();
                                } else if (throwable instanceof LogicException
                                        || throwable instanceof ServiceException) {
                                    Toast.makeText(host.getActivity(), throwable.getMessage(),
                                            Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(host.getActivity(), "未知错误", Toast.LENGTH_SHORT).show();
                                    Logger2.error(TAG, "collect/uncollect word failed. " + Log.getStackTraceString(e));
                                }
                            }
                        }

                        @Override
                        public void onNext(Integer k) {

                        }
                    });
        }
    }

    /**
     * Decides by the cache's current state: an already collected topicId is uncollected by id,
     * otherwise the item from toCollectItem() is collected. Needs host.topicRecord to be non-null.
     */
    private Observable<Integer> fetchCollectStatus() {
        final CollectWordCache cache = CollectWordCache.getInstance();

        final Observable<Integer> observable;
        if (cache.isCollected(host.topicRecord.topicId)) {
            observable = cache.uncollectWordAsync(host.topicRecord.topicId);
        } else {
            observable = cache.collectWordAsync(host.topicRecord.toCollectItem());
        }

        return observable;
    }

    /**
     * Hides the button when the required package is missing, when there is no topicRecord, or when
     * bookId is 0. Otherwise the button is shown and its checked state mirrors the cache. The
     * local collected shadows the pending-flag field.
     */
    void refreshCollectState() {
        if (!isAppInstalled(host.getActivity()) || host.topicRecord == null || host.topicRecord.bookId == 0) {
            host.binding.setCollectVisible(false);
        } else {
            host.binding.setCollectVisible(true);
            final boolean collected = CollectWordCache.getInstance().isCollected(host.topicRecord.topicId);
            host.binding.setCollected(collected);
        }
    }

    private static boolean isAppInstalled(Context context) {
        return UiUtils.isPackageInstalled(context, "com.jiongji.andriod.card");
    }

    /**
     * Returns early while the host is detached, leaving any pending flag for a later call. The
     * flag is cleared before re-entering onCollectClicked. With a user present, that call takes
     * the logged-in branch and does not set the flag again.
     */
    void onLoginResult() {
        if (host.getActivity() == null) {
            return;
        }

        refreshCollectState();

        if (collected) {
            collected = false;
            host.loadingDialog.dismiss();
            if (UserSession.getInstance().getUser() != null) {
                onCollectClicked();
            } else {
                Toast.makeText(host.getActivity(), "登录取消，无法收藏", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Cancels the in-flight request so none of its subscriber callbacks run afterwards.
     */
    void dispose() {
        if (collectSubscription != null && !collectSubscription.isUnsubscribed()) {
            collectSubscription.unsubscribe();
        }
    }
}
