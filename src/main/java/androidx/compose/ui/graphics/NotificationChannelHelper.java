/*
 * Wraps small platform calls: reading the upper bound of a color space's first component, creating
 * a notification channel, and registering a broadcast receiver with an explicit flag.
 */
package androidx.compose.ui.graphics;

import android.app.NotificationChannel;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.ColorSpace;

public final class NotificationChannelHelper {
    public static float getMaxValue(ColorSpace colorSpace) {
        return colorSpace.getMaxValue(0);
    }

    public static NotificationChannel createNotificationChannel(int importance, String channelId, String channelName) {
        // The parameters arrive importance first, but the platform constructor takes the id, then
        // the name, then the importance, so they are reordered here.
        return new NotificationChannel(channelId, channelName, importance);
    }

    public static void registerExportedReceiver(Context context, BroadcastReceiver broadcastReceiver, IntentFilter intentFilter) {
        // Flag 4 is Context.RECEIVER_NOT_EXPORTED.
        context.registerReceiver(broadcastReceiver, intentFilter, 4);
    }
}
