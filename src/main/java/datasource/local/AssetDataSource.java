/*
 * Reads an app asset as a byte stream for media loading. open maps the URI path to an asset name,
 * skips to the requested position and works out how many bytes may be read. read hands out bytes
 * until that count reaches zero, and close releases the stream. Listener events from
 * BaseDataSource bracket this cycle: initializing, then started on open, bytes transferred on each
 * read, and ended on close only if open succeeded. Failures surface as AssetDataSourceException
 * carrying a numeric code.
 */
package datasource.local;

import android.content.Context;
import android.content.res.AssetManager;
import android.net.Uri;

import androidx.media3.datasource.DataSpec;

import androidx.media3.common.util.Util;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public final class AssetDataSource extends BaseDataSource {
    public final AssetManager assets;

    public Uri uri;
    public InputStream inputStream;
    /**
     * Counts the bytes still allowed to be read, or -1 when the length is unknown. Once it reaches
     * 0, read reports end of input.
     */
    public long bytesRemaining;
    public boolean opened;

    public AssetDataSource(Context context) {
        super(/* isNetwork= */ false);
        this.assets = context.getAssets();
    }

    @Override
    public long open(DataSpec dataSpec) throws AssetDataSourceException {
        try {
            Uri uri = dataSpec.uri;
            long skipped = dataSpec.position;

            this.uri = uri;
            String assetPath = uri.getPath();
            assetPath.getClass();
            // A path such as /android_asset/a/b.mp3 becomes a/b.mp3 because the first 15
            // characters are dropped. Any other leading slash is removed, so the name is relative
            // to the asset root.
            if (assetPath.startsWith("/android_asset/")) {
                assetPath = assetPath.substring(15);
            } else if (assetPath.startsWith("/")) {
                assetPath = assetPath.substring(1);
            }
            transferInitializing(dataSpec);
            inputStream = assets.open(assetPath, AssetManager.ACCESS_RANDOM);

            // skip can stop short. If fewer than position bytes were skipped, the start lies past
            // the asset's end, and open fails with code 2008.
            if (inputStream.skip(skipped) < skipped) {
                throw new AssetDataSourceException(null, 2008);
            }
            long bytesToRead = dataSpec.length;
            if (bytesToRead != -1L) {
                bytesRemaining = bytesToRead;
            } else {
                bytesRemaining = inputStream.available();
                // An available() result of Integer.MAX_VALUE is treated as an unknown length and
                // stored as -1.
                if (bytesRemaining == Integer.MAX_VALUE) {
                    bytesRemaining = -1L;
                }
            }
            opened = true;
            transferStarted(dataSpec);
            return bytesRemaining;
        } catch (AssetDataSourceException e) {
            throw e;
        } catch (IOException e) {
            throw new AssetDataSourceException(
                    e, e instanceof FileNotFoundException ? 2005 : 2000);
        }
    }

    @Override
    public int read(byte[] buffer, int offset, int readLength) throws AssetDataSourceException {
        if (readLength == 0) {
            return 0;
        } else if (bytesRemaining == 0) {
            return -1;
        }

        int bytesRead;
        try {
            // When the remainder is known, the read is capped. For example, 100 bytes left with
            // readLength 4096 gives 100. The int cast cannot overflow because the minimum never
            // exceeds readLength.
            int bytesToRead = bytesRemaining == -1L ? readLength : (int) Math.min(bytesRemaining, readLength);
            int sdkInt = Util.SDK_INT;
            bytesRead = inputStream.read(buffer, offset, bytesToRead);
        } catch (IOException e) {
            throw new AssetDataSourceException(e, 2000);
        }
        // End of stream returns -1 without notifying listeners or changing bytesRemaining.
        if (bytesRead == -1) {
            return -1;
        }
        if (bytesRemaining != -1L) {
            bytesRemaining -= bytesRead;
        }
        bytesTransferred(bytesRead);
        return bytesRead;
    }

    @Override
    public Uri getUri() {
        return uri;
    }

    @Override
    public void close() throws AssetDataSourceException {
        uri = null;
        try {
            if (inputStream != null) {
                inputStream.close();
            }
        } catch (IOException e) {
            throw new AssetDataSourceException(e, 2000);
        } finally {
            // The stream is cleared and listeners are notified in finally, so a failed close still
            // leaves the source ready to reopen. The opened flag makes sure transferEnded fires
            // once per successful open.
            inputStream = null;
            if (opened) {
                opened = false;
                transferEnded();
            }
        }
    }

    public static final class AssetDataSourceException extends DataSourceException {
        public AssetDataSourceException(Throwable cause, int reason) {
            super(cause, reason);
        }
    }
}
