package errorlog

import com.vk.superapp.core.utils.VKCLogger
import errors2.ApiErrorHandler

/** Logs a request's error as the common error handling got it. */
object CommonErrorLogger {

    fun log(commonError: ApiErrorHandler) {
        VKCLogger.logErrorWithCause("[CommonError] ${commonError.getErrorViewType()}", commonError.error)
    }
}
