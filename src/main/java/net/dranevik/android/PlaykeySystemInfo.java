package net.dranevik.android;

import android.content.Context;

/** The device facts the native client reads; the player creates it with the application context. */
public class PlaykeySystemInfo {
	private final Context context_;

	public PlaykeySystemInfo(Context context) {
		context_ = context;
	}
}
