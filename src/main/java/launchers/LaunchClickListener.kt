package launchers

import android.view.View
import games.my.cloud.feature_game_open.adapters.GameLauncher
import games.my.cloud.feature_game_open.game_card.CallToActionDialog
import games.my.cloud.feature_game_open.game_card.GameCardFragment

/**
 * The game card's play button once the game's [launches] are known: a click offers them in the
 * launcher dialog, as the card's own play button does with several launchers. [kind] is the
 * callers' selector; they pass only 2.
 */
internal class LaunchClickListener(
    private val fragment: GameCardFragment,
    private val kind: Int,
    private val launches: List<*>
) : View.OnClickListener {
    override fun onClick(v: View?) {
        @Suppress("UNCHECKED_CAST")
        CallToActionDialog.newInstance(launches as List<GameLauncher>).show(fragment.childFragmentManager, "barName")
    }
}
