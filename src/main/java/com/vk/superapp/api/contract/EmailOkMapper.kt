/*
 * Only checks that the reply is a BaseOkResponseDto and returns Unit; other values throw.
 */
package com.vk.superapp.api.contract

import com.vk.api.generated.base.dto.BaseOkResponseDto

private class EmailOkMapper : Function1<Any?, Unit> {
    override fun invoke(o: Any?) = (o as BaseOkResponseDto).let { }
}
