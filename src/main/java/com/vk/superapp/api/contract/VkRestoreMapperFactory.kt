/*
 * Creates a new VkRestoreMapper on each call, for VkRestore's lazy mapper.
 */
package com.vk.superapp.api.contract

import com.vk.superapp.api.contract.mappers.VkRestoreMapper

internal object VkRestoreMapperFactory : () -> VkRestoreMapper {
    override fun invoke() = VkRestoreMapper()
}
