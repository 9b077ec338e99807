/*
 * Runs a subscription auto-renewal cancellation flow. Setters collect the user's cause, subcause
 * and optional details, and other methods load discount and next-payment values and cancel
 * auto-renewal. cancelAutorenewal marks the subscription cancelled and then starts
 * processFeedback, so the feedback carries the cancel result. processFeedback sends nothing until
 * a cause is set, and nothing more after one successful send. Errors from launchCatching and
 * feedback become PlanCancelEvent.Error one-time events, while applyDiscount and cancelAutorenewal
 * report failure through their Deferred result.
 */
package games.my.cloud.feature_plan_cancel.main

import androidx.lifecycle.viewModelScope
import games.my.cloud.base.BaseViewModel
import games.my.cloud.repositories.tariff.TariffCancelRepository
import games.my.cloud.tracker.Tracker
import games.my.cloud.userrepository.user.UserRepository
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import timber.log.Timber
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class PlanCancelViewModel(
    private val tariffCancelRepository: TariffCancelRepository,
    private val userRepository: UserRepository,
    private val tracker: Tracker
) : BaseViewModel<PlanCancelEvent>() {
    /**
     * Set only after cancelTariff succeeds, so a failed send can be retried by a later
     * processFeedback call; read and written under feedbackMutex.
     */
    private var isFeedbackSent = false

    /**
     * Cause and subcause hold API codes mapped from the option index, not the index itself; null
     * means no valid option was chosen.
     */
    private val _cause: MutableStateFlow<Int?> = MutableStateFlow(null)
    private val _subcause: MutableStateFlow<Int?> = MutableStateFlow(null)
    private val _email: MutableStateFlow<String?> = MutableStateFlow(null)
    private val _game: MutableStateFlow<String?> = MutableStateFlow(null)
    private val _gameSession: MutableStateFlow<Long?> = MutableStateFlow(null)
    private val _message: MutableStateFlow<String?> = MutableStateFlow(null)
    /**
     * Sent as cancelResult with the feedback; becomes true only after fetchCancellationInfo
     * returns without throwing.
     */
    private val _isSubscriptionCancelled: MutableStateFlow<Boolean> = MutableStateFlow(false)
    private val _discountPercent: MutableStateFlow<Int?> = MutableStateFlow(null)
    private val _nextPaymentDate: MutableStateFlow<String?> = MutableStateFlow(null)
    private val _nextPaymentAmount: MutableStateFlow<Int?> = MutableStateFlow(null)
    val discountPercent: StateFlow<Int?> = _discountPercent
        .asStateFlow()
    val nextPaymentDate: StateFlow<String?> = _nextPaymentDate
        .asStateFlow()
    val nextPaymentAmount: StateFlow<Int?> = _nextPaymentAmount
        .asStateFlow()
    /**
     * Filled by loadValues; tracking events carry null until that load finishes.
     */
    private val userId: MutableStateFlow<String?> = MutableStateFlow(null)
    /**
     * Serializes cancel attempts so overlapping calls to cancelAutorenewal run one after another.
     */
    private val cancelMutex = Mutex()
    private val feedbackMutex = Mutex()

    override val errorHandler: (Throwable) -> Unit = {
        _oneTimeEvents.value = PlanCancelEvent.Error(it)
    }

    /**
     * Refreshes the user before reading the tariff; the !! throws when there is no current tariff,
     * which applyDiscount's catch turns into its error text.
     */
    private suspend fun loadInternalValues() {
        userRepository.loadUser()
        val currentTariff = userRepository.getCurrentTariffData()!!
        _nextPaymentDate.value = currentTariff.nextPaymentDate?.let {
            // The timestamp goes through Date(long), so it is read as milliseconds and shown as
            // day.month.year.
            SimpleDateFormat("dd.MM.yyyy", Locale.US).format(Date(it))
        }
        _nextPaymentAmount.value = currentTariff.nextPaymentAmount?.let { amount ->
            try {
                // Every non-digit is dropped first, so an amount such as "1 299 $" becomes 1299.
                amount.filter { it.isDigit() }.toInt()
            } catch (e: NumberFormatException) {
                // Digits beyond the Int range are parsed as a double and clamped
                amount.filter { it.isDigit() }.toDouble().toInt()
            }
        }
    }

    /**
     * The cancel reason text is fetched before the payment values are refreshed; any exception
     * from either step completes the Deferred with a fixed error string instead of failing it.
     */
    fun applyDiscount(): Deferred<String?> {
        return viewModelScope.async(Dispatchers.Default) {
            try {
                val messageDef = async { tariffCancelRepository.getCancelReason() }
                val message = messageDef.await()
                loadInternalValues()
                message
            } catch (e: Exception) {
                "Ошибка сети"
            }
        }
    }

    /**
     * Completes with true only when fetchCancellationInfo succeeds; processFeedback is launched
     * but not awaited, so its outcome does not change the result.
     */
    suspend fun cancelAutorenewal(): Deferred<Boolean> {
        return viewModelScope.async(Dispatchers.Default) {
            cancelMutex.withLock {
                try {
                    tariffCancelRepository.fetchCancellationInfo()
                    // Must be set before processFeedback starts so the feedback reports the cancel
                    // as done.
                    _isSubscriptionCancelled.value = true
                    processFeedback()
                    true
                } catch (e: Exception) {
                    false
                }
            }
        }
    }

    /**
     * Publishes the discount percent to observers and returns the status code; repository
     * exceptions reach the caller.
     */
    suspend fun checkDiscountStatus(): Int {
        val cancellationDiscount = tariffCancelRepository.getCancellationDiscount()
        _discountPercent.value = cancellationDiscount.percent
        return cancellationDiscount.status
    }

    fun loadValues() {
        launchCatching {
            userRepository.loadUser()
            userId.value = userRepository.getUserProfileInfo().id
        }
    }

    fun processFeedback() : Job {
        // Runs in GlobalScope, so it is not cancelled with viewModelScope; errors use postValue
        // because this coroutine is off the main thread.
        return GlobalScope.launch { feedbackMutex.withLock {
            try {
                // For example, setCause(7) leaves the cause null, so nothing is sent.
                if (_cause.value == null || isFeedbackSent) {
                    return@launch
                }
                tariffCancelRepository.cancelTariff(
                    cause = _cause.value!!,
                    subcause = _subcause.value,
                    email = _email.value,
                    game = _game.value,
                    gameSession = _gameSession.value,
                    message = _message.value,
                    cancelResult = _isSubscriptionCancelled.value
                )
                isFeedbackSent = true
            } catch (e: Exception) {
                _oneTimeEvents.postValue(PlanCancelEvent.Error(e))
            }
        } }
    }

    fun setCause(chosenViewNumber: Int) {
        // The option index and the API code differ: index 0 sends code 5 and index 1 sends code 0.
        _cause.value = when (chosenViewNumber) {
            0 -> CAUSE_API_CODE_TECHNICAL
            1 -> CAUSE_API_CODE_PRICE
            2 -> CAUSE_API_CODE_NO_GAME
            3 -> CAUSE_API_CODE_OTHER
            else -> null
        }
    }

    fun setEmail(email: String) {
        _email.value = email
    }

    fun setGame(game: String) {
        _game.value = game
    }

    fun setGameSession(gameSession: Long) {
        _gameSession.value = gameSession
    }

    fun setMessage(message: String) {
        _message.value = message
    }

    fun setSubcause(chosenViewNumber: Int) {
        _subcause.value = when (chosenViewNumber) {
            0 -> SUBCAUSE_API_CODE_INGAME
            1 -> SUBCAUSE_API_CODE_QUALITY
            2 -> SUBCAUSE_API_CODE_FPS
            3 -> SUBCAUSE_API_CODE_DELAY
            else -> null
        }
    }

    /**
     * Sends a CancelAutoRenewal event with the current userId, which is null if loadValues has not
     * finished.
     */
    fun trackEvent(step: String, seq: String, reason: String?, choice: String?, type: String?) {
        tracker.track(
            Tracker.TrackerEvent.CancelAutoRenewal(
                step = step,
                sequence = seq,
                userId = userId.value,
                reason = reason,
                choice = choice,
                type = type
            )
        )
        val userId = this.userId.value
        // Writes the same fields to the debug log.
        Timber.d(
            buildString {
                append("PlanCancelFragmentEvent: eventName cancel_autorenewal, step ")
                append(step)
                append(", seq ")
                append(seq)
                append(", reason ")
                append(reason)
                append(", choice ")
                append(choice)
                append(", type ")
                append(type)
                append(", userId ")
                append(userId)
            }
        )
    }

    companion object {
        const val CAUSE_API_CODE_PRICE = 0
        const val CAUSE_API_CODE_NO_GAME = 2
        const val CAUSE_API_CODE_OTHER = 3
        const val CAUSE_API_CODE_TECHNICAL = 5
        const val SUBCAUSE_API_CODE_DELAY = 3
        const val SUBCAUSE_API_CODE_FPS = 2
        const val SUBCAUSE_API_CODE_INGAME = 0
        const val SUBCAUSE_API_CODE_QUALITY = 1
    }

}
