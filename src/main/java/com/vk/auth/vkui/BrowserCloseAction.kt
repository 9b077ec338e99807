/*
 * Runs the fragment's current close handler with the close event. Then, if the shared holder was
 * filled with a context and an intent, it starts that intent from that context.
 */
package com.vk.auth.vkui

import android.content.Context
import android.content.Intent
import com.vk.core.extensions.startActivityFromContext
import com.vk.superapp.base.js.bridge.data.BridgeEvent
import kotlin.jvm.internal.Ref

internal class BrowserCloseAction(
    private val fragment: VkAuthBrowserFragment,
    private val closeData: BridgeEvent,
    private val resultHolder: Ref.ObjectRef<Pair<Context, Intent>>
) : Function0<Unit> {

    override fun invoke() {
        fragment.closeHandler(closeData)
        resultHolder.element?.let { info ->
            info.first.startActivityFromContext(info.second)
        }
    }
}
