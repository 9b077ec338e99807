package datasource.local;

import androidx.media3.datasource.DataSpec;

/**
 * Hears of the transfers of a {@link DataSource2}: BaseDataSource calls each step in turn.
 */
public interface TransferListener {
    void onTransferInitializing(DataSource2 source, DataSpec dataSpec, boolean isNetwork);

    void onTransferStart(DataSource2 source, DataSpec dataSpec, boolean isNetwork);

    void onBytesTransferred(DataSource2 source, DataSpec dataSpec, boolean isNetwork, int bytesTransferred);

    void onTransferEnd(DataSource2 source, DataSpec dataSpec, boolean isNetwork);
}
