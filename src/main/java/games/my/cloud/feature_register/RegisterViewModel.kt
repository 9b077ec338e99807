/*
 * Drives the registration screen. loadDocuments fetches the terms into regTerms, and acceptRules
 * registers the user and then hands any pending intent to the intent repository. Both run through
 * launchCatching and first mark their event as repeatable. After a failure, errorHandler raises
 * isError and onRepeat can replay that event; success clears it. If the model is cleared before a
 * successful registration, the screen's registerUser is called instead.
 */
package games.my.cloud.feature_register

import games.my.cloud.base.BaseViewModel
import games.my.cloud.base.GlobalScreenActions
import games.my.cloud.feature_register.adapter.RegTermViewItem
import games.my.cloud.userrepository.user.UserRepository
import app.intents.IntentRepository
import java.lang.ref.WeakReference
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class RegisterViewModel(
    private val userRepository: UserRepository,
    private val intentRepository: IntentRepository
) : BaseViewModel<RegisterEvent>() {

    private val _isSucceed = MutableStateFlow(false)
    /**
     * The weak reference keeps this model from holding the screen in memory.
     */
    var activity: WeakReference<GlobalScreenActions>? = null

    private val _regTerms = MutableStateFlow<List<RegTermViewItem>>(listOf())
    val regTerms: StateFlow<List<RegTermViewItem>> = _regTerms

    private val _isLoading = MutableStateFlow(true)
    val isLoading: StateFlow<Boolean> = _isLoading

    private val _isError = MutableStateFlow(false)
    val isError: StateFlow<Boolean> = _isError

    override fun onCleared() {
        // Registration left unfinished falls back to the screen's own registerUser.
        if (!_isSucceed.value) {
            activity?.get()?.registerUser()
        }
        super.onCleared()
    }

    fun onRepeat() {
        repeatLast()
    }

    fun loadDocuments() {
        launchCatching {
            makeRepeatable(RegisterEvent.Load)
            _isLoading.emit(true)
            val terms = userRepository.getRepoTerms()
            val regTerms = terms.map {
                // A comma is appended to each name, so a term named "Terms" is shown as "Terms,".
                RegTermViewItem(it.name + ",", it.url)
            }
            _regTerms.emit(regTerms)
            _isLoading.emit(false)
            _isError.emit(false)
            clearRepeatable()
        }
    }

    fun acceptRules(withNewsLetters: Boolean) {
        launchCatching {
            makeRepeatable(RegisterEvent.Accept(withNewsLetters))
            _isLoading.emit(true)
            userRepository.registerUser(withNewsLetters)
            // Set before the Success event, so onCleared no longer calls the fallback.
            _isSucceed.emit(true)
            _oneTimeEvents.value = RegisterEvent.Success
            _isLoading.emit(false)
            _isError.emit(false)
            clearRepeatable()
            if (intentRepository.getPendingIntent() != null) {
                intentRepository.handleIntent(intentRepository.getPendingIntent()!!)
            }
        }
    }

    /**
     * isError becomes true only while a repeatable event is registered. A failure with nothing to
     * retry still sends the Error event and stops loading.
     */
    override val errorHandler: (Throwable) -> Unit = {
        _oneTimeEvents.value = RegisterEvent.Error(it)
        _isLoading.value = false
        if (hasRepeatableEvent()) {
            _isError.tryEmit(true)
        }
    }
}
