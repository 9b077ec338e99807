/*
 * Holds a ResponseTransformer only through a weak reference, so this node does not keep it alive.
 * reset calls reconnect on it while it still exists and does nothing once it has been collected.
 */
package app.client.connection;

import app.graph.AbstractGraphNode;

import java.lang.ref.WeakReference;

public final class WeakClientCallback extends AbstractGraphNode {
    public final WeakReference listenerRef;

    public WeakClientCallback(ResponseTransformer responseTransformer) {
        super(3);
        this.listenerRef = new WeakReference<>(responseTransformer);
    }

    @Override
    public final void reset() {
        ResponseTransformer responseTransformer = (ResponseTransformer) this.listenerRef.get();
        if (responseTransformer != null) {
            ResponseTransformer.reconnect(responseTransformer);
        }
    }
}
