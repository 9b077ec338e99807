package com.vk.auth.main;

import android.app.Activity;

/**
 * Holds the activity in which androidx.media3.exoplayer.L starts a completed task's PendingIntent
 * for a result; nothing creates one.
 */
public final class ResultActivityHolder {
    public final Activity activity;

    public ResultActivityHolder(Activity activity) {
        this.activity = activity;
    }
}
