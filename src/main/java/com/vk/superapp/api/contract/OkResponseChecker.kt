/*
 * Returns true only when the response equals BaseOkResponseDto.OK, and false for any other value.
 */
package com.vk.superapp.api.contract

import com.vk.api.generated.base.dto.BaseOkResponseDto

internal object OkResponseChecker : (BaseOkResponseDto) -> Boolean {
    override fun invoke(response: BaseOkResponseDto): Boolean {
        return response == BaseOkResponseDto.OK
    }
}
