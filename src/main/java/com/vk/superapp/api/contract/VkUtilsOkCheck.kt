/*
 * Returns true only for BaseOkResponseDto.OK; every other reply gives false.
 */
package com.vk.superapp.api.contract

import com.vk.api.generated.base.dto.BaseOkResponseDto

internal object VkUtilsOkCheck : (BaseOkResponseDto) -> Boolean {
    override fun invoke(response: BaseOkResponseDto) = response == BaseOkResponseDto.OK
}
