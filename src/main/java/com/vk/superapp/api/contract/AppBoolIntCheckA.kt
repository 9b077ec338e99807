/*
 * True only for BaseBoolIntDto.YES; any other type, null included, makes the cast throw.
 */
package com.vk.superapp.api.contract

import com.vk.api.generated.base.dto.BaseBoolIntDto

private class AppBoolIntCheckA : Function1<Any?, Boolean> {
    override fun invoke(o: Any?): Boolean = (o as BaseBoolIntDto) == BaseBoolIntDto.YES
}
