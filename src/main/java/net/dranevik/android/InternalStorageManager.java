/*
 * Copies a certificate bundle shipped in the app's assets into the app's internal files directory
 * when an instance is created, replacing any earlier copy. The bytes stream through a
 * Sentry-instrumented output stream, and copy failures are logged rather than thrown.
 */
package net.dranevik.android;

import io.sentry.instrumentation.file.SentryFileOutputStream;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import strings.TextJoiner;

class InternalStorageManager {
    private android.content.Context context_;

    private static final String STR_CURL_CA_BUNDLE_CRT_FILE_NAME = "curl-ca-bundle.crt";

    public InternalStorageManager(android.content.Context context) {
        context_ = context;
        // Because the copy runs in the constructor, the file is rewritten every time an instance
        // is created.
        saveFileFromAssets(STR_CURL_CA_BUNDLE_CRT_FILE_NAME);
    }

    private void saveFileFromAssets(String fileName) {
        String fullPath = TextJoiner.join(
                context_.getFilesDir().getAbsolutePath(),
                "/",
                fileName
        );

        File f = new File(fullPath);
        if (f.exists()) {
            // Any existing copy is removed first, so the new file is written from scratch.
            f.delete();
        }

        android.content.res.AssetManager am = context_.getAssets();
        try (InputStream input = am.open(fileName)) {
            f.createNewFile();
            try (FileOutputStream fos = new FileOutputStream(fullPath);
                 FileOutputStream output = SentryFileOutputStream.Factory.create(fos,
                    fullPath != null ? new File(fullPath) : null, false)) {
            byte[] buffer = new byte[1024];
            int read;
            // read returns -1 at end of stream. Only the bytes actually read are written, so a
            // last chunk shorter than 1024 bytes is not padded.
            while ((read = input.read(buffer)) != -1) {
                output.write(buffer, 0, read);
            }
            input.close();
            output.flush();
            output.close();
            }
            Logger.d("File was successfully copied to: "
                    + fullPath);
        } catch (Exception e) {
            Logger.e("Can't copy file: " + fileName
                    + " to internal storage. Error: "
                    + e.getMessage());
        }
    }
}
