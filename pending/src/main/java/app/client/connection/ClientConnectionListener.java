/*
 * Receives connection callbacks for the local side of a BridgeProvider and writes their outcome
 * into its shared state. Every callback holds the provider's lock for its whole body, so it never
 * interleaves with the remote-side listener that uses the same lock and fields. Connects and
 * failures store localResult and then call updateConnectionState. Suspensions go through the
 * propagatingSuspension flag, which both listeners share, so a suspension is forwarded at most
 * once before it is handled.
 */
package app.client.connection;

import android.os.Bundle;

import result.ConnectionStatus;

public final class ClientConnectionListener implements ConnectionCallback {
    public final BridgeProvider client;

    public ClientConnectionListener(BridgeProvider client) {
        this.client = client;
    }

    @Override
    public final void onConnectionSuspended(int i) {
        BridgeProvider bridgeProvider = this.client;
        bridgeProvider.lock.lock();
        try {
            // A set flag means this suspension was already forwarded once, so it is handled here.
            // With no remote result yet, or a failed one, there is no connected side to forward it
            // to.
            boolean propagating = bridgeProvider.propagatingSuspension;
            ConnectionStatus remoteResult = bridgeProvider.remoteResult;
            // While the other side is connected, the suspension is handed over to it first
            if (propagating || remoteResult == null || !remoteResult.isSuccess()) {
                bridgeProvider.propagatingSuspension = false;
                BridgeProvider.handleSuspended(bridgeProvider, i);
            } else {
                bridgeProvider.propagatingSuspension = true;
                bridgeProvider.remoteClient.onConnectionSuspended(i);
            }
        } finally {
            bridgeProvider.lock.unlock();
        }
    }

    @Override
    public final void onConnected(Bundle bundle) {
        BridgeProvider bridgeProvider = this.client;
        bridgeProvider.lock.lock();
        try {
            Bundle bundle2 = bridgeProvider.connectionHint;
            // The first hint bundle is kept as given, and later non-null bundles are merged into
            // it, so {a=1} followed by {a=2,b=3} leaves the hint as {a=2,b=3}. A null bundle
            // changes nothing.
            if (bundle2 == null) {
                bridgeProvider.connectionHint = bundle;
            } else if (bundle != null) {
                bundle2.putAll(bundle);
            }
            bridgeProvider.localResult = ConnectionStatus.SUCCESS;
            BridgeProvider.updateConnectionState(bridgeProvider);
        } finally {
            bridgeProvider.lock.unlock();
        }
    }

    @Override
    public final void onConnectionFailed(ConnectionStatus result) {
        BridgeProvider bridgeProvider = this.client;
        bridgeProvider.lock.lock();
        try {
            bridgeProvider.localResult = result;
            BridgeProvider.updateConnectionState(bridgeProvider);
        } finally {
            bridgeProvider.lock.unlock();
        }
    }
}
