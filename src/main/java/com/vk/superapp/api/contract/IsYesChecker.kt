/*
 * Reduces a bool-int DTO to a Boolean that is true only for BaseBoolIntDto.YES; App.addToGroup
 * maps its reply with it.
 */
package com.vk.superapp.api.contract

import com.vk.api.generated.base.dto.BaseBoolIntDto

internal object IsYesChecker : (BaseBoolIntDto) -> Boolean {
    override fun invoke(flag: BaseBoolIntDto): Boolean {
        return (flag == BaseBoolIntDto.YES)
    }
}
