/*
 * Returns the auth bridge's context as an untyped value each time it is invoked.
 */
package com.vk.auth.passkey

import com.vk.auth.internal.AuthLibBridge

internal object AuthLibConfigGetter : Function0<Any?> {

    override fun invoke(): Any? = AuthLibBridge.context
}
