/*
 * Yields true when the reply equals BaseOkResponseDto.OK, and false otherwise.
 */
package com.vk.superapp.api.contract

import com.vk.api.generated.base.dto.BaseOkResponseDto

internal object VkUtilsOkFlagCheck : (BaseOkResponseDto) -> Boolean {
    override fun invoke(response: BaseOkResponseDto) = response == BaseOkResponseDto.OK
}
