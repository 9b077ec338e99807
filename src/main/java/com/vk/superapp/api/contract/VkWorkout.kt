/*
 * Holds a config that DefaultConfigFactory creates once, on first access.
 */
package com.vk.superapp.api.contract

class VkWorkout {

    val config by lazy(DefaultConfigFactory)
}
