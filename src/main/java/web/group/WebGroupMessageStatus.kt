/*
 * Pairs a list of found apps with an isAllowed flag; hashCode and toString both handle isAllowed
 * first.
 */
package web.group

import com.vk.superapp.api.dto.app.FoundApp

data class WebGroupMessageStatus(
    val intents: List<FoundApp>,

    val isAllowed: Boolean
) {
    override fun hashCode(): Int = isAllowed.hashCode() * 31 + intents.hashCode()

    override fun toString(): String = "WebGroupMessageStatus(isAllowed=$isAllowed, intents=$intents)"
}
