/*
 * Provides two platform helpers. One starts an audio focus request builder with the transient
 * may-duck gain, and the other turns on a notification channel's badge.
 */
package androidx.compose.ui.graphics;

import android.app.NotificationChannel;
import android.media.AudioFocusRequest;

public final class AudioFocusHelper {
    public static AudioFocusRequest.Builder initializeAudioFocusRequest() {
        // 3 is AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK.
        return new AudioFocusRequest.Builder(3);
    }

    public static void configureAudioFlags(NotificationChannel channel) {
        channel.setShowBadge(true);
    }
}
