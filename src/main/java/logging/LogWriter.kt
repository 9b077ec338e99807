package logging

import android.util.Log

/**
 * Writes warnings and errors to the Android log.
 */
object LogWriter {

    fun warn(tag: String, message: String) {
        Log.w(tag, message)
    }

    fun warnWithThrowable(tag: String, message: String, throwable: Throwable?) {
        Log.w(tag, message, throwable)
    }

    fun error(tag: String, message: String, throwable: Throwable?) {
        Log.e(tag, message, throwable)
    }
}
