/*
 * Wraps an Activity as a PermissionSource, keeping it in a public final field.
 */
package com.vk.permission;

import android.app.Activity;

public final class ActivityPermissionSource implements PermissionSource {
    public final Activity activity;

    public ActivityPermissionSource(Activity activity) {
        this.activity = activity;
    }
}
