/*
 * Builds a new AnonymousTogglesRepository on every invoke; nothing is cached.
 */
package com.vk.superapp.toggles

internal object FeatureSourceProvider : () -> AnonymousTogglesRepository {
    override fun invoke() = AnonymousTogglesRepository()
}
