/*
 * Turns an API error into a statistics event. The view type it reports is taken once from the
 * resolver's errorInfo at construction, while showDefaultError asks the resolver for a view type
 * given both delegates. Unless that resolves to CUSTOM or SKIP, it derives a name, subname, type,
 * text and codes from errorInfo according to its concrete class and sends them as a TypeErrorItem
 * for screen NOWHERE. An error type outside INPUT, FULLSCREEN, ALERT, SKIP and CUSTOM ends the
 * call with IllegalEventException before anything is sent.
 */
package app.commonerror

import errorinfo.ErrorInfo
import errorinfo.JsonErrorInfo
import errorinfo.ApiExceptionInfo
import errors2.ApiErrorHandler
import errorresolver.ErrorViewResolver
import app.exceptions.IllegalEventException
import app.stat.ScreenEventBuilder
import com.vk.api.sdk.exceptions.ApiErrorViewType
import com.vk.auth.commonerror.delegate.ErrorDelegate
import com.vk.auth.commonerror.delegate.ErrorDelegateProvider
import com.vk.stat.sak.scheme.SchemeStatSak.ErrorView
import com.vk.stat.sak.scheme.SchemeStatSak.EventScreen
import com.vk.stat.sak.scheme.SchemeStatSak.TypeAction

/**
 * Its view type is the one errorViewResolver's error asks for; showDefaultError shows the error and
 * reports how it was shown.
 */
class ApiErrorWithStat(
    throwable: Throwable,
    apiErrorViewDelegateProvider: ErrorDelegateProvider,
    val errorDelegate: ErrorDelegate?,
    val errorViewResolver: ErrorViewResolver
) : ApiErrorHandler(throwable) {
    val commonErrorDelegate: ErrorDelegateProvider
    /**
     * Fixed at construction, so getErrorViewType reports errorInfo's own type, not the resolved
     * one that showDefaultError uses.
     */
    private val errorViewType: ApiErrorViewType

    override fun getErrorViewType(): ApiErrorViewType {
        return errorViewType
    }

    override fun showDefaultError() {
        val resolvedViewType: ApiErrorViewType = errorViewResolver.resolveViewType(commonErrorDelegate, errorDelegate)
        if (!listOf(ApiErrorViewType.CUSTOM, ApiErrorViewType.SKIP)
                .contains(resolvedViewType)
        ) {

            val screen: EventScreen = EventScreen.NOWHERE
            val apiError: ErrorInfo = errorViewResolver.errorInfo
            var errorName: String = apiError.code
            val errorSubname: String
            val errorType: String?
            val errorText: String?
            val errorCode: String?
            val errorSubcode: String?

            if (apiError is ApiExceptionInfo) {
                // "group.name" is split into its two parts
                val split: List<String> = errorName.split(".")
                // For example, code "auth.failed" gives the name auth and the subname failed,
                // "auth" gives the subname undefined, and "a.b.c" drops c.
                errorName = split.getOrNull(0) ?: "undefined"
                errorSubname = split.getOrNull(1) ?: "undefined"
                errorType = apiError.data ?: "undefined"
                errorCode = apiError.apiCode.toString()
                errorSubcode = apiError.vkayCode.toString()
                errorText = apiError.userVisibleMessage
            } else if (apiError is JsonErrorInfo) {
                errorText = apiError.code
                errorType = apiError.httpCode.toString()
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

            // An INPUT view reports no shown text; every other view reports errorText here.
            val shownText: String? = if (resolvedViewType != ApiErrorViewType.INPUT) errorText else null

            val originViewType: ErrorView = when (apiError.type) {
                ApiErrorViewType.INPUT -> ErrorView.INPUT
                ApiErrorViewType.FULLSCREEN -> ErrorView.FULLSCREEN
                ApiErrorViewType.ALERT -> ErrorView.ALERT
                ApiErrorViewType.SKIP, ApiErrorViewType.CUSTOM -> ErrorView.ALERT
                else -> throw IllegalEventException()
            }
            // SKIP and CUSTOM cannot reach this point because the guard above skips them, so only
            // the origin mapping ever uses that arm.
            val currentViewType: ErrorView = when (resolvedViewType) {
                ApiErrorViewType.INPUT -> ErrorView.INPUT
                ApiErrorViewType.FULLSCREEN -> ErrorView.FULLSCREEN
                ApiErrorViewType.ALERT -> ErrorView.ALERT
                ApiErrorViewType.SKIP, ApiErrorViewType.CUSTOM -> ErrorView.ALERT
                else -> throw IllegalEventException()
            }

            // The arguments are positional and several are String?, so reordering them would still
            // compile but would file values under the wrong fields.
            val errorEvent: com.vk.stat.sak.scheme.SchemeStatSak.TypeErrorItem = com.vk.stat.sak.scheme.SchemeStatSak.TypeErrorItem(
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
            val statReporter = ScreenEventBuilder(true)
            statReporter.setScreenAndAction(screen, TypeAction.create(errorEvent))
            statReporter.sendEvent()
        }
    }

    init {
        this.commonErrorDelegate = apiErrorViewDelegateProvider
        this.errorViewType = this.errorViewResolver.errorInfo.type
    }
}
