/*
 * Default activity context factory. Calling it throws IllegalStateException, so a real
 * implementation must be assigned first.
 */
package com.vk.di.internal

import androidx.activity.ComponentActivity
import com.vk.di.context.DiContext

internal object ActivityImplementationStub :
    (ComponentActivity) -> DiContext {

    override fun invoke(activity: ComponentActivity): DiContext =
        error("Register implementation")
}
