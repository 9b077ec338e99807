/*
 * Turns an OK reply into ConfirmResult.OK. Any other BaseOkResponseDto value becomes
 * ConfirmResult.FAILURE rather than an error.
 */
package com.vk.superapp.api.contract

import com.vk.api.generated.base.dto.BaseOkResponseDto
import com.vk.superapp.api.internal.requests.app.ConfirmResult

internal object VkAuthConfirmResultMapper : (BaseOkResponseDto) -> ConfirmResult {
    override fun invoke(response: BaseOkResponseDto) = when (response) {
        BaseOkResponseDto.OK -> ConfirmResult.OK
        else -> ConfirmResult.FAILURE
    }
}
