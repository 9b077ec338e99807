package games.my.cloud.featureroot

import android.content.Context
import android.net.Uri
import android.os.Bundle
import androidx.annotation.Keep
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import androidx.navigation.internal.NavContext
import games.my.cloud.interfaces.BaseNavigation
import games.my.cloud.interfaces.BaseNavigation.Companion.SUPPORTED_EVENTS
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import timber.log.Timber

/**
 * Kept through code shrinking so the class and its members are not removed or renamed.
 */
@Keep
class RootNavigation(val context: Context): BaseNavigation {

    /**
     * While unbound every navigation call is a silent no-op.
     */
    private var navController : NavController? = null
    /**
     * Saved steps as destination id and args, consumed front first by followPath.
     */
    private val path = arrayListOf<Pair<Int, Bundle?>>()
    private val _shouldUpdate : MutableStateFlow<Boolean> = MutableStateFlow(false)
    private val _eventToFollow : MutableStateFlow<SUPPORTED_EVENTS?> = MutableStateFlow(null)

    override val shouldUpdate: StateFlow<Boolean> get() = _shouldUpdate.asStateFlow()
    override val eventToFollow: StateFlow<SUPPORTED_EVENTS?> get() = _eventToFollow.asStateFlow()

    /**
     * Bind navigation controller
     */
    override fun bindController(navController: NavController) {
        this.navController = navController
    }

    /**
     * Unbind current navigation controller
     */
    override fun unbindController() {
        navController = null
    }

    /**
     * Tries to navigate to fragment in root fragment
     * @param direction - navigation direction
     * @see NavDirections
     */
    override fun navigateTo(direction: NavDirections){
        // Failures are logged, not thrown. With no controller the display name is still logged
        // although nothing navigated.
        try{
            navController?.navigate(direction)
            Timber.d(NavDestination.getDisplayName(NavContext(context), direction.actionId))
        }
        catch (t: Throwable){
            Timber.e(t)
        }
    }

    /**
     * Tries to navigate to fragment in root fragment
     * @param destination - navigation direction ID
     * @param args - bundle for arguments for fragment
     *
     * @see Bundle
     */
    override fun navigateTo(
        destination: Int,
        args: Bundle?,
        navOptions: NavOptions?,
        extras: Navigator.Extras?
    ) {
        try {
            navController?.navigate(destination, args, navOptions, extras)
            Timber.d(NavDestination.getDisplayName(NavContext(context), destination))
        } catch (t: Throwable) {
            Timber.e(t)
        }
    }

    /**
     * Resets both flows together; steps still queued in path are kept.
     */
    override fun completePathEvent() {
        _eventToFollow.value = null
        _shouldUpdate.value = false
    }

    /**
     * Navigates to the first saved path step and removes it from the path
     * @return false when there is no saved path
     */
    override fun followPath(): Boolean {
        // Returns false only when no steps are saved; callers can loop until then.
        if (path.isEmpty()) return false
        val step = path.first()
        navigateTo(step.first, step.second)
        // Dropped even when navigation failed, because navigateTo swallows errors.
        path.remove(step)
        return true
    }

    /**
     * Navigates to deep link
     * @param url - deep link URL
     */
    override fun navigateToDeepLink(url: String){
        navController?.navigate(Uri.parse(url))
    }

    /**
     * Trying to go back in navigation
     */
    override fun back() {
        navController?.run {
            // Nothing to pop on an empty back stack.
            if (currentBackStack.value.isEmpty()) return
            // Inclusive pop removes the current destination, revealing the one below.
            popBackStack(currentDestination!!.id, true)
        }
    }

    /**
     * Saves path with its params and uses it later for navigation
     * @param destination - fragment id for navigating
     * @param args - arguments for fragment
     *
     * @see Bundle
     */
    override fun setPath(destination: Int, args: Bundle?) {
        // Steps are appended, so they are followed in the order they were set.
        path.add(Pair(destination, args))
        _shouldUpdate.value = true
    }

    /**
     * Sets event to follow from any part of application
     * @param event - reason for navigating
     */
    override fun setPathEvent(event: SUPPORTED_EVENTS) {
        // Set together with shouldUpdate; completePathEvent clears both.
        _eventToFollow.value = event
        _shouldUpdate.value = true
    }

    override fun <T> setResultToPrevFragment(key: String, value: T) {
        // Lets the screen below read the value when it is shown again; no-op without a previous
        // entry.
        navController?.previousBackStackEntry?.savedStateHandle?.set(key, value)
    }

    /**
     * Tracks the result stored under [key] in the back stack entry of [fragmentId], registers event listeners,
     * tied with [viewLifecycleOwner], fires [doOnResult] when value is received, listeners are being automatically
     * removed on [viewLifecycleOwner] destroy event
     */
    override fun <T> trackResultFromDialog(
        key: String,
        fragmentId: Int,
        viewLifecycleOwner: LifecycleOwner,
        doOnResult: (T) -> Unit,
    ) {
        navController?.run {
            // getBackStackEntry throws if fragmentId is not on the back stack.
            getBackStackEntry(fragmentId).let { rootNavEntry ->
                val observer = LifecycleEventObserver { source, event ->
                    resultFromDialogOnResume(rootNavEntry, key, doOnResult, source, event)
                }
                // Fires on every ON_RESUME of that entry. The value is not removed after delivery,
                // so it repeats until cleaned.
                rootNavEntry.lifecycle.addObserver(observer)
                // Detaches the entry observer when the view is destroyed, so doOnResult cannot
                // outlive the view.
                viewLifecycleOwner.lifecycle.addObserver(
                    LifecycleEventObserver { source, event ->
                        resultFromDialogOnDestroy(rootNavEntry, observer, source, event)
                    }
                )
            }
        }
    }

    override fun <T> setCurrentResult(key: String, value: T) {
        navController?.currentBackStackEntry?.savedStateHandle?.set(key, value)
    }

    override fun <T> cleanCurrentResult(fragmentId: Int, key: String) {
        navController?.getBackStackEntry(fragmentId)?.savedStateHandle?.remove<Any>(key)
    }

    override fun <T> trackResult(key: String): LiveData<T> {
        // Bound to the entry current at call time; with no controller or entry, an empty LiveData
        // is returned.
        navController?.currentBackStackEntry?.savedStateHandle?.run {
            return getLiveData(key)
        }
        return EmptyResultLiveData()
    }

    companion object{

        @JvmStatic
        fun resultFromDialogOnDestroy(
            navCurrEntry: NavBackStackEntry,
            callbackLo: LifecycleEventObserver,
            source: LifecycleOwner,
            event: Lifecycle.Event,
        ) {
            if (event == Lifecycle.Event.ON_DESTROY) {
                navCurrEntry.lifecycle.removeObserver(callbackLo)
            }
        }

        @JvmStatic
        fun <T> resultFromDialogOnResume(
            navCurrEntry: NavBackStackEntry,
            key: String,
            doOnResult: (T) -> Unit,
            source: LifecycleOwner,
            event: Lifecycle.Event,
        ) {
            // A key stored with a null value passes the contains check but never reaches
            // doOnResult.
            if (event == Lifecycle.Event.ON_RESUME && navCurrEntry.savedStateHandle.contains(key)) {
                navCurrEntry.savedStateHandle.get<T>(key)?.run(doOnResult)
            }
        }
    }
}
