/*
 * Returns true only for BaseOkResponseDto.OK; any other value maps to false.
 */
package com.vk.superapp.api.contract

import com.vk.api.generated.base.dto.BaseOkResponseDto

internal object WidgetsOkChecker : (BaseOkResponseDto) -> Boolean {
    override fun invoke(value: BaseOkResponseDto): Boolean {
        return value == BaseOkResponseDto.OK
    }
}
