// Stand-in for the streaming engine's session helper (outside code, not here): quitting the
// session ends the player activity.
package net.dranevik.android;

import android.app.Activity;

public class PlaykeyHelper {
	private final Activity activity;

	public PlaykeyHelper(Activity activity) {
		this.activity = activity;
	}

	public void sendQuit() {
		activity.finish();
	}
}
