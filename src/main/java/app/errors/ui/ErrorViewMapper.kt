/*
 * Turns a thrown error into an ApiErrorHandler that carries a view resolver chosen by the kind of
 * error. resolveErrorState needs errorDelegateProvider first; without it the error is only logged
 * and wrapped as CustomViewError. Otherwise calculateErrorData reduces the throwable to an
 * ErrorInfo with a code and an ApiErrorViewType. The type's ordinal then picks a dialog, title,
 * button or custom resolver, and the result is wrapped with the provider and the caller's delegate
 * in ApiErrorWithStat. The resolver builders take their strings from the context of the provider's
 * apiErrorViewHandler.
 */
package app.errors.ui

import app.commonerror.ApiErrorWithStat
import app.commonerror.CustomViewError
import app.errors.ApiErrorViewHandler
import auth.oauth.OAuthException
import com.vk.api.sdk.exceptions.ApiErrorViewType
import com.vk.api.sdk.exceptions.ApiException
import com.vk.auth.commonerror.delegate.ErrorDelegate
import com.vk.auth.commonerror.delegate.ErrorDelegateProvider
import com.vk.superapp.core.utils.VKCLogger
import errorinfo.ApiExceptionInfo
import errorinfo.ErrorInfo
import errorinfo.JsonErrorInfo
import errorresolver.ButtonErrorViewResolver
import errorresolver.CustomErrorViewResolver
import errorresolver.DialogErrorViewResolver
import errorresolver.ErrorViewResolver
import errorresolver.TitleErrorViewResolver
import java.io.IOException
import org.json.JSONException
import org.json.JSONObject
import errors2.ApiErrorHandler
import games.my.cloud.R

abstract class ErrorViewMapper {
    /**
     * When this is null, no resolver can be built, and every error ends up as a plain
     * CustomViewError.
     */
    abstract val errorDelegateProvider: ErrorDelegateProvider?

    fun resolveErrorState(
        error: Throwable,
        errorDelegate: ErrorDelegate?
    ): ApiErrorHandler {

        // Read once into a local so the null check and the later uses see the same provider, and
        // so the smart cast to non-null applies.
        val provider = errorDelegateProvider
        if (provider == null) {
            VKCLogger.logError("Error $error is not handled properly because apiErrorViewDelegateProvider is not provided")
            return CustomViewError(error)
        }

        val apiErrorViewHandler: ApiErrorViewHandler = provider.apiErrorViewHandler

        val errorInfo: ErrorInfo = calculateErrorData(error)
        // Branches follow the declaration order of ApiErrorViewType.
        val fallbackResolver: ErrorViewResolver = when (errorInfo.type.ordinal) {
            0 -> resolveDialogErrorViewResolver(apiErrorViewHandler, errorInfo)
            // Ordinals 2 and 3 both get the button resolver, so those two view types render alike.
            2 -> resolveButtonErrorViewResolver(apiErrorViewHandler, errorInfo)
            1 -> resolveTitleErrorViewResolver(apiErrorViewHandler, errorInfo)
            3 -> resolveButtonErrorViewResolver(apiErrorViewHandler, errorInfo)
            // The custom resolver takes only errorInfo, so the handler's context is not read on
            // this path.
            4 -> CustomErrorViewResolver(errorInfo)
            else -> throw NoWhenBranchMatchedException()
        }

        return ApiErrorWithStat(
            throwable = error,
            apiErrorViewDelegateProvider = provider,
            errorDelegate = errorDelegate,
            errorViewResolver = fallbackResolver
        )
    }

