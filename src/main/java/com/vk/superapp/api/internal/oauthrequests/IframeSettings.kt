package com.vk.superapp.api.internal.oauthrequests

/** The parameters an OAuth request is given one by one, in the order they were added; a key added again takes the new value. */
class IframeSettings {
    val params = LinkedHashMap<String, String>()

    fun addParam(key: String, value: String) {
        params[key] = value
    }
}
