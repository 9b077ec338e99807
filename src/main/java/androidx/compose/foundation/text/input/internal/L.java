package androidx.compose.foundation.text.input.internal;

import android.adservices.measurement.WebSourceParams;
import android.net.Uri;

public final class L {
    public static WebSourceParams.Builder a(Uri uri) {
        // Starts a builder for the given HTTPS registration URI with nothing else set.
        return new WebSourceParams.Builder(uri);
    }
}
