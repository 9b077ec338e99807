/*
 * Creates a new DateMappers on each call, for VkRun's lazy mapper.
 */
package com.vk.superapp.api.contract

import com.vk.superapp.api.contract.mappers.DateMappers

internal object VkRunMapperFactory : () -> DateMappers {
    override fun invoke() = DateMappers()
}
