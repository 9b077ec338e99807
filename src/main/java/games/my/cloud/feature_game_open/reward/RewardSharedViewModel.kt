/*
 * Shared view model for the reward-ad screen: each action runs in a coroutine and posts one-time
 * RewardEvent values for the UI to react to, and any error routed to errorHandler becomes
 * GoToFail. Two state flows hold the source game id and whether a rewarded ad is ready. Both are
 * set from outside through setGameId and setRewardAvailable, and read later by playGame and
 * startAd. showAd first checks pending events for this device before it starts the ad path, and
 * showEmailIntent builds a support mail intent for the UI to launch.
 */
package games.my.cloud.feature_game_open.reward

import android.content.Intent
import games.my.cloud.base.BaseViewModel
import games.my.cloud.deviceid.DeviceId
import games.my.cloud.repositories.reward.CheckEventRepo
import games.my.cloud.userrepository.user.UserRepository
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

internal class RewardSharedViewModel(
    private val checkEventRepo: CheckEventRepo,
    private val userRepository: UserRepository,
    private val deviceIdGetter: DeviceId
) :
    BaseViewModel<RewardEvent>() {

    private val rewardAvailable = MutableStateFlow<Boolean>(false)
    /**
     * Holds -1 until setGameId runs; playGame sends whatever value is current, so the id should be
     * set before the user plays.
     */
    private val _fromGameId = MutableStateFlow<Int>(-1)
    val fromGameId = _fromGameId as StateFlow<Int>

    /**
     * Any failure routed here sends the user to the fail screen instead of leaving the loader
     * shown.
     */
    override val errorHandler: (Throwable) -> Unit = {
        _oneTimeEvents.postValue(RewardEvent.GoToFail)
    }

    fun playGame() {
        launchCatching {
            _oneTimeEvents.postValue(RewardEvent.ShowLoader)
            userRepository.loadUser()
            // Fixed 3-second wait after the user reload, before the loader is hidden and hasReward
            // is checked.
            delay(3000L)
            _oneTimeEvents.postValue(RewardEvent.HideLoader)
            if (userRepository.hasReward()) {
                _oneTimeEvents.postValue(RewardEvent.PlayGame(fromGameId.value))
            } else {
                _oneTimeEvents.postValue(RewardEvent.GoToNoReward)
            }
        }
    }

    fun setGameId(id: Int) {
        launchCatching {
            _fromGameId.emit(id)
        }
    }

    fun setRewardAvailable(available: Boolean) {
        launchCatching {
            rewardAvailable.emit(available)
        }
    }

    fun showAd() {
        launchCatching {
            val deviceId = deviceIdGetter.getFirstNotNull()
            checkEventRepo.checkEvent(deviceId).collect { response ->
                // No pending events: go on with the ad flow
                if (response?.events?.isEmpty() == true || response?.events == null) {
                    startAd()
                } else if (response.events.size > 0) {
                    _oneTimeEvents.postValue(RewardEvent.GoToNoAccess)
                }
            }
        }
    }

    var waitsForAction = true

    /**
     * When no ad is ready, the user is reloaded and the UI is asked to initialise the ad SDK.
     * After 5 seconds rewardAvailable is read again, since setRewardAvailable may have flipped it
     * in the meantime; if it is still false, the result is GoToNoAds.
     */
    private suspend fun startAd() {
        if (rewardAvailable.value) {
            _oneTimeEvents.postValue(RewardEvent.ShowAd)
        } else {
            userRepository.loadUser()
            _oneTimeEvents.postValue(RewardEvent.InitIronSource)
            delay(5000L)
            if (!rewardAvailable.value) {
                _oneTimeEvents.postValue(RewardEvent.GoToNoAds)
            } else {
                _oneTimeEvents.postValue(RewardEvent.ShowAd)
            }
        }
    }

    fun showEmailIntent() {
        launchCatching {
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "plain/text"
            intent.putExtra(Intent.EXTRA_EMAIL, arrayOf("support@studio.example"))
            // The profile id goes into the subject so the account can be identified; the body
            // reports that time for watching an ad was not credited.
            val userProfileInfo = userRepository.getUserProfileInfo()
            intent.putExtra(
                Intent.EXTRA_SUBJECT,
                "${userProfileInfo.id} ID. Не начислилось время за просмотр рекламы."
            )
            intent.putExtra(
                Intent.EXTRA_TEXT,
                "Здравствуйте! Мне не начислилось время за просмотр рекламы, ID указан в теме письма."
            )
            _oneTimeEvents.postValue(RewardEvent.ShowIntent(intent))
        }
    }
}
