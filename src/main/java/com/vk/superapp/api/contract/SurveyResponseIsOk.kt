/*
 * True only for BaseOkResponseDto.OK; every other reply value maps to false.
 */
package com.vk.superapp.api.contract

import com.vk.api.generated.base.dto.BaseOkResponseDto

internal object SurveyResponseIsOk : (BaseOkResponseDto) -> Boolean {
    override fun invoke(response: BaseOkResponseDto) = response == BaseOkResponseDto.OK
}
