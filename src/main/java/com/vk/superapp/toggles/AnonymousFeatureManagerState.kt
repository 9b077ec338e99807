/*
 * Inputs for one initialize call; both sync flags default to false, which means no sync happens.
 */
package com.vk.superapp.toggles

import com.vk.superapp.core.SuperappConfig

data class AnonymousFeatureManagerState(
    val anonymousFeatureSettings: SuperappConfig.AnonymousFeatureSettings,
    val isSyncWithInit: Boolean = false,
    val trySyncForce: Boolean = false
)
