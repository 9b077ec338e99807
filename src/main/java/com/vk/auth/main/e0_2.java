package com.vk.auth.main;

import android.app.Activity;

/**
 * Holds the activity in which androidx.media3.exoplayer.L starts a completed task's PendingIntent
 * for a result; nothing creates one.
 */
public final class e0_2 {
    public final Activity a;

    public e0_2(Activity activity) {
        this.a = activity;
    }
}
