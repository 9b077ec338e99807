package extensions

import androidx.fragment.app.Fragment
import app.support.handleError
import games.my.cloud.base.BaseViewModel

/**
 * A screen's load failure, handled by [handleError]: an unregistered user is
 * sent to registration, HTTP 410 forces the update, a repeatable load gets the global error panel
 * with retry, anything else a toast.
 */
fun Fragment.handleLoadError(e: Throwable, eventRepeat: BaseViewModel<*>) = handleError(e, eventRepeat)
