package com.vk.auth.main;

import android.app.Activity;

/**
 * Holds the activity in which androidx.media3.exoplayer.L starts a completed task's PendingIntent
 * for a result. Written from that caller, with the one member it reads; nothing creates one yet.
 */
public final class ResultActivityHolder {
    public final Activity activity;

    public ResultActivityHolder(Activity activity) {
        this.activity = activity;
    }
}
