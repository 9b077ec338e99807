/*
 * Drives a TV promocode screen. State flows expose the error text, the last rejected code, the
 * login status and the user id, while one-time events report outcomes. checkPromocode sends a code
 * to the repository and records it as failed for any non-success result. It then throws a typed
 * exception, which errorHandler turns into a Fail event; successes emit their events directly.
 * loadScreen fills the login status and user id, which onLoginClicked reads to choose between log
 * in and log out.
 */
package games.my.cloud.feature_settings.promocode.tv

import app.promocode.PromocodeRepository
import app.promocode.PromocodeResult
import games.my.cloud.base.BaseViewModel
import games.my.cloud.userrepository.auth.AuthRepository
import games.my.cloud.userrepository.user.UserRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class PromocodeTVViewModel(
    private val promoCodeRepository: PromocodeRepository,
    private val authRepository: AuthRepository,
    private val userRepository: UserRepository,
) : BaseViewModel<PromocodeTVEvent>() {

    private val _errorMessage: MutableStateFlow<String> = MutableStateFlow("")
    val errorMessage: StateFlow<String> = _errorMessage.asStateFlow()

    private val _lastFailedPromocode: MutableStateFlow<String> = MutableStateFlow("")
    val lastFailedPromocode: StateFlow<String> = _lastFailedPromocode.asStateFlow()

    private val _isLoggedIn: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val isLoggedIn: StateFlow<Boolean> = _isLoggedIn.asStateFlow()

    private val _userId: MutableStateFlow<String> = MutableStateFlow("")
    val userId: StateFlow<String> = _userId.asStateFlow()

    /**
     * Maps each promocode exception to a Fail event of the matching type; only the "other" case
     * carries the server text, and any other throwable becomes a generic Error event.
     */
    override val errorHandler: (Throwable) -> Unit = {
        when (it) {
            is PromocodeOtherException -> _oneTimeEvents.setValue(
                PromocodeTVEvent.Fail(
                    PromocodeTVEvent.Companion.PromocodeTVFailType.OTHER,
                    it.text
                )
            )

            is PromocodeDoesNotExistException -> _oneTimeEvents.setValue(
                PromocodeTVEvent.Fail(
                    PromocodeTVEvent.Companion.PromocodeTVFailType.DOESNOT_EXIST
                )
            )

            is PromocodeCantBeActivatedException -> _oneTimeEvents.setValue(
                PromocodeTVEvent.Fail(
                    PromocodeTVEvent.Companion.PromocodeTVFailType.CANT_BE_ACTIVATED
                )
            )

            else -> _oneTimeEvents.setValue(PromocodeTVEvent.Error(it))
        }
    }

    fun onLoginClicked() {
        // Reads the value last set by loadScreen; until that completes it is false, so a
        // LogInEvent is sent.
        when (_isLoggedIn.value) {
            true -> _oneTimeEvents.setValue(PromocodeTVEvent.LogOutEvent)
            false -> _oneTimeEvents.setValue(PromocodeTVEvent.LogInEvent)
        }
    }

    fun clearErrorMessage() {
        setErrorMessage("")
    }

    fun setErrorMessage(errorText: String) {
        _errorMessage.value = errorText
    }

    fun setFailedPromocode(failedPromocode: String) {
        _lastFailedPromocode.value = failedPromocode
    }

    fun checkPromocode(promocode: String) {
        launchCatching {
            val result = promoCodeRepository.usePromocode(promocode)
            // This pass only records the code: Error, Empty, Discount and Other all count as
            // failures, while the two success results leave the last failed code unchanged.
            when (result) {
                is PromocodeResult.Error,
                is PromocodeResult.Empty,
                is PromocodeResult.Discount,
                is PromocodeResult.Other -> {
                    setFailedPromocode(promocode)
                }

                else -> {}
            }

            // Failures are thrown rather than emitted so that errorHandler builds the Fail event;
            // Discount is reported the same way as Error.
            when (result) {
                is PromocodeResult.Error -> throw PromocodeCantBeActivatedException()
                is PromocodeResult.Discount -> throw PromocodeCantBeActivatedException()
                is PromocodeResult.Other -> throw PromocodeOtherException(result.text)
                is PromocodeResult.Empty -> throw PromocodeDoesNotExistException()
                is PromocodeResult.SuccessHour -> _oneTimeEvents.setValue(PromocodeTVEvent.SuccessHour(result.hours.toString()))
                is PromocodeResult.SuccessMonthly -> _oneTimeEvents.setValue(PromocodeTVEvent.SuccessMonth(result.days.toString()))
            }
        }
    }

    fun loadScreen() {
        launchCatching {
            // Login state is set before the profile request, so it is still updated if
            // getUserProfileInfo throws.
            _isLoggedIn.value = authRepository.isAuthorized
            _userId.value = userRepository.getUserProfileInfo().id
        }
    }
}
