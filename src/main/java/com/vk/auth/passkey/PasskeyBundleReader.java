/*
 * Static readers that fetch parcelables from a Bundle under the fixed keys passkey_check_info and
 * bundle_passkey_web_auth_data; an absent key yields null.
 */
package com.vk.auth.passkey;

import android.os.Bundle;

public final class PasskeyBundleReader {

    public static PasskeyCheckInfo getPasskeyCheckInfo(Bundle bundle) {
        return bundle.getParcelable("passkey_check_info", PasskeyCheckInfo.class);
    }

    public static Object getPasskeyWebAuthData(Bundle bundle) {
        return bundle.getParcelable("bundle_passkey_web_auth_data", PasskeyCheckInfo.class);
    }
}
