package com.vk.api.sdk.okhttp

import com.vk.api.sdk.VKMethodCall

/**
 * A method call as the executor sends it: method name, form arguments (the chain may add or remove
 * credentials) and the host [url] (empty for the config's).
 */
open class OkHttpMethodCall(b: Builder) {

    val method: String = b.method
    val args: Map<String, String> = LinkedHashMap(b.args)
    val url: String = b.url

    open class Builder {
        var method: String = ""
            private set
        val args = LinkedHashMap<String, String>()
        var url: String = ""
            private set
        var forceRemoveAuth = false
            private set

        fun args(key: String, value: String): Builder = apply { args[key] = value }

        open fun url(url: String): Builder = apply { this.url = url }

        /** Copies the method, its arguments, its host and forceRemoveAuth from [call]. */
        open fun from(call: VKMethodCall): Builder {
            method = call.method
            args.putAll(call.args)
            url(call.url)
            forceRemoveAuth = call.forceRemoveAuth
            return this
        }

        open fun build(): OkHttpMethodCall = OkHttpMethodCall(this)
    }
}
