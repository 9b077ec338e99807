/*
 * Loads the TV overlimit title and body as soon as the view model is created, and exposes each
 * through a state flow. A plan id containing "night" gets the night strings, and any other plan
 * gets the expiring-plan strings. The plan name inside the title is coloured red with an
 * AnnotatedString. Buying sends a one-time BuyPlan event with a fixed product id.
 */
package games.my.cloud.feature_game_open.overlimits

import android.content.res.Resources
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import games.my.cloud.base.BaseViewModel
import games.my.cloud.base.ui.theme.CloudColors
import games.my.cloud.userrepository.user.UserRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class OverlimitsTVViewModel(
    private val userRepository: UserRepository,
    private val resources: Resources
) : BaseViewModel<OverlimitsEvent>() {

    /**
     * Starts empty, so the title stays blank until loadText succeeds.
     */
    private val _titleData = MutableStateFlow<AnnotatedString>(AnnotatedString(""))
    val titleData: StateFlow<AnnotatedString> = _titleData

    private val _textData = MutableStateFlow<String>("")
    val textData: StateFlow<String> = _textData

    override val errorHandler: (Throwable) -> Unit = { _oneTimeEvents.value = OverlimitsEvent.Error(it) }

    init {
        loadText()
    }

    private fun loadText() {
        launchCatching {
            // If the tariff is null, !! throws and nothing below runs.
            val tariff = userRepository.getCurrentTariffData()!!
            val hasNightPlan = tariff.planId.contains("night")

            val textData = if (!hasNightPlan) {
                    // The body is emitted inside the branch, before the title. The branch's last
                    // expression, the formatted title, becomes textData.
                    _textData.emit(resources.getString(R.string.overlimits_expire_next_plan_text))
                    resources.getString(
                        R.string.overlimits_expire_current_plan_title,
                        tariff.currentPlanName
                    )
            } else {
                    _textData.emit(resources.getString(R.string.overlimits_night_text))
                    resources.getString(
                        R.string.overlimits_night_title,
                        tariff.currentPlanName
                    )
            }.also { text ->
                AnnotatedString.Builder().apply {
                    append(text)
                    // Locates the plan name inside the formatted title. For example, the name
                    // "Pro" at index 5 gives a red style over indices 5 to 8.
                    val startIndex = text.indexOf(tariff.currentPlanName)
                    addStyle(
                        SpanStyle(
                            color = CloudColors.ErrorRed,
                        ),
                        startIndex,
                        startIndex + tariff.currentPlanName.length
                    )
                }.also { titleAnnotatedSpan ->
                    _titleData.emit(titleAnnotatedSpan.toAnnotatedString())
                }
            }
        }
    }

    fun buyOverlimit() {
        launchCatching {
            _oneTimeEvents.value = OverlimitsEvent.BuyPlan("games.my.cloud.overlimit")
        }
    }
}
