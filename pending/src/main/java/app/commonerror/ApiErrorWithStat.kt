package app.commonerror

import app.apierror.ApiError
import app.apierror.ClientError
import app.apierror.WebRequestQueue
import errors2.ApiErrorHandler
import app.errorview.ErrorViewResolver
import app.exceptions.IllegalEventException
import app.stat.StatReporter
import com.vk.api.sdk.exceptions.ApiErrorViewType
import com.vk.auth.commonerror.delegate.e_2
import com.vk.stat.sak.scheme.SchemeStatSak.ErrorView
import com.vk.stat.sak.scheme.SchemeStatSak.EventScreen
import com.vk.stat.sak.scheme.SchemeStatSak.TypeAction

/**
 * Construction reads errorViewResolver.apiError, which must be an ApiError whose viewType is an
 * ApiErrorViewType, or it throws ClassCastException.
 */
class ApiErrorWithStat(
    error: Throwable,
    commonErrorDelegate: com.vk.auth.commonerror.delegate.a_2,
    val errorInfo: e_2,
    val errorViewResolver: ErrorViewResolver
) : ApiErrorHandler(error) {
    val commonErrorDelegate: com.vk.auth.commonerror.delegate.a_2
    val errorViewType: ApiErrorViewType

    override fun getErrorViewType(): ApiErrorViewType {
        return errorViewType
    }

    override fun showDefaultError() {
        val resolvedViewType: ApiErrorViewType = errorViewResolver.resolveViewType(commonErrorDelegate, errorInfo)
        // CUSTOM and SKIP results send no stat event.
        if (!listOf(ApiErrorViewType.CUSTOM, ApiErrorViewType.SKIP)
                .contains(resolvedViewType)
        ) {

            val screen: EventScreen = EventScreen.NOWHERE
            val apiError: ApiError = errorViewResolver.apiError as ApiError
            var errorName: String = apiError.errorName as String
            val errorSubname: String
            val errorType: String?
            val errorText: String?
            val errorCode: String?
            val errorSubcode: String?

            if (apiError is WebRequestQueue) {
                // "group.name" is split into its two parts
                val split: List<String> = errorName.split(".")
                // "auth.flood" gives name "auth" and subname "flood". With no dot the subname is
                // "undefined", and parts past the second are dropped.
                errorName = split.getOrNull(0) ?: "undefined"
                errorSubname = split.getOrNull(1) ?: "undefined"
                errorType = apiError.errorType ?: "undefined"
                errorCode = apiError.errorCode.toString()
                errorSubcode = apiError.errorSubcode.toString()
                errorText = apiError.errorText
            } else if (apiError is ClientError) {
                errorText = apiError.errorText
                errorType = apiError.errorType
                errorCode = null
                errorSubcode = null
                errorSubname = "undefined"
            } else {
                errorText = null
                errorCode = null
                errorSubcode = null
                errorType = "undefined"
                errorSubname = "undefined"
            }

            // INPUT views report no shown text.
            val shownText: String? = if (resolvedViewType != ApiErrorViewType.INPUT) errorText else null

            val originViewType: ErrorView = when (apiError.viewType as ApiErrorViewType) {
                ApiErrorViewType.INPUT -> ErrorView.INPUT
                ApiErrorViewType.FULLSCREEN -> ErrorView.FULLSCREEN
                ApiErrorViewType.ALERT -> ErrorView.ALERT
                // The origin type may still be SKIP or CUSTOM, which are reported as ALERT. Any
                // other unlisted type throws IllegalEventException.
                ApiErrorViewType.SKIP, ApiErrorViewType.CUSTOM -> ErrorView.ALERT
                else -> throw IllegalEventException()
            }
            // SKIP and CUSTOM cannot reach here, since they returned above.
            val currentViewType: ErrorView = when (resolvedViewType) {
                ApiErrorViewType.INPUT -> ErrorView.INPUT
                ApiErrorViewType.FULLSCREEN -> ErrorView.FULLSCREEN
                ApiErrorViewType.ALERT -> ErrorView.ALERT
                ApiErrorViewType.SKIP, ApiErrorViewType.CUSTOM -> ErrorView.ALERT
                else -> throw IllegalEventException()
            }

            val errorEvent: com.vk.stat.sak.scheme.c_2 = com.vk.stat.sak.scheme.c_2(
                errorName,
                currentViewType,
                errorType,
                errorSubname,
                originViewType,
                errorText,
                shownText,
                errorCode,
                errorSubcode
            )
            // Each call uses a fresh reporter that tracks exactly one event and sends it at once.
            val statReporter = StatReporter(true)
            statReporter.track(screen, TypeAction.a_2.a(errorEvent))
            statReporter.send()
        }
    }

    init {
        this.commonErrorDelegate = commonErrorDelegate
        this.errorViewType = (this.errorViewResolver.apiError as ApiError).viewType as ApiErrorViewType
    }
}
