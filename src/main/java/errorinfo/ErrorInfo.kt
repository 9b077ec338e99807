package errorinfo

import com.vk.api.sdk.exceptions.ApiErrorViewType

/**
 * What ErrorViewMapper knows of an error: its [code] (a name such as "unknown" or the API's
 * description) and the [type] of view it asks for.
 */
open class ErrorInfo(val code: String, val type: ApiErrorViewType)

/** An error the API answered: its description, data, codes and the text meant for the user. */
class ApiExceptionInfo(
    code: String,
    type: ApiErrorViewType,
    val data: String?,
    val apiCode: Int,
    val vkayCode: Int,
    val userVisibleMessage: String?
) : ErrorInfo(code, type)

/** An error answer that holds no API error: its raw body and HTTP code. */
class JsonErrorInfo(
    type: ApiErrorViewType,
    code: String,
    val rawResponse: String,
    val httpCode: Int
) : ErrorInfo(code, type)
