/*
 * Ignores the unit DTO's content and always returns Unit.
 */
package com.vk.superapp.api.contract

import authdto.VkAuthUnitDto

internal object VkAuthUnitMapper : (VkAuthUnitDto) -> Unit {
    override fun invoke(dto: VkAuthUnitDto) = Unit
}
