/*
 * Enumerates two page variants, each paired with a fixed string id.
 */
package com.vk.superapp.bridges.dto

enum class LkPage(val id: String) {
    DEFAULT(""),
    RECOMMENDATIONS("recommendation=1")
}
