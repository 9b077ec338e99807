/*
 * Events a reward view model sends its fragment: ad setup and display, outcome navigation, loader
 * toggling, an intent to launch, a game to play and errors.
 */
package games.my.cloud.feature_game_open.reward

import android.content.Intent
import games.my.cloud.base.ScreenEvent

sealed class RewardEvent : ScreenEvent {
    object InitIronSource : RewardEvent()
    object ShowAd : RewardEvent()
    /**
     * gameId is passed on as the play destination's navigation argument.
     */
    data class PlayGame(val gameId: Int) : RewardEvent()
    object GoToSuccess : RewardEvent()
    object GoToFail : RewardEvent()
    object GoToNoReward : RewardEvent()
    object GoToNoAds : RewardEvent()
    object GoToNoAccess : RewardEvent()
    object ShowLoader : RewardEvent()
    object HideLoader : RewardEvent()
    data class ShowIntent(val intent: Intent) : RewardEvent()
    data class Error(val throwable: Throwable) : RewardEvent()
}
