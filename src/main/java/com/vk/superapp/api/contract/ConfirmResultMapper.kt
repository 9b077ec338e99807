/*
 * Maps an ok-response DTO to ConfirmResult: only BaseOkResponseDto.OK gives ConfirmResult.OK, and
 * every other value gives ConfirmResult.FAILURE.
 */
package com.vk.superapp.api.contract

import com.vk.api.generated.base.dto.BaseOkResponseDto
import com.vk.superapp.api.internal.requests.app.ConfirmResult

internal object ConfirmResultMapper : (BaseOkResponseDto) -> ConfirmResult {
    override fun invoke(response: BaseOkResponseDto): ConfirmResult {
        return if (response == BaseOkResponseDto.OK) ConfirmResult.OK else ConfirmResult.FAILURE
    }
}
