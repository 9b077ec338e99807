/*
 * Passes each auth item DTO through U1_2.x, keeping the list's order and size.
 */
package com.vk.superapp.api.contract

import authdto.VkAuthItemDto
import com.google.android.gms.internal.measurement.U1_2

internal object VkAuthListMapper : (List<VkAuthItemDto>) -> List<Any?> {
    override fun invoke(dtoList: List<VkAuthItemDto>) = dtoList.map { U1_2.x(it) }
}
