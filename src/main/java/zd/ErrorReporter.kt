package zd

import com.vk.superapp.core.utils.WebLogger

/** Reports a state the sign-in should not reach, to the kit's log. */
object ErrorReporter {

    @JvmStatic
    fun report(throwable: Throwable) {
        WebLogger.logThrowable(throwable)
    }
}
