/*
 * Reads the multi-account entry point Parcelable stored under a fixed Bundle key; if the key is
 * absent, the result is null.
 */
package com.vk.auth.multiaccount;

import android.os.Bundle;

import com.vk.superapp.multiaccount.api.MultiAccountEntryPoint;

public final class MultiaccountBundleUtils {
    public static Object getEntryPoint(Bundle bundle) {
        return bundle.getParcelable("multiaccount_entry_point_key", MultiAccountEntryPoint.class);
    }
}
