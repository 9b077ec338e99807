/*
 * Decodes image bytes into a bitmap and turns it upright using the EXIF orientation read from the
 * same bytes. If decoding fails, a ParserException is thrown before any EXIF is read. When the
 * orientation maps to zero degrees, the decoded bitmap itself is returned without a copy.
 */
package datasource.local;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import androidx.media3.common.ParserException;
import exif.ExifInterface;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class ExifBitmapDecoder {
    public static Bitmap decodeBitmapWithRotation(int length, byte[] data) throws IOException {
        // Only the first length bytes are decoded, whereas EXIF parsing reads the whole data
        // array.
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, length, null);
        if (bitmap == null) {
            throw ParserException.createForMalformedDataOfUnknownType("Could not decode image data", new IllegalStateException());
        }

        ExifInterface exifInterface;
        // The EXIF stream is opened with try-with-resources, so it is closed as soon as parsing
        // ends.
        try (InputStream exifInputStream = new ByteArrayInputStream(data)) {
            exifInterface = new ExifInterface(exifInputStream);
        }

        // Maps the EXIF orientation value to a rotation angle.
        int rotationDegrees = 0;
        switch (exifInterface.getOrientation()) {
            // Orientations 4, 5 and 7 take the same angle as 3, 8 and 6 respectively, and only a
            // rotation is applied. For example, orientation 7 yields a 90-degree turn.
            case 3:
            case 4:
                rotationDegrees = 180;
                break;
            case 5:
            case 8:
                rotationDegrees = 270;
                break;
            case 6:
            case 7:
                rotationDegrees = 90;
                break;
            default:
                // No rotation required.
                break;
        }

        if (rotationDegrees != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(rotationDegrees);
            // A 90 or 270 degree turn swaps the dimensions, so 640x480 becomes 480x640. Passing
            // false for the filter flag skips filtering during the transform.
            bitmap =
                    Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
        }
        return bitmap;
    }
}
