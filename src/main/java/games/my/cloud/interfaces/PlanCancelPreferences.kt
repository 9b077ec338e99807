/*
 * Declares stored state for a plan-cancel flow. It holds a cause, a subcause, a last screen, a
 * session number and several text fields. The getters return null when a value is absent, and
 * clearAll resets everything.
 */
package games.my.cloud.interfaces

import androidx.annotation.Keep

@Keep
interface PlanCancelPreferences {
    fun setCause(cause: Int)

    fun setSubcause(subCause: Int)

    fun getCause(): Int?

    fun getSubcause(): Int?

    var shouldReturn: Boolean

    var email: String?

    var message: String?

    fun getLastScreen(): Int?

    fun setLastScreen(lastScreen: Int)

    var gameName: String?

    fun getSessionNumber(): Long?

    fun setSessionNumber(sessionNumber: Long)

    fun clearAll()
}
