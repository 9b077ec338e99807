/*
 * Wraps an error as an ApiErrorHandler whose view type is always CUSTOM and whose showDefaultError
 * does nothing.
 */
package app.commonerror

import errors2.ApiErrorHandler
import com.vk.api.sdk.exceptions.ApiErrorViewType

class CustomViewError(error: Throwable) : ApiErrorHandler(error) {
    val viewType: ApiErrorViewType = ApiErrorViewType.CUSTOM

    override fun getErrorViewType(): ApiErrorViewType {
        return viewType
    }

    override fun showDefaultError() {

    }
}
