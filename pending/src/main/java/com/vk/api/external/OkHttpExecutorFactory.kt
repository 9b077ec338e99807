package com.vk.api.external

import com.vk.api.sdk.VKApiConfig
import media.TaggedHolder

/**
 * Serves as the lazy initializer, so it runs at most once per manager.
 */
internal class OkHttpExecutorFactory(private val config: VKApiConfig) : () -> ScriptBuilder {
    override fun invoke() = ScriptBuilder(TaggedHolder(config))
}
