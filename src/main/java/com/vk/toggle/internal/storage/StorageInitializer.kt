package com.vk.toggle.internal.storage

internal class StorageInitializer(private val storage: ToggleStorageStub) : () -> ToggleStorage {
    override fun invoke(): ToggleStorage {
        throw NullPointerException()
    }
}
