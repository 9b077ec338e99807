/*
 * Runs on the given looper and dispatches two message codes for a ResponseTransformer. Code 1
 * resumes it under its lock only if isResuming reports true, code 2 calls reconnect without taking
 * that lock, and any other code is only logged as a warning.
 */
package app.client.connection;

import android.os.Looper;
import android.os.Message;

import api.request.SuperappBridgeHelper;
import handler.LooperHandler;

import java.util.concurrent.locks.Lock;

public final class ClientHandler extends LooperHandler {
    public final ResponseTransformer client;

    public ClientHandler(ResponseTransformer responseTransformer, Looper looper) {
        super(looper);
        this.client = responseTransformer;
    }

    @Override // android.os.Handler
    public final void handleMessage(Message message) {
        int what = message.what;
        ResponseTransformer responseTransformer = this.client;
        if (what == 1) {
            Lock lock = responseTransformer.lock;
            lock.lock();
            try {
                // The check and the resume share one lock hold, so the state cannot change between
                // them; the finally block still unlocks on the early returns.
                if (responseTransformer.isResuming()) {
                    responseTransformer.resume();
                    return;
                }
                return;
            } finally {
                lock.unlock();
            }
        }
        if (what != 2) {
            SuperappBridgeHelper.logWarn("GoogleApiClientImpl", "Unknown message id: " + what);
        } else {
            ResponseTransformer.reconnect(responseTransformer);
        }
    }
}
