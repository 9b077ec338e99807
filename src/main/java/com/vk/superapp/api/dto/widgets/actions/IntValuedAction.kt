package com.vk.superapp.api.dto.widgets.actions

/**
 * An action that carries an app id as its value.
 */
interface IntValuedAction {
    fun getAppId(): Long

    fun hasValue(): Boolean = true

    fun value(): Long = getAppId()
}
