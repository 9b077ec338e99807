/*
 * A view model for the auth screen that turns the workflow state and user-registration calls into
 * one-time AuthEvent values. The workflow state is exposed as it is, and workflow steps are
 * advanced through tickCountDown. Success events arrive only after collectAuthState has been
 * started with a scope.
 */
package games.my.cloud.feature_auth

import games.my.cloud.authflow.AuthWorkflow
import games.my.cloud.base.BaseViewModel
import games.my.cloud.base.exception.NoRegException
import games.my.cloud.userrepository.user.UserRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class AuthViewModel(
    private val userRepository: UserRepository,
    private val authWorkflow: AuthWorkflow
) : BaseViewModel<AuthEvent>() {

    /**
     * Any throwable passed here becomes an Error event; postValue may be called from any thread.
     */
    override val errorHandler: (Throwable) -> Unit = {
        _oneTimeEvents.postValue(AuthEvent.Error(it))
    }

    val state = authWorkflow.state

    fun authWorkflowGoNext() {
        authWorkflow.tickCountDown()
    }

    // Emits Success whenever the workflow state becomes ready
    fun collectAuthState(scope: CoroutineScope): Job = scope.launch {
        authWorkflow.state.collect {
            if (it is AuthWorkflow.Ready) {
                // Setting value directly needs the main thread, and every Ready emission posts
                // another Success.
                _oneTimeEvents.value = AuthEvent.Success
            }
        }
    }

    fun doIfRegistered(block: () -> Unit) {
        launchCatching {
            if (userRepository.isUserRegistered()) {
                block()
            } else {
                // An unregistered user reaches the caller as NoRegException instead of block being
                // skipped silently.
                throw NoRegException()
            }
        }
    }

    fun registerUser(block: (() -> Unit)? = null) {
        launchCatching {
            userRepository.registerUser(onComplete = block)
        }
    }
}
