/*
 * Handles the logout confirmation: confirming logs the user out, resets the intent repository,
 * then emits Success, while declining only emits GoBack.
 */
package games.my.cloud.feature_settings.logout

import games.my.cloud.base.BaseViewModel
import games.my.cloud.userrepository.user.UserRepository
import app.intents.IntentRepository

class LogoutViewModel(
    private val userRepository: UserRepository,
    private val intentRepository: IntentRepository
) : BaseViewModel<LogoutEvent>() {

    override val errorHandler: (Throwable) -> Unit = {
        _oneTimeEvents.postValue(LogoutEvent.Error(it))
    }

    fun onConfirm() {
        launchCatching {
            userRepository.logOut()
            // The reset runs only after logOut returns, so Success is emitted only when both calls
            // finish without throwing.
            intentRepository.reset()
            _oneTimeEvents.value = LogoutEvent.Success
        }
    }

    fun onDecline() {
        _oneTimeEvents.value = LogoutEvent.GoBack
    }
}
