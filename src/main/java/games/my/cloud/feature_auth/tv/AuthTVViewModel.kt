/*
 * Drives TV sign-in by QR code: getTVToken fetches a code, publishes it with loading and expiry
 * flags, records when it arrived and starts a polling job. The poll asks the repository once a
 * second whether the code's pull token is verified. It flags expiry after thirty minutes, or else
 * loads the user and sends a Success event. Failures become Error events through errorHandler, and
 * doWhenProfileReady runs a callback once a user exists.
 */
package games.my.cloud.feature_auth.tv

import androidx.lifecycle.viewModelScope
import games.my.cloud.base.BaseViewModel
import games.my.cloud.userrepository.auth.AuthRepository
import games.my.cloud.userrepository.auth.AuthTVInitRepo
import games.my.cloud.userrepository.user.UserRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class AuthTVViewModel(
    private val authRepository: AuthRepository,
    private val userRepository: UserRepository
) : BaseViewModel<AuthTVEvent>() {

    private val _qrCodeState = MutableStateFlow<AuthTVInitRepo?>(null)
    val qrCodeState: StateFlow<AuthTVInitRepo?> = _qrCodeState

    private val _loadingState = MutableStateFlow(true)
    val loadingState: StateFlow<Boolean> = _loadingState

    private val _expiredState = MutableStateFlow(false)
    val expiredState: StateFlow<Boolean> = _expiredState

    /**
     * Set when a code arrives; while it is null, the poll's expiry check never fires.
     */
    private var initTokenTime: Long? = null

    private var pollJob: Job? = null

    override val errorHandler: (Throwable) -> Unit = {
        _oneTimeEvents.postValue(AuthTVEvent.Error(it))
    }

    fun doWhenProfileReady(block: () -> Unit) {
        viewModelScope.launch {
            // Only the first true emission: each later user write emits again while this screen lives.
            userRepository.userExistsFlow.first { it }
            block.invoke()
        }
    }

    private fun pollAuthToken() {
        // Cancelling first keeps only one poll running when getTVToken is called again for a new
        // code.
        pollJob?.cancel()
        pollJob = launchCatching {
            // A missing code or pull token gives null, which is not true, so the loop keeps
            // waiting instead of ending.
            while (_qrCodeState.value?.pullToken?.let {
                    authRepository.checkQRCodeIsVerifiedForTV(it)
                } != true) {
                delay(1000)
                //30min
                if (initTokenTime?.let {
                        // Example: a code received at time T expires on the first check after T +
                        // 1,800,000 ms.
                        System.currentTimeMillis() > it + 1_800_000
                    } == true) {
                    _expiredState.emit(true)
                    return@launchCatching
                }
            }
            userRepository.loadUser()
            _oneTimeEvents.value = AuthTVEvent.Success
        }
    }

    fun getTVToken() {
        launchCatching {
            makeRepeatable(AuthTVEvent.Repeat)
            _loadingState.emit(true)
            _expiredState.emit(false)
            _qrCodeState.emit(authRepository.getAuthCodeForTV())
            // Stamped after the code is received, so the thirty minutes count from its delivery.
            initTokenTime = System.currentTimeMillis()
            _loadingState.emit(false)
            pollAuthToken()
        }
    }

}
