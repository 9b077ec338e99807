/*
 * String supplier that always returns "passkey", used as the tracking value paired with the
 * validation-factor element.
 */
package com.vk.auth.passkey

internal object PasskeyTagProvider : () -> String {

    override fun invoke() = "passkey"
}
