/*
 * Holds one application and timestamp, and turns each embedded URL it is given into a resolving
 * result that pairs the URL with both.
 */
package com.vk.superapp.api.internal

import com.vk.superapp.api.dto.app.ResolvingResult
import com.vk.superapp.api.dto.app.WebApiApplication
import com.vk.superapp.api.dto.app.WebAppEmbeddedUrl

internal class WebApiAppMapperAlt(
    private val app: WebApiApplication,
    private val timestamp: Long
) : (WebAppEmbeddedUrl) -> ResolvingResult {
    /**
     * Builds a new result on every call, so all results from one mapper share the same application
     * and timestamp.
     */
    override fun invoke(url: WebAppEmbeddedUrl): ResolvingResult {
        return ResolvingResult(app, url, timestamp)
    }
}
