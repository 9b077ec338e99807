package com.vk.superapp.api.dto.app

/**
 * One of the page's "intents" a group asks to message the user for, with the page's "subscribe_ids"
 * (null when it gave none).
 */
data class AppIntent(val name: String, val subscribeIds: List<Int>?) {
    companion object {
        /** Each of [intents], in order, with the page's [subscribeIds]. */
        fun create(intents: List<String>, subscribeIds: List<Int>?): List<AppIntent> = intents.map { AppIntent(it, subscribeIds) }
    }
}
