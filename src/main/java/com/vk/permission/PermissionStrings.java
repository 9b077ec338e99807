package com.vk.permission;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;


public final class PermissionStrings {
    /**
     * Maps Android permission names to string resource ids. The map is built once in the static
     * initializer.
     */
    public static final Map<String, Integer> permissionStringIds;

    static {
        // Related permissions share one resource id. This covers both storage permissions, all
        // three location-related permissions, and the contacts, calendar and call log pairs.
        // Permissions not listed here have no entry.
        permissionStringIds = MapsKt.mapOf(new Pair[]{new Pair<>("android.permission.CAMERA", 0x7F1506E4), new Pair<>("android.permission.RECORD_AUDIO", 0x7F1506EA), new Pair<>("android.permission.READ_EXTERNAL_STORAGE", 0x7F1506E7), new Pair<>("android.permission.WRITE_EXTERNAL_STORAGE", 0x7F1506E7), new Pair<>("android.permission.READ_MEDIA_VIDEO", 0x7F1506F2), new Pair<>("android.permission.READ_MEDIA_IMAGES", 0x7F1506EE), new Pair<>("android.permission.ACCESS_MEDIA_LOCATION", 0x7F1506E8), new Pair<>("android.permission.ACCESS_COARSE_LOCATION", 0x7F1506E8), new Pair<>("android.permission.ACCESS_FINE_LOCATION", 0x7F1506E8), new Pair<>("android.permission.READ_CONTACTS", 0x7F1506E5), new Pair<>("android.permission.WRITE_CONTACTS", 0x7F1506E5), new Pair<>("android.permission.WRITE_CALENDAR", 0x7F1506E2), new Pair<>("android.permission.READ_CALENDAR", 0x7F1506E2), new Pair<>("android.permission.READ_CALL_LOG", 0x7F1506E3), new Pair<>("android.permission.WRITE_CALL_LOG", 0x7F1506E3), new Pair<>("android.permission.READ_PHONE_STATE", 0x7F1506F1), new Pair<>("android.permission.ACTIVITY_RECOGNITION", 0x7F1506E0), new Pair<>("android.permission.POST_NOTIFICATIONS", 0x7F1506EC), new Pair<>("android.permission.BLUETOOTH_CONNECT", 0x7F1506E1)});
    }
}
