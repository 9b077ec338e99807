package com.vk.di.internal

import androidx.fragment.app.Fragment as l_2
import com.vk.di.context.DiContext

/**
 * Default for fragmentContextFactory; any call throws until an implementation is assigned.
 */
internal object FragmentFactoryStub : (l_2) -> DiContext {

    override fun invoke(fragment: l_2): DiContext =
        error("Register implementation")
}
