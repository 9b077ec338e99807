package androidx.compose.foundation.text.input.internal;

import android.adservices.measurement.WebSourceParams;

public final class L {
    public static WebSourceParams.Builder a() {
        // Starts a builder with no registration URI and nothing else set.
        return new WebSourceParams.Builder(null);
    }
}
