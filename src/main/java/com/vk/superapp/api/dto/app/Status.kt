/*
 * Two states, WAITING and LOADED; the empty companion object lets extension functions target
 * Status.Companion.
 */
package com.vk.superapp.api.dto.app

enum class Status {
    WAITING,
    LOADED;

    companion object
}
