/*
 * Applies the same YES test as IsYesChecker; App.inviteFriend maps its reply with this one.
 */
package com.vk.superapp.api.contract

import com.vk.api.generated.base.dto.BaseBoolIntDto

internal object IsYesFlagMapper : (BaseBoolIntDto) -> Boolean {
    override fun invoke(flag: BaseBoolIntDto): Boolean {
        return (flag == BaseBoolIntDto.YES)
    }
}
