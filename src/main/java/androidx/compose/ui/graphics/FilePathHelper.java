/*
 * Joins path elements into a Path with the default file system, and clears the out config of
 * bitmap decode options.
 */
package androidx.compose.ui.graphics;

import android.graphics.BitmapFactory;

import java.nio.file.Paths;

public final class FilePathHelper {
    public static java.nio.file.Path buildFilePath(String[] more) {
        return Paths.get("", more);
    }

    public static void configureOutConfig(BitmapFactory.Options options) {
        options.outConfig = null;
    }
}
