/*
 * Builds a deferred job that asks the users RPC client for host information and converts it. When
 * there is any, the job puts it in the user session and then in the cache. Nothing runs until the
 * returned Observable is subscribed, and each subscription runs the whole job again.
 */
package com.cyvofen.dict.control;

import com.cyvofen.blacklist.DomainBlacklistService;
import com.cyvofen.dict.control.database2.DbInitializer;
import com.cyvofen.dict.model.DnsInfo;

import java.util.concurrent.Callable;

import rx.Observable;
import rx.Scheduler;
import rx.schedulers.Schedulers;

/**
 * The work after start: the host lists are fetched again (check_infos_v3), put in use and cached,
 * as at check-in but without the cached copy winning.
 */
public final class TaskManager {
    private static final TaskManager instance = new TaskManager();

    private TaskManager() {
    }

    public static TaskManager getInstance() {
        return instance;
    }

    /**
     * Runs on io and emits on scheduler: true when the server gave host lists, false (and the
     * lists in use stay) when it gave none.
     */
    public Observable<Boolean> schedule(Scheduler scheduler) {
        // fromCallable defers the call to subscription time. subscribeOn moves the work to the io
        // pool, and observeOn delivers the result on the caller's scheduler.
        return Observable.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                DomainBlacklistService.Client client =
                        (DomainBlacklistService.Client) DbInitializer.getInstance().getClient("/rpc/users");
                // An exception from the remote call or the conversion ends the Observable with
                // onError, and neither update below runs.
                DnsInfo dnsInfo = DnsInfo.fromRemote(client.checkInfosV3());
                if (dnsInfo == null) {
                    return false;
                }
                // The session is updated before the cache, so if the save fails the new lists are
                // already in use while the Observable reports the error.
                UserSession.getInstance().setAccount(dnsInfo);
                DnsInfo.saveCached(dnsInfo);
                return true;
            }
        }).subscribeOn(Schedulers.io()).observeOn(scheduler);
    }
}
