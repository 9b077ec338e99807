/*
 * The contract the local sources implement: register transfer listeners, open a DataSpec to learn
 * the readable length, read through the inherited DataReader method, then close.
 * getResponseHeaders defaults to an empty map for sources that have no headers, and Factory
 * creates new sources on demand.
 */
package datasource.local;

import android.net.Uri;

import androidx.media3.datasource.DataSpec;

import androidx.media3.common.DataReader;
import androidx.media3.common.ParserException;
import androidx.media3.datasource.FileDataSource;
import androidx.media3.datasource.HttpDataSource.HttpDataSourceException;
import androidx.media3.datasource.UdpDataSource;

import java.io.UnsupportedEncodingException;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public interface LocalDataSource extends DataReader {

    void addTransferListener(TransferListener transferListener);

    /**
     * The asset and content sources return the readable byte count here, or -1 when it is unknown.
     */
    long open(DataSpec dataSpec) throws ParserException, DataSourceException, UnsupportedEncodingException;

    default Map<String, List<String>> getResponseHeaders() {
        return Collections.emptyMap();
    }

    Uri getUri();

    /**
     * close is declared to throw any of the listed source-specific exceptions, so callers holding
     * only this interface must handle each of them.
     */
    void close() throws AssetDataSource.AssetDataSourceException, ContentDataSource.ContentDataSourceException,
            FileDataSource.FileDataSourceException, HttpDataSourceException, UdpDataSource.UdpDataSourceException;

    interface Factory {

        LocalDataSource createDataSource();
    }
}
