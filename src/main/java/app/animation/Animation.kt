/*
 * Describes one animation entry: its id, URLs for light and dark themes, the action it triggers
 * and its repeat count.
 */
package app.animation

import com.vk.superapp.api.dto.menu.Action

data class Animation(
    val id: String,
    val url: String,
    val action: Action,
    val repeat: Int,
    val urlDark: String?,
    val byteArrayUrl: String? = null,
    val byteArrayUrlDark: String? = null
)
