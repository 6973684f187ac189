/*
 * Base for one call: a subclass runs request against a client and gets the outcome in onResponse
 * or onFailure, under its tag.
 */
package com.cyvofen.dict.control.database2;

/**
 * 异步的RPC过程: request在工作线程上执行, 结果交给onResponse或onFailure
 */
public abstract class AsyncRequest<Client, Result> {
    protected final String tag;
    /**
     * volatile, so a cancel made on one thread is seen by any other thread that reads the flag.
     */
    protected volatile boolean cancelled;

    public AsyncRequest(String tag) {
        this.tag = tag;
    }

    protected abstract Result request(Client client) throws Exception;

    protected abstract void onResponse(Result result);

    protected abstract void onFailure(Exception e);

    public void cancel() {
        cancelled = true;
    }
}
