/*
 * Holds a JavaScript source string as a single typed value.
 */
package com.vk.superapp.api.dto.app

import app.annotation.TypeMarker

@TypeMarker
data class MobWebAdScript(
    val jsScript: String
)
