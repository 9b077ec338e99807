/*
 * Turns off debug-key permission on the web source builder and returns the builder it gets back.
 */
package androidx.compose.foundation.text.input.internal;

import android.adservices.measurement.WebSourceParams;

public final class WebSourceParamsDebugKey {
    public static WebSourceParams.Builder a(WebSourceParams.Builder builder) {
        return builder.setDebugKeyAllowed(false);
    }
}
