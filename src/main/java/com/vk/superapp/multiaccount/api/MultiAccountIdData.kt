/*
 * Immutable value pairing an id with a creation time and sent flag.
 */
package com.vk.superapp.multiaccount.api

data class MultiAccountIdData(
    val id: String,
    val created: Long,
    val sent: Boolean
) {
    companion object {
        @JvmField
        val EMPTY = MultiAccountIdData(id = "", created = 0, sent = false)
    }
}
