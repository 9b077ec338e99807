/*
 * Lists three possible sources, with UNKNOWN as the first constant; the companion object declares
 * no members.
 */
package com.vk.superapp.api.dto.widgets

enum class Source {
    UNKNOWN,
    SUPER_APP_GET,
    SINGLE_QUEUE;

    companion object
}
