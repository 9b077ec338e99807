package external

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Hands [url] to whatever app takes it, as a new task when [newTask] is set (e.g. the player's
 * "playkey:" links).
 */
fun openDeeplink(context: Context, newTask: Boolean, url: String) {
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
    if (newTask) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    context.startActivity(intent)
}
