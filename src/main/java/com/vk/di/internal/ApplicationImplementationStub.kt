/*
 * Default application context factory. It throws IllegalStateException on every call until a real
 * one replaces it.
 */
package com.vk.di.internal

import android.app.Application
import com.vk.di.context.DiContext

internal object ApplicationImplementationStub : (Application) -> DiContext {

    override fun invoke(application: Application): DiContext =
        error("Register implementation")
}
