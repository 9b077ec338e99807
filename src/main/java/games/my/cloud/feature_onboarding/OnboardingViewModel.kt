/*
 * Drives the onboarding pager. It serves a fixed list of five pages, records the current page from
 * scroll callbacks, and sets the action button text to "start" on the last page and "next"
 * elsewhere. A next click emits NextPage, or, on the last page, first marks onboarding as shown in
 * the repository and then emits NextScreen.
 */
package games.my.cloud.feature_onboarding

import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import games.my.cloud.adelegate.ADItem
import games.my.cloud.base.BaseViewModel
import games.my.cloud.feature_onboarding.adapters.OnboardingAboutItem
import games.my.cloud.feature_onboarding.adapters.OnboardingEverywhereItem
import games.my.cloud.feature_onboarding.adapters.OnboardingGamesItem
import games.my.cloud.feature_onboarding.adapters.OnboardingSimpleItem
import games.my.cloud.repositories.di.FirstOpenOnboardingRepo
import onboarding.OnboardingRepository

class OnboardingViewModel(
    private val resources: Resources,
    @FirstOpenOnboardingRepo private val onboardingRepository: OnboardingRepository
) : BaseViewModel<OnboardingEvent>() {

    private val _actionText = MutableLiveData<String>()
    val actionText: LiveData<String> = _actionText

    /**
     * Page order here is the order shown in the pager. Last index is 4, so position 4 is treated
     * as the last page.
     */
    private val _itemsData =
        MutableLiveData<List<ADItem>>(
            listOf(
                OnboardingAboutItem,
                OnboardingGamesItem,
                OnboardingEverywhereItem(
                    R.string.onboarding_title_play_all_games,
                    R.drawable.onboarding_title_highlight_pink,
                    R.string.onboarding_desc_play_all_games
                ),
                OnboardingSimpleItem(
                    R.string.onboarding_title_rtx_on,
                    R.drawable.onboarding_title_highlight_blue
                ),
                OnboardingSimpleItem(
                    R.string.onboarding_title_hard,
                    R.drawable.onboarding_title_highlight_green
                )
            )
        )

    val itemsData: LiveData<List<ADItem>> = _itemsData

    /**
     * Starts at 0 and changes only through onPageScrolled. onNextClicked reads it, so a page
     * change that is never reported leaves it stale.
     */
    var currentPos = 0
    /**
     * Routes any error from the base class into a one-time Error event.
     */
    override val errorHandler: (Throwable) -> Unit = { _oneTimeEvents.value = OnboardingEvent.Error(it) }

    private fun isPositionLast(position: Int): Boolean {
        // With no list set, lastIndex falls back to 0, so only position 0 counts as last.
        val lastIndex = _itemsData.value?.lastIndex ?: 0
        return position == lastIndex
    }

    fun onNextClicked() {
        if (isPositionLast(currentPos)) {
            // The shown flag is stored before NextScreen is emitted, so it is already recorded
            // when the screen reacts.
            onboardingRepository.setOnboardingShown()
            _oneTimeEvents.value = OnboardingEvent.NextScreen
            return
        }
        _oneTimeEvents.value = OnboardingEvent.NextPage
    }

    fun onPageScrolled(position: Int) {
        currentPos = position
        val id = if (isPositionLast(position)) R.string.start else R.string.next
        _actionText.value = resources.getString(id)
    }
}
