/*
 * Same check: true only for OK, and a non-BaseOkResponseDto argument throws.
 */
package com.vk.superapp.api.contract

import com.vk.api.generated.base.dto.BaseOkResponseDto

private class AppOkCheckB : Function1<Any?, Boolean> {
    override fun invoke(o: Any?): Boolean = (o as BaseOkResponseDto) == BaseOkResponseDto.OK
}