    /**
     * Branches are tested top to bottom and the first match wins, so the IOException or code -1
     * case must stay above the general ApiException branch.
     */
    private fun calculateErrorData(
        error: Throwable
    ): ErrorInfo {
        return when {
            // An ApiException with code -1 is handled like an I/O failure: code "unknown" with a
            // full-screen view, and the exception's own message and data are dropped.
            error is IOException || (error is ApiException && error.code == -1) -> {
                ErrorInfo(
                    code = "unknown",
                    type = ApiErrorViewType.FULLSCREEN
                )
            }
            error is ApiException -> {
                // The elvis applies to the whole if, so code 14 always yields SKIP, and any other
                // code uses the exception's viewType or CUSTOM when that is null; e.g. code 5 with
                // a null viewType gives CUSTOM.
                val type = if (error.code == 14) {
                    ApiErrorViewType.SKIP
                } else {
                    error.viewType
                } ?: ApiErrorViewType.CUSTOM

                ApiExceptionInfo(
                    code = error.errorMsg,
                    type = type,
                    data = error.data,
                    apiCode = error.code,
                    vkayCode = error.subcode,
                    userVisibleMessage = error.userVisibleMessage
                )
            }
            error is OAuthException.ErrorResponseException -> {
                val response = error.response
                // A raw body that is not valid JSON becomes an empty object, which has no
                // error_code, so the plain response branch is taken instead of a parse failure
                // escaping.
                val json = try {
                    JSONObject(response.raw)
                } catch (e: JSONException) {
                    JSONObject()
                }
                // Only a body carrying error_code is rebuilt as an ApiException; its fields then
                // fill ApiExceptionInfo as for a thrown ApiException, except that code 14 gets no
                // SKIP override here.
                val exception = if (json.has("error_code")) ApiException.create(json, null, null) else null
                if (exception == null) {
                    // Without an API error code, the HTTP response's own message, view type, raw
                    // body and status code are kept.
                    JsonErrorInfo(
                        type = response.viewType ?: ApiErrorViewType.CUSTOM,
                        code = response.message,
                        rawResponse = response.raw,
                        httpCode = response.code
                    )
                } else {
                    val type = exception.viewType ?: ApiErrorViewType.CUSTOM
                    ApiExceptionInfo(
                        code = exception.errorMsg,
                        type = type,
                        data = exception.data,
                        apiCode = exception.code,
                        vkayCode = exception.subcode,
                        userVisibleMessage = exception.userVisibleMessage
                    )
                }
            }
            // Any other OAuthException gets the fixed code "oauth", and any remaining throwable
            // gets "unknown", both shown as CUSTOM.
            error is OAuthException -> {
                ErrorInfo(
                    code = "oauth",
                    type = ApiErrorViewType.CUSTOM
                )
            }
            else -> {
                ErrorInfo(
                    code = "unknown",
                    type = ApiErrorViewType.CUSTOM
                )
            }
        }
    }

    /**
     * The dialog wraps a button resolver built from the same ErrorInfo, so the dialog action and
     * the inner button use the same retry string.
     */
    private fun resolveDialogErrorViewResolver(apiDelegate: ApiErrorViewHandler, errorInfo: ErrorInfo): ErrorViewResolver {
        val context = apiDelegate.context
        return DialogErrorViewResolver(
            errorInfo,
            ButtonErrorViewResolver(
                errorInfo,
                cancel = context.getString(R.string.vk_error_dialog_title),
                actionText = context.getString(R.string.vk_error_view_retry)
            ),
            actionTitle = context.getString(R.string.vk_error_view_retry)
        )
    }

    /**
     * Builds the same button shape that the dialog builder nests, reading its strings from the
     * context again on each call.
     */
    private fun resolveButtonErrorViewResolver(apiDelegate: ApiErrorViewHandler, errorInfo: ErrorInfo): ErrorViewResolver {
        val context = apiDelegate.context
        return ButtonErrorViewResolver(
            errorInfo,
            cancel = context.getString(R.string.vk_error_dialog_title),
            actionText = context.getString(R.string.vk_error_view_retry)
        )
    }

    private fun resolveTitleErrorViewResolver(apiDelegate: ApiErrorViewHandler, errorInfo: ErrorInfo): ErrorViewResolver {
        val context = apiDelegate.context
        // Passes fixed title and message strings from resources alongside errorInfo.
        return TitleErrorViewResolver(
            errorInfo,
            errorTitle = context.getString(R.string.vk_error_view_title),
            errorMessage = context.getString(R.string.vk_error_view_message)
        )
    }
}
