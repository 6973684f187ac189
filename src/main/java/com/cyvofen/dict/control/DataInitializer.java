/*
 * Prepares local data and the signed-in user at startup, using Rx observables that do their work
 * on the io scheduler. checkIn resolves the data root and initializes the dictionary databases in
 * parallel and waits for both. Only then does it initialize DatabaseManager and make the users
 * RPC. That RPC restores the saved user, stores the user and the DNS info on UserSession, and
 * emits a login status. refreshUser repeats the user check on its own and clears per-user caches
 * when the token changes.
 */
package com.cyvofen.dict.control;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import com.cyvofen.client.business.dataset.provider.ProviderUris;
import com.cyvofen.client.business.uniuser.UniUserChecker;
import com.cyvofen.client.business.uniuser.UserInfo;
import com.cyvofen.client.business.util.DictStorage;
import com.cyvofen.client.business.util.Logger2;
import com.cyvofen.dict.control.database.DatabaseManager;
import com.cyvofen.dict.control.database.cache.GlobalCache;
import com.cyvofen.dict.control.study.records.CollectWordManager;
import com.cyvofen.dict.control.database2.DbInitializer;
import com.cyvofen.dict.control.database2.RpcClient;
import com.cyvofen.dict.control.database2.RpcRequest;
import com.cyvofen.dict.control.util.DataUtil;
import com.cyvofen.dict.model.DnsInfo;
import com.cyvofen.dict.model.User;
import com.cyvofen.blacklist.DomainBlacklistService;

import rx.functions.Func1;
import rx.functions.Func2;
import rx.Subscriber;

import java.util.concurrent.Callable;

public final class DataInitializer {

    /**
     * Status codes emitted by checkIn. fetchUserInfo only ever returns LOGGED_IN or GUEST, so
     * UNKNOWN is never emitted from this class.
     */
    public static final int STATUS_UNKNOWN = -1;
    public static final int STATUS_LOGGED_IN = 1;
    public static final int STATUS_GUEST = 2;
    private static final String TAG = DataInitializer.class.getSimpleName();

    private DataInitializer() {}

    public static rx.Observable<Integer> checkIn(Context context) {
        // zip is used only as a join. It emits once both sources have each emitted one item, and
        // the Pair values are never read afterwards. If either source errors, the whole chain
        // errors and the flatMap below never runs.
        rx.Observable<Pair<String, Boolean>> dataDir =
                rx.Observable.zip(logElapsed("detectDataDir", detectDataDir(context)),
                        logElapsed("initRawDatabases", DatabaseManager.initDictionaryAsync(context)),
                        new Func2<String, Boolean, Pair<String, Boolean>>() {
                            @Override
                            public Pair<String, Boolean> call(String s, Boolean aBoolean) {
                                return new Pair<>(s, aBoolean);
                            }
                        });

        return dataDir
                .flatMap(new Func1<Pair<String, Boolean>, rx.Observable<Integer>>() {
                    @Override
                    public rx.Observable<Integer> call(Pair<String, Boolean> input) {
                        // Runs only after the data root is resolved and the dictionaries are
                        // initialized, so DatabaseManager.init sees both in place.
                        DatabaseManager.getInstance().init(context);
                        return logElapsed("checkIn", fetchUserInfo(context));
                    }
                });
    }

    private static <T> rx.Observable<T> logElapsed(final String title, rx.Observable<T> source) {
    	// A one-element array lets the anonymous actions write the start time. It belongs to the
    	// returned observable, so two overlapping subscriptions to it share and overwrite the same
    	// slot.
    	final long[] t = new long[1];
    	return source.doOnSubscribe(new rx.functions.Action0() {
    		@Override
            public void call() {
    			t[0] = System.currentTimeMillis();
    		}
    	})
    	.doOnCompleted(new rx.functions.Action0() {
    		@Override
            public void call() {
    			final long t2 = System.currentTimeMillis();
    			// Logged only on completion, so a source that errors produces no timing line.
    			Log.d(TAG, "[Elapsed] " + title + ", " + (t2 - t[0]));
    		}
    	});
    }

