package exif;

import java.io.IOException;
import java.io.InputStream;

/**
 * The EXIF tags that ExifBitmapDecoder reads, through androidx's ExifInterface.
 */
public final class ExifInterface {
    private final androidx.exifinterface.media.ExifInterface exif;

    public ExifInterface(InputStream inputStream) throws IOException {
        exif = new androidx.exifinterface.media.ExifInterface(inputStream);
    }

    /** The orientation tag, or 0 when it is missing. */
    public int getOrientation() {
        return exif.getAttributeInt(androidx.exifinterface.media.ExifInterface.TAG_ORIENTATION,
                androidx.exifinterface.media.ExifInterface.ORIENTATION_UNDEFINED);
    }
}
