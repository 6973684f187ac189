/*
 * Wraps RpcRequest.build in Observable.fromCallable, so no client is built until subscription and
 * each subscription builds a new one. The other three methods all route to execute.
 */
package com.cyvofen.dict.control.database2;

import java.util.concurrent.Callable;

import org.apache.thrift.TServiceClient;

import rx.Observable;

/**
 * 以Observable给出请求所对应的客户端
 */
public final class RpcClient {

    private RpcClient() {
    }

    public static <C extends TServiceClient> Observable<C> execute(final RpcRequest<C> request) {
        return Observable.fromCallable(new Callable<C>() {
            @Override
            public C call() throws Exception {
                return request.build();
            }
        });
    }

    /** 同execute */
    public static <C extends TServiceClient> Observable<C> connect(RpcRequest<C> request) {
        return execute(request);
    }

    /** 同execute */
    public static <C extends TServiceClient> Observable<C> getClient(RpcRequest<C> request) {
        return execute(request);
    }

    /** 同execute(new RpcRequest(path)): 客户端的类型由path决定 */
    public static Observable request(String path) {
        return execute(new RpcRequest(path));
    }
}
