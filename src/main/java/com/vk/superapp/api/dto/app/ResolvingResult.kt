/*
 * Bundles a web application with its embedded address and group id.
 */
package com.vk.superapp.api.dto.app

data class ResolvingResult(
    val app: WebApiApplication, val embeddedUrl: WebAppEmbeddedUrl, val groupId: Long
)
