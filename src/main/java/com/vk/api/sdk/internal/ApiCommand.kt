package com.vk.api.sdk.internal

import com.vk.api.sdk.VKApiManager

/** A call the SDK runs with a manager: [execute] sends it and returns its result. */
abstract class ApiCommand<T> {
    abstract fun execute(manager: VKApiManager): T
}
