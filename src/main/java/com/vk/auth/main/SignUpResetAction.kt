/*
 * Resets the given sign-up strategy each time it is invoked.
 */
package com.vk.auth.main

class SignUpResetAction(private val strategy: SignUpStrategy) : () -> Unit {

    override fun invoke() {
        strategy.reset()
    }
}
