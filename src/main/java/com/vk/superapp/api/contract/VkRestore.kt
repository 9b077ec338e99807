/*
 * Holds a VkRestoreMapper that VkRestoreMapperFactory builds on first access.
 */
package com.vk.superapp.api.contract

class VkRestore {

    val mapper = lazy(VkRestoreMapperFactory)
}
