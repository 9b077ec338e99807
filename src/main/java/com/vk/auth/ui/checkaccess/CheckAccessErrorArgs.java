/*
 * Reads the CloseWithError parcelable under "close_with_error" as an Object; a missing key gives
 * null.
 */
package com.vk.auth.ui.checkaccess;

import android.os.Bundle;

public final class CheckAccessErrorArgs {
    public static Object getCloseWithError(Bundle bundle) {
        return bundle.getParcelable("close_with_error", CheckAccessBottomSheetFragment.CloseWithError.class);
    }
}
