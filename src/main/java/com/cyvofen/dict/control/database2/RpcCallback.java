/*
 * Adapts AsyncRequest so the request and its callbacks receive a caller context that is held only
 * through a weak reference. Each step re-reads the reference. Once the context is collected or the
 * request is cancelled, doRequest is skipped and result and error callbacks are dropped.
 * Subclasses implement doRequest, onResult and onError, which receive the context.
 */
package com.cyvofen.dict.control.database2;

import java.lang.ref.WeakReference;

import org.apache.thrift.TServiceClient;

/**
 * 可接受一个Context的RPC过程, C - the context
 */
public abstract class RpcCallback<C, Client extends TServiceClient, Result> extends AsyncRequest<Client, Result> {
    /**
     * Weak, so a pending request does not by itself keep the context reachable.
     */
    private WeakReference<C> contextRef;

    public RpcCallback(String tag, C context) {
        super(tag);
        contextRef = new WeakReference<>(context);
    }

    @Override
    protected final Result request(Client client) throws Exception {
        final C context = contextRef.get();
        if (context == null) {
            // A missing context yields a null result without using the client.
            return null;
        }

        return doRequest(context, client);
    }

    @Override
    protected final void onResponse(Result result) {
        final C context = contextRef.get();
        if (context != null) {
            onResult(context, result);
        }
    }

    @Override
    protected final void onFailure(Exception e) {
        final C context = contextRef.get();
        if (context != null) {
            onError(context, e);
        }
    }

    @Override
    public void cancel() {
        super.cancel();
        // Clearing the reference makes any later request, response or failure see a null context
        // and do nothing.
        contextRef.clear();
    }

    /**
     * Do the remote request
     *
     * @param context the context provided as reference
     * @param client the rpc client
     * @return response
     * @throws Exception throw exception when failed
     */
    protected abstract Result doRequest(C context, Client client) throws Exception;

    /**
     * Call back on success
     *
     * @param context the context
     * @param result the result
     */
    protected abstract void onResult(C context, Result result);

    /**
     * Call back on failure
     *
     * @param context the context
     * @param exception the exception occurred
     */
    protected abstract void onError(C context, Exception exception);
}
