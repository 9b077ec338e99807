/*
 * Default fragment context provider. Invoking it throws IllegalStateException until a real
 * provider is assigned.
 */
package com.vk.di.internal

import androidx.fragment.app.Fragment
import com.vk.di.context.DiContext

internal object FragmentContextStub : (Fragment) -> DiContext {

    override fun invoke(fragment: Fragment): DiContext =
        error("Register implementation")
}
