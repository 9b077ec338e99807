/*
 * Function object that throws NullPointerException when invoked, so it produces no ToggleStorage.
 */
package com.vk.toggle.internal.storage

import toggle.support.FeatureStorage

internal class StorageInitializer(private val storage: FeatureStorage) : () -> ToggleStorage {
    override fun invoke(): ToggleStorage {
        throw NullPointerException()
    }
}
