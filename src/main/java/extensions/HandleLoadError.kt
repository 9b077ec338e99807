package extensions

import android.widget.Toast
import androidx.fragment.app.Fragment
import games.my.cloud.base.BaseViewModel
import games.my.cloud.base.ErrorGlobalTypes
import games.my.cloud.base.GlobalScreenActions
import games.my.cloud.base.exception.NoRegException
import retrofit2.HttpException
import timber.log.Timber

/**
 * A screen's load failure: an unregistered user is sent to registration, HTTP 410 forces the
 * update, a repeatable load gets the global error panel with retry, anything else a toast.
 */
fun Fragment.handleLoadError(e: Throwable, eventRepeat: BaseViewModel<*>) {
    Timber.e(e)
    if (e is NoRegException) {
        (activity as? GlobalScreenActions)?.registerUser()
        return
    }
    if (e is HttpException && e.code() == 410) {
        eventRepeat.forceUpdate()
    } else if (eventRepeat.hasRepeatableEvent()) {
        (activity as? GlobalScreenActions)?.showGlobalError(ErrorGlobalTypes.NETWORK) { eventRepeat.repeatLast() }
    } else {
        Toast.makeText(context, e.message, Toast.LENGTH_LONG).show()
    }
}
