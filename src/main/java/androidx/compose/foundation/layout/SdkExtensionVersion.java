/*
 * Returns the SDK extension version for API level 30, Android R.
 */
package androidx.compose.foundation.layout;

import android.os.ext.SdkExtensions;

public final class SdkExtensionVersion {
    public static int a() {
        return SdkExtensions.getExtensionVersion(30);
    }
}
