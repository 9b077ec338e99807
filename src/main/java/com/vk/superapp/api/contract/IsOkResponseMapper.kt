/*
 * Returns true only when the response equals BaseOkResponseDto.OK, and false otherwise.
 */
package com.vk.superapp.api.contract

import com.vk.api.generated.base.dto.BaseOkResponseDto

internal object IsOkResponseMapper : (BaseOkResponseDto) -> Boolean {
    override fun invoke(dto: BaseOkResponseDto): Boolean {
        return dto == BaseOkResponseDto.OK
    }
}
