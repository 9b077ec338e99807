/*
 * Maps Android permission names to the string resource ids of their user-facing labels, built once
 * when the class loads. Several permissions share one label: storage read and write, the three
 * location permissions, contacts, calendar, call log. A screen that lists labels for several
 * permissions may therefore get the same label more than once. Map.get returns null for a
 * permission that is not in the map.
 */
package com.vk.permission;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;


public final class PermissionStrings {
    public static final Map<String, Integer> permissionStringIds;

    static {
        // Kotlin mapOf keeps the pair order, so iteration follows this list. Each permission name
        // appears once, so no pair overwrites an earlier one.
        permissionStringIds = MapsKt.mapOf(new Pair[]{new Pair<>("android.permission.CAMERA", R.string.permission_name_camera), new Pair<>("android.permission.RECORD_AUDIO", R.string.permission_name_microphone), new Pair<>("android.permission.READ_EXTERNAL_STORAGE", R.string.permission_name_storage), new Pair<>("android.permission.WRITE_EXTERNAL_STORAGE", R.string.permission_name_storage), new Pair<>("android.permission.READ_MEDIA_VIDEO", R.string.permission_name_videos), new Pair<>("android.permission.READ_MEDIA_IMAGES", R.string.permission_name_photos), new Pair<>("android.permission.ACCESS_MEDIA_LOCATION", R.string.permission_name_location), new Pair<>("android.permission.ACCESS_COARSE_LOCATION", R.string.permission_name_location), new Pair<>("android.permission.ACCESS_FINE_LOCATION", R.string.permission_name_location), new Pair<>("android.permission.READ_CONTACTS", R.string.permission_name_contacts), new Pair<>("android.permission.WRITE_CONTACTS", R.string.permission_name_contacts), new Pair<>("android.permission.WRITE_CALENDAR", R.string.permission_name_calendar), new Pair<>("android.permission.READ_CALENDAR", R.string.permission_name_calendar), new Pair<>("android.permission.READ_CALL_LOG", R.string.permission_name_call_log), new Pair<>("android.permission.WRITE_CALL_LOG", R.string.permission_name_call_log), new Pair<>("android.permission.READ_PHONE_STATE", R.string.permission_name_phone), new Pair<>("android.permission.ACTIVITY_RECOGNITION", R.string.permission_name_activity_recognition), new Pair<>("android.permission.POST_NOTIFICATIONS", R.string.permission_name_notifications), new Pair<>("android.permission.BLUETOOTH_CONNECT", R.string.permission_name_bluetooth)});
    }
}
