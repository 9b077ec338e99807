/*
 * Declares the navigation contract over a Jetpack NavController. An implementation is given a
 * controller through bindController and released with unbindController. Callers navigate by
 * destination id, by NavDirections or by deep-link URL, and can go back. They pass results between
 * fragments under string keys, either as LiveData or through a lifecycle-bound callback. A pending
 * path, set by setPath or setPathEvent, is exposed through eventToFollow and consumed through
 * followPath and completePathEvent.
 */
package games.my.cloud.interfaces

import android.os.Bundle
import androidx.annotation.Keep
import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import kotlinx.coroutines.flow.StateFlow

@Keep
interface BaseNavigation {
    fun bindController(navController: NavController)

    fun unbindController()

    fun navigateTo(destination: Int, args: Bundle? = null, navOptions: NavOptions? = null, extras: Navigator.Extras? = null)

    val shouldUpdate: StateFlow<Boolean>

    fun navigateTo(direction: NavDirections)

    fun navigateToDeepLink(url: String)

    fun back()

    fun <T> setCurrentResult(key: String, value: T)

    fun <T> trackResult(key: String): LiveData<T>

    fun <T> trackResultFromDialog(key: String, fragmentId: Int, viewLifecycleOwner: LifecycleOwner, doOnResult: (T) -> Unit)

    fun <T> setResultToPrevFragment(key: String, value: T)

    fun <T> cleanCurrentResult(fragmentId: Int, key: String)

    fun setPathEvent(event: SUPPORTED_EVENTS)

    val eventToFollow: StateFlow<SUPPORTED_EVENTS?>

    fun setPath(destination: Int, args: Bundle? = null)

    fun followPath(): Boolean

    fun completePathEvent()

    companion object {
        const val TARIFF_PICKER_SUCCESS = "TARIFF_PICKER_SUCCESS"

        // These are the only event values that setPathEvent accepts and eventToFollow can hold,
        // besides null.
        enum class SUPPORTED_EVENTS {
            SettingsMainToNotifications,
            SettingsMainToOfferwall
        }
    }
}
