package com.vk.api.sdk

import com.vk.api.sdk.okhttp.OkHttpExecutor

/**
 * Runs social API methods with one [config]; the executor is made once per manager.
 */
open class VKApiManager(val config: VKApiConfig) {

    val a: VKApiConfig get() = config

    private val executor by lazy { OkHttpExecutor(config) }

    open fun c(): OkHttpExecutor = executor
}
