/*
 * Provides shared listener bookkeeping for the local data sources. Subclasses call
 * transferInitializing, transferStarted, bytesTransferred and transferEnded around their open,
 * read and close. Each call is passed to every registered TransferListener together with the
 * isNetwork flag fixed at construction. The current DataSpec is stored on start and cleared on
 * end, so byte and end events carry the spec that started the transfer.
 */
package datasource.local;

import androidx.media3.datasource.DataSpec;

import androidx.media3.common.util.Util;

import java.util.ArrayList;

public abstract class BaseDataSource implements LocalDataSource {
    public final ArrayList<TransferListener> listeners;
    public final boolean isNetwork;

    public int listenerCount;
    public DataSpec dataSpec;

    public BaseDataSource(boolean isNetwork) {
        this.isNetwork = isNetwork;
        this.listeners = new ArrayList<>(1);
    }

    @Override
    public final void addTransferListener(TransferListener transferListener) {
        transferListener.getClass();
        // A listener that is already registered is not added again, so it is notified once per
        // event. listenerCount grows only alongside the list and bounds every notification loop.
        if (!listeners.contains(transferListener)) {
            listeners.add(transferListener);
            listenerCount++;
        }
    }

    public final void bytesTransferred(int bytesTransferred) {
        DataSpec dataSpec = this.dataSpec;
        int i = Util.SDK_INT;
        for (int listenerIndex = 0; listenerIndex < listenerCount; listenerIndex++) {
            listeners.get(listenerIndex).onBytesTransferred(this, dataSpec, isNetwork, bytesTransferred);
        }
    }

    public final void transferEnded() {
        DataSpec dataSpec = this.dataSpec;
        int i = Util.SDK_INT;
        for (int listenerIndex = 0; listenerIndex < listenerCount; listenerIndex++) {
            listeners.get(listenerIndex).onTransferEnd(this, dataSpec, isNetwork);
        }
        this.dataSpec = null;
    }

    /**
     * The spec is not stored here; only transferStarted records it. That way, a failure between
     * the two calls never leaves a spec for transferEnded to report.
     */
    public final void transferInitializing(DataSpec dataSpec) {
        for (int listenerIndex = 0; listenerIndex < listenerCount; listenerIndex++) {
            listeners.get(listenerIndex).onTransferInitializing(this, dataSpec, isNetwork);
        }
    }

    public final void transferStarted(DataSpec dataSpec) {
        this.dataSpec = dataSpec;
        for (int i = 0; i < listenerCount; i++) {
            listeners.get(i).onTransferStart(this, dataSpec, isNetwork);
        }
    }
}
