/*
 * Function object that creates a new EnvironmentProvider, passing 9, on every call.
 */
package com.vk.auth

import kotlin.jvm.functions.Function0
import q5.EnvironmentProvider

internal object EnvironmentProviderFactory : Function0<Any?> {
    override fun invoke() = EnvironmentProvider(9)
}
