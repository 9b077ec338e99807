/*
 * Reads the CheckAccessStructure parcelable under "structure" as an Object; a missing key gives
 * null.
 */
package com.vk.auth.ui.checkaccess;

import android.os.Bundle;

public final class CheckAccessStructureArgs {
    public static Object getStructure(Bundle bundle) {
        return bundle.getParcelable("structure", CheckAccessStructure.class);
    }
}
