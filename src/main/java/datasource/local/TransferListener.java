package datasource.local;

import androidx.media3.datasource.DataSpec;

/**
 * Hears of the transfers of a {@link LocalDataSource}: BaseDataSource calls each step in turn.
 */
public interface TransferListener {
    void onTransferInitializing(LocalDataSource source, DataSpec dataSpec, boolean isNetwork);

    void onTransferStart(LocalDataSource source, DataSpec dataSpec, boolean isNetwork);

    void onBytesTransferred(LocalDataSource source, DataSpec dataSpec, boolean isNetwork, int bytesTransferred);

    void onTransferEnd(LocalDataSource source, DataSpec dataSpec, boolean isNetwork);
}
