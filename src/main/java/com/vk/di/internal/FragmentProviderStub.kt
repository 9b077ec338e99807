/*
 * Default for the fragment view context hook. It throws IllegalStateException on any call until it
 * is replaced.
 */
package com.vk.di.internal

import androidx.fragment.app.Fragment
import com.vk.di.context.DiContext

internal object FragmentProviderStub : (Fragment) -> DiContext {

    override fun invoke(fragment: Fragment): DiContext =
        error("Register implementation")
}