	private static rx.Observable<String> detectDataDir(final Context context) {
        return rx.Observable.create(new rx.Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                try {
                	String root = DictStorage.resolveRoot(context);

                	// tell the provider about the resolved data root
                	Uri uri = ProviderUris.buildUri("setRoot", root);
                	// getType is called only for its side effect of passing the resolved root to
                	// the provider inside the URI; its return value is ignored.
                	context.getContentResolver().getType(uri);
                	DataUtil.refresh();

                    subscriber.onNext(root);
                    subscriber.onCompleted();
                } catch (Throwable e) {
                    // Any throwable, including one from the provider call, becomes onError here,
                    // which fails the zip in checkIn.
                    subscriber.onError(e);
                }
            }
        }).subscribeOn(rx.schedulers.Schedulers.io());
    }

	private static rx.Observable<Integer> fetchUserInfo(final Context context) {
		// The request is marked as not needing login and allows one retry, because no user has
		// been established at this point.
		return RpcClient.execute(
			new RpcRequest("/rpc/users")
				.setNeedLogin(false)
				.setMethod(DbInitializer.METHOD_POST)
				.setRetries(1)
			 )
		     .subscribeOn(rx.schedulers.Schedulers.io())
             .map(new Func1<DomainBlacklistService.Client, Integer>() {
                @Override
                public Integer call(DomainBlacklistService.Client client) {
                	User user = User.loadLoginUser();
                	// The saved user's info, or null, is checked. A non-null result replaces and
                	// persists the user. A null result keeps the saved user as it is, which may
                	// itself be null.
                	UserInfo userInfo = UniUserChecker.check(context, null == user ? null : user.toUserInfo());
                    if (null != userInfo) {
                    	user = new User(userInfo);
                        User.saveLoginUser(user);
                    }

                    Logger2.debug(TAG, "set user: " + user);
                    UserSession.getInstance().setUser(user);
                    // For example, with no saved user and a null check result, user stays null and
                    // the status is GUEST.
                    int status = null != user ? STATUS_LOGGED_IN : STATUS_GUEST;

                    // A failure while getting DNS info does not stop the status computed above
                    // from being emitted.
                    try {
                    	Log.d(TAG, "checkIn ");
                        // The cached DNS info is preferred, and the server is asked only when
                        // nothing is cached. setAccount below is called even when the result is
                        // null.
                        DnsInfo dnsTuple = DnsInfo.loadCached();
                        if (null == dnsTuple) {
                            dnsTuple = DnsInfo.fromRemote(client.checkInfosV3());
                        }

                        UserSession.getInstance().setAccount(dnsTuple);
                        if (null != dnsTuple) {
                            DnsInfo.saveCached(dnsTuple);
                        }
                    } catch (Exception e) {
                    }

                    return status;
                }
            }).doOnEach(new rx.functions.Action1<rx.Notification<? super Integer>>() {
                @Override
                public void call(rx.Notification<? super Integer> subscriber) {
                	// doOnEach fires for onNext, onCompleted and onError, so each outcome of the
                	// check-in is logged.
                	Log.d(TAG, "checkIn " + subscriber.toString());
                }
            });
        }

	/**
	 * Emits true when the check returns a user, which is then saved and set on the session. Emits
	 * false when the check returns null, leaving the session unchanged.
	 */
	public static rx.Observable<Boolean> refreshUser(final Context context) {
		 return rx.Observable.fromCallable(new Callable<Boolean>() {
			@Override
			public Boolean call() throws Exception {
		     	User preUser = UserSession.getInstance().getUser();
		     	UserInfo userInfo = UniUserChecker.check(context, preUser == null ? null : preUser.toUserInfo());
		         User user;
		         if (null != userInfo) {
		         	// TextUtils.equals treats two nulls as equal. The caches are cleared on a
		         	// first login (no previous user) or whenever the token differs, and this
		         	// happens before the new user is stored.
		         	if (preUser == null || !TextUtils.equals(userInfo.token, preUser.token)) {
		         		// token发生变化，需要refresh用户相关信息
		         		GlobalCache.remove("user");
		         		CollectWordManager.clearWords();
		         	}
				    user = new User(userInfo);
				    User.saveLoginUser(user);
				    UserSession.getInstance().setUser(user);
				    return true;
				}
		         return false;
			}
		     }).subscribeOn(rx.schedulers.Schedulers.io());
	}

}
