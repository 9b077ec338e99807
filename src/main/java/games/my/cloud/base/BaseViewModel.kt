/*
 * Base view model that exposes one-time events, launches coroutines in viewModelScope with error
 * handlers, and can store one event to emit again later. launchCatching logs failures and passes
 * them to errorHandler, while launchNoCatching only logs and calls its own onError.
 */
package games.my.cloud.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import games.my.cloud.interfaces.BaseNavigation
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import timber.log.Timber

abstract class BaseViewModel<T : BaseEvent> : ViewModel(), Repeatable<T> {
    /**
     * Must be set before forceUpdate runs, or the lateinit access throws.
     */
    lateinit var vmNavigation: BaseNavigation
    abstract val errorHandler: (Throwable) -> Unit

    val viewModelErrorHandler = CoroutineExceptionHandler { _, exception ->
        Timber.e(exception)
        errorHandler(exception)
    }

    /**
     * Mutable source behind oneTimeEvents; each value set here reaches one observer at most.
     */
    val _oneTimeEvents = SingleLiveEvent<T>()
    val oneTimeEvents: LiveData<T>
        get() = _oneTimeEvents

    private var lastRepeatableEvent: T? = null

    open fun clearRepeatable() {
        lastRepeatableEvent = null
    }

    override fun forceUpdate() {
        vmNavigation.navigateTo(R.id.splashFragment)
    }

    override fun hasRepeatableEvent(): Boolean {
        return lastRepeatableEvent != null
    }

    fun <T> launchCatching(block: suspend CoroutineScope.() -> T): Job {
        return viewModelScope.launch(viewModelErrorHandler) { block() }
    }

    fun <T> launchNoCatching(onError: () -> Unit = {}, block: suspend CoroutineScope.() -> T) {
        // Failures here bypass errorHandler, and no Job is returned for cancelling.
        viewModelScope.launch(CoroutineExceptionHandler { _, throwable ->
            Timber.d("noCatching $throwable")
            onError()
        }) { block() }
    }

    override fun makeRepeatable(event: T) {
        lastRepeatableEvent = event
    }

    /**
     * Emits the stored event again without clearing it, so it can be repeated until
     * clearRepeatable is called.
     */
    override fun repeatLast() {
        lastRepeatableEvent?.let {
            _oneTimeEvents.value = it
        }
    }
}
