/*
 * Forwards each key-value pair it receives to the held settings object through addParam.
 */
package com.vk.superapp.api.internal.oauthrequests

internal class AuthRequestHeaderSetter(
    private val headers: IframeSettings
) : (String, String) -> Unit {
    override fun invoke(
        key: String,
        value: String
    ) {
        headers.addParam(key, value)
    }
}
