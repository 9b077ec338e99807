/*
 * Pairs a component name with an integer weight, compared by value.
 */
package com.vk.jalsavel.client

import android.content.ComponentName

internal data class VkExternalAuthProviderInfo(
    val componentName: ComponentName,
    val weight: Int
)
