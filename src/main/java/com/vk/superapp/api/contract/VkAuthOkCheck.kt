/*
 * Maps a reply to true only when it equals BaseOkResponseDto.OK.
 */
package com.vk.superapp.api.contract

import com.vk.api.generated.base.dto.BaseOkResponseDto

internal object VkAuthOkCheck : (BaseOkResponseDto) -> Boolean {
    override fun invoke(response: BaseOkResponseDto) = response == BaseOkResponseDto.OK
}
