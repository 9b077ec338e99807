/*
 * Flag function that returns false on every call and holds no state.
 */
package com.vk.superapp.sessionmanagment.impl

internal object IsEnabledFlag : () -> Boolean {

    override fun invoke() = false
}
