package clicks

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Opens a link the app was handed: an internal link (a play URL from the queue) in the app's own
 * player activity, any other in whatever app views it.
 */
object ClickRouter {
    // Named, not referenced, so this router builds before the player part does.
    private const val PLAYER_ACTIVITY = "games.my.cloud.feature_player.PlayKeyCloudActivity"

    fun openUrl(context: Context, internal: Boolean, url: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        if (internal) intent.setClassName(context, PLAYER_ACTIVITY)
        context.startActivity(intent)
    }
}
