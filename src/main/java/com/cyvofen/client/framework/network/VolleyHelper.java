/*
 * Builds the Volley queue lazily under the class lock, then adds each request to it. The queue has
 * no cache, a HurlStack-backed network and two dispatcher threads.
 */
package com.cyvofen.client.framework.network;

import com.android.volley.ExecutorDelivery;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.NoCache;

import java.util.concurrent.Executor;

/**
 * The app's one Volley request queue, started on the first request. Answers are handed over on the
 * network thread: the callers wait on a RequestFuture off the main thread.
 */
public final class VolleyHelper {

    private static RequestQueue queue;

    private VolleyHelper() {
    }

    /**
     * synchronized keeps two first callers from each building and starting a queue.
     */
    public static synchronized void add(Request<?> request) {
        if (queue == null) {
            // With NoCache, every request goes to the network.
            queue = new RequestQueue(new NoCache(), new BasicNetwork(new HurlStack()), 2,
                    new ExecutorDelivery(new Executor() {
                        @Override
                        public void execute(Runnable command) {
                            // Running the command at once, instead of posting it to the main
                            // looper as Volley's default delivery does, is what hands results over
                            // on the network thread.
                            command.run();
                        }
                    }));
            queue.start();
        }
        queue.add(request);
    }
}
