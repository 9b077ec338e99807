/*
 * A zero-argument callback whose invocation does nothing and returns Unit.
 */
package com.vk.auth.ui.password.askpassword

internal object NoOpAction : Function0<Unit> {
    override final fun invoke() {
    }
}
