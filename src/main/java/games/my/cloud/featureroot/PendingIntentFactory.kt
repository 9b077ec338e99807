/*
 * Implements QueueIntentProvider by building PendingIntents for the game queue. createPlayIntent
 * opens the player activity on the given URL, with RootActivity beneath it in a synthetic back
 * stack. createGameIntent deep-links to the game screen of the app navigation graph, passing the
 * game id.
 */
package games.my.cloud.featureroot

import android.app.PendingIntent
import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.os.bundleOf
import androidx.navigation.NavDeepLinkBuilder
import games.my.cloud.feature_game_open.queue.QueueIntentProvider
import games.my.cloud.feature_player.PlayKeyCloudActivity

class PendingIntentFactory(private val context: Context) : QueueIntentProvider {
    override fun createPlayIntent(url: String): PendingIntent {
        val operationIntent = Intent(context, PlayKeyCloudActivity::class.java).apply {
            data = Uri.parse(url)
        }
        val homeIntent = Intent(context, RootActivity::class.java)

        // The task stack is RootActivity's declared parents, then RootActivity, then the player,
        // so Back from the player lands on RootActivity. Request code 0 with FLAG_UPDATE_CURRENT
        // makes a matching existing PendingIntent get updated rather than duplicated.
        return TaskStackBuilder.create(context).addParentStack(RootActivity::class.java)
            .addNextIntent(homeIntent).addNextIntent(operationIntent)
            .getPendingIntent(0, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
    }

    override fun createGameIntent(gameId: Int): PendingIntent {
        // The "gameId" key must match the argument name that gameFragment declares in
        // app_nav_graph, or the destination will not receive it.
        val navController = NavDeepLinkBuilder(context)
            .setGraph(R.navigation.app_nav_graph)
            .setDestination(R.id.gameFragment)
            .setArguments(bundleOf(Pair("gameId", gameId)))
        return navController.createPendingIntent()
    }

}
