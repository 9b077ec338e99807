/*
 * Builds a BeginGetCredentialOption from an id, a credential type and a candidate query bundle, in
 * that order.
 */
package androidx.compose.foundation.text.input.internal;

import android.os.Bundle;
import android.service.credentials.BeginGetCredentialOption;

public final class BeginGetCredentialOptionFactory {
    public static BeginGetCredentialOption a(String str, String str2, Bundle bundle) {
        return new BeginGetCredentialOption(str, str2, bundle);
    }
}
