package errortracking

import com.vk.api.sdk.exceptions.ApiException
import com.vk.registration.funnels.RegistrationFunnelsTracker
import errors2.ApiErrorHandler

/** Keeps the API error code of a failed sign-in step for the registration funnels' next events. */
object ErrorTracker {

    fun track(commonError: ApiErrorHandler) {
        RegistrationFunnelsTracker.lastApiErrorCode = (commonError.error as? ApiException)?.code
    }
}
