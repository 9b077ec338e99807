/*
 * Builds the phone overlimit title and body on request and publishes them as one OverlimitTextData
 * through a shared flow. The tariff picks one of three wordings: a plan id containing "night",
 * then the hasNightTime flag, then a fallback. Once the title is formatted, the plan name inside
 * it gets a red foreground span, and the finished pair is emitted. Buying reads the tariff again
 * and picks the product id by whether the plan id contains "summer".
 */
package games.my.cloud.feature_game_open.overlimits

import android.content.res.Resources
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import games.my.cloud.base.BaseViewModel
import games.my.cloud.userrepository.user.UserRepository
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

class OverlimitsViewModel(
    private val userRepository: UserRepository,
    private val resources: Resources
) : BaseViewModel<OverlimitsEvent>() {

    /**
     * This flow has no replay, so an emission reaches only collectors that are already subscribed.
     * The screen must start collecting before loadText runs, or the text is lost.
     */
    private val _textData = MutableSharedFlow<OverlimitTextData>()
    val textData: SharedFlow<OverlimitTextData> = _textData

    override val errorHandler: (Throwable) -> Unit = { _oneTimeEvents.value = OverlimitsEvent.Error(it) }

    fun loadText() {
        launchCatching {
            val currentTariff = userRepository.getCurrentTariffData()!!

            val hasNightPlan = currentTariff.planId.contains("night")

            // Branch order matters: a night plan wins even when hasNightTime is also true.
            val textData = when {
                hasNightPlan -> {
                    val title = resources.getString(
                        R.string.overlimits_night_title,
                        currentTariff.currentPlanName
                    )
                    OverlimitTextData(
                        title = SpannableString.valueOf(title),
                        text = resources.getString(R.string.overlimits_night_text),
                    )
                }
                currentTariff.hasNightTime -> {
                    val title = resources.getString(
                        R.string.overlimits_expire_current_plan_title,
                        currentTariff.currentPlanName
                    )
                    OverlimitTextData(
                        title = SpannableString.valueOf(title),
                        text = resources.getString(R.string.overlimits_expire_next_plan_text),
                    )
                }
                else -> {
                    val title = resources.getString(
                        R.string.overlimits_expire_start_plan_title,
                        currentTariff.currentPlanName
                    )
                    OverlimitTextData(
                        title = SpannableString.valueOf(title),
                        text = resources.getString(R.string.overlimits_expire_start_plan_text),
                    )
                }
            }

            // setSpan changes the SpannableString held in textData, so the emitted object carries
            // the colour. For example, the name "Pro" at index 5 is spanned from 5 up to 8.
            val startIndex = textData.title.indexOf(currentTariff.currentPlanName)
            // The span is exclusive at both ends, so text inserted right before or after the name
            // is not coloured.
            textData.title.setSpan(
                ForegroundColorSpan(
                    resources.getColor(
                        R.color.error_red,
                        null
                    )
                ),
                startIndex,
                startIndex + currentTariff.currentPlanName.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            _textData.emit(textData)
        }
    }

    fun buyOverlimit() {
        launchCatching {
            // Fetches the tariff again instead of reusing the one from loadText, so this call does
            // not depend on loadText having run.
            val currentTariff = userRepository.getCurrentTariffData()!!
            if (currentTariff.planId.contains("summer")) {
                _oneTimeEvents.value = OverlimitsEvent.BuyPlan("games.my.cloud.overlimit_summer2022")
            } else {
                _oneTimeEvents.value = OverlimitsEvent.BuyPlan("games.my.cloud.overlimit")
            }
        }
    }
}
