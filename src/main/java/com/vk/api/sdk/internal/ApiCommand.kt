package com.vk.api.sdk.internal

import com.vk.api.sdk.VKApiManager
import com.vk.superapp.api.core.SuperappApiCore

/**
 * A piece of API work that may take several calls; invoking it runs it on the kit's manager.
 */
abstract class ApiCommand<T> {
    abstract fun execute(manager: VKApiManager): T

    operator fun invoke(): T = execute(SuperappApiCore.getApiManager())
}
