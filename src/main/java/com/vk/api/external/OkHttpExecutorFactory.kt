/*
 * Each invocation creates a new OkHttpExecutor that wraps the config in a TaggedHolder.
 */
package com.vk.api.external

import com.vk.api.sdk.VKApiConfig
import com.vk.api.sdk.okhttp.OkHttpExecutor
import media.TaggedHolder

internal class OkHttpExecutorFactory(private val config: VKApiConfig) : () -> OkHttpExecutor {
    override fun invoke() = OkHttpExecutor(TaggedHolder(config))
}
