package com.vk.api.sdk

/**
 * A social API method call as the caller describes it: its [method], its [args], a host [url] to send
 * it to instead of the config's (empty for the config's), whether it runs anonymously ([forceAnonymous]) and
 * whether the user's token is left out ([forceRemoveAuth]). [cacheKey] keys it in the request cache, which shares a call
 * still in flight.
 */
open class VKMethodCall(b: Builder) {

    val method: String = b.method
    val args: Map<String, String> = LinkedHashMap(b.args)

    @JvmField
    val url: String = b.url

    @JvmField
    val forceAnonymous: Boolean = b.forceAnonymous

    @JvmField
    val forceRemoveAuth: Boolean = b.forceRemoveAuth

    @JvmField
    val cacheKey: String = "$method?$args"

    open class Builder {
        var method: String = ""
            private set
        val args = LinkedHashMap<String, String>()
        var url: String = ""
            private set
        var forceAnonymous = false
            private set
        var forceRemoveAuth = false
            private set

        open fun method(method: String): Builder = apply { this.method = method }

        open fun args(key: String, value: String): Builder = apply { args[key] = value }

        open fun url(url: String): Builder = apply { this.url = url }

        open fun forceAnonymous(force: Boolean): Builder = apply { forceAnonymous = force }

        open fun forceRemoveAuth(remove: Boolean): Builder = apply { forceRemoveAuth = remove }

        open fun build(): VKMethodCall = VKMethodCall(this)
    }
}
