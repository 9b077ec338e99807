/*
 * Reads bytes from a content-resolver URI for media loading. open resolves an asset file
 * descriptor, positions a file stream at the requested offset and works out how many bytes may be
 * read. read serves bytes from that stream until the count runs out, and close releases both the
 * stream and the descriptor. Listener events from BaseDataSource surround the cycle, and failures
 * become ContentDataSourceException with a numeric code.
 */
package datasource.local;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.media3.datasource.DataSpec;

import androidx.media3.common.util.Util;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.channels.FileChannel;

public final class ContentDataSource extends BaseDataSource {
    public final ContentResolver contentResolver;

    public Uri uri;
    public AssetFileDescriptor descriptor;
    public FileInputStream fileStream;
    /**
     * Bytes still readable, or -1 when unknown; reaching 0 makes read return end of input.
     */
    public long bytesRemaining;
    public boolean opened;

    public ContentDataSource(Context context) {
        super(/* isNetwork= */ false);
        this.contentResolver = context.getContentResolver();
    }

    @Override
    public long open(DataSpec dataSpec) throws ContentDataSourceException {
        try {
            Uri uri = dataSpec.uri.normalizeScheme();
            this.uri = uri;
            transferInitializing(dataSpec);
            // The scheme is compared after normalizeScheme lower-cases it, so a URI written with
            // an upper-case CONTENT scheme still takes the typed branch.
            boolean contentMetadataInQueryParams = "content".equals(uri.getScheme());
            if (contentMetadataInQueryParams) {
                Bundle queryArgs = new Bundle();
                // Asks the provider for the media in its original format instead of a transcoded
                // one, and accepts any MIME type.
                queryArgs.putBoolean(MediaStore.EXTRA_ACCEPT_ORIGINAL_MEDIA_FORMAT, true);
                descriptor = contentResolver.openTypedAssetFileDescriptor(uri, /* mimeType= */ "*/*", queryArgs);
            } else {
                descriptor = contentResolver.openAssetFileDescriptor(uri, "r");
            }
            // A provider may return null instead of throwing. That case is reported as code 2000,
            // with the URI included in the message.
            if (descriptor == null) {
                throw new ContentDataSourceException(
                        new IOException("Could not open file descriptor for: " + uri),
                        2000);
            }
            long dataLength = descriptor.getLength();

            // The plain stream on the descriptor is wrapped by Sentry's file instrumentation
            // factory, and all later skips and reads go through that wrapper.
            FileInputStream fileStream = io.sentry.instrumentation.file.SentryFileInputStream.Factory.create(new FileInputStream(descriptor.getFileDescriptor()), descriptor.getFileDescriptor());

            this.fileStream = fileStream;

            long offset = dataSpec.position;
            // When the length is known, a position past the end fails before any skipping. For
            // example, position 500 on a 400-byte descriptor gives code 2008.
            if (dataLength != -1L && offset > dataLength) {
                throw new ContentDataSourceException(null, 2008);
            }

            // The descriptor can begin partway into the underlying file, so the skip covers its
            // start offset plus the position, and the start offset is then subtracted again. For
            // example, start offset 1000 and position 200 skip 1200 bytes and expect 200.
            long skipped = fileStream.skip(descriptor.getStartOffset() + offset) - descriptor.getStartOffset();
            if (skipped != offset) {
                throw new ContentDataSourceException(null, 2008);
            }
            if (dataLength == -1L) {
                // When the length is unknown, the remainder comes from the channel: its size minus
                // its current position. A channel that reports size 0 gives -1, meaning unknown.
                FileChannel channel = fileStream.getChannel();
                long channelSize = channel.size();
                if (channelSize == 0) {
                    bytesRemaining = -1L;
                } else {
                    bytesRemaining = channelSize - channel.position();
                    if (bytesRemaining < 0) {
                        throw new ContentDataSourceException(null, 2008);
                    }
                }
            } else {
                // With a known length, the remainder is the length minus the bytes skipped. For
                // example, 400 - 200 leaves 200. A negative result fails with code 2008.
                bytesRemaining = dataLength - skipped;
                if (bytesRemaining < 0) {
                    throw new ContentDataSourceException(null, 2008);
                }
            }
        } catch (ContentDataSourceException e) {
            throw e;
        } catch (IOException e) {
            throw new ContentDataSourceException(
                    e,
                    e instanceof FileNotFoundException
                            ? 2005
                            : 2000);
        }

        // A requested length narrows the remainder. With 200 bytes available and a length of 50,
        // 50 remain. When the remainder is unknown (-1), the requested length is used as it is.
        long bytesToRead = dataSpec.length;
        if (bytesToRead != -1L) {
            bytesRemaining =
                    bytesRemaining == -1L ? bytesToRead : Math.min(bytesRemaining, bytesToRead);
        }
        opened = true;
        transferStarted(dataSpec);

        // Returns the requested length whenever one was given. Otherwise it returns the computed
        // remainder, which can be -1.
        return bytesToRead != -1L ? bytesToRead : bytesRemaining;
    }

    @Override
    public int read(byte[] buffer, int offset, int readLength) throws ContentDataSourceException {
        if (readLength == 0) {
            return 0;
        } else if (bytesRemaining == 0) {
            return -1;
        }

        int bytesRead;
        try {
            // Caps the read at the remaining count when it is known. The int cast is safe because
            // the minimum never exceeds readLength.
            int bytesToRead =
                    bytesRemaining == -1L ? readLength : (int) Math.min(bytesRemaining, readLength);
            int sdkInt = Util.SDK_INT;
            bytesRead = fileStream.read(buffer, offset, bytesToRead);
        } catch (IOException e) {
            throw new ContentDataSourceException(e, 2000);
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
    public void close() throws ContentDataSourceException {
        uri = null;
        try {
            if (fileStream != null) {
                fileStream.close();
            }
        } catch (IOException e) {
            throw new ContentDataSourceException(e, 2000);
        } finally {

            // Nested finally blocks make sure the descriptor is closed and transferEnded fires
            // even when closing the stream throws. If both closes fail, the descriptor's exception
            // replaces the stream's.
            fileStream = null;
            try {
                if (descriptor != null) {
                    descriptor.close();
                }
            } catch (IOException e) {
                throw new ContentDataSourceException(e, 2000);
            } finally {
                descriptor = null;
                if (opened) {
                    opened = false;
                    transferEnded();
                }
            }
        }
    }

    public static final class ContentDataSourceException extends DataSourceException {
        public ContentDataSourceException(Throwable cause, int reason) {
            super(cause, reason);
        }
    }
}
