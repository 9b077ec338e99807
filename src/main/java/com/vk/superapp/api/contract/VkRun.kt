/*
 * Holds a DateMappers instance that VkRunMapperFactory builds on first access.
 */
package com.vk.superapp.api.contract

class VkRun {

    val mapper = lazy(VkRunMapperFactory)
}
