package com.vk.di.internal

import androidx.activity.ComponentActivity as j_2
import com.vk.di.context.DiContext

/**
 * Default for activityContextProvider; any call throws until an implementation is assigned.
 */
internal object ActivityFactoryStub : (j_2) -> DiContext {

    override fun invoke(activity: j_2): DiContext =
        error("Register implementation")
}
