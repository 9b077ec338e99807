/*
 * Builds a SendTokenImpl that is wired to the SberPlay VK service. An explicit intent names the
 * service component, a binder helper turns the bound IBinder into an ISberPlayVkService proxy, and
 * a caching wrapper is layered on top of that helper.
 */
package ru.evlatix.sberplay.vk.sdk

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.IBinder
import aidl.ISberPlayVkService
import ru.evlatix.common.binderhelper.BinderHelperImpl
import ru.evlatix.common.binderhelper.CachedBinderHelperImpl
import ru.evlatix.common.logger.Logger

object SendTokenFactory {

    private val tag = ISberPlayVkService::class.java.simpleName
    private val VK_ACTION = "ru.evlatix.sberplay.vk.service.VkService"
    private val VK_PKG = "ru.evlatix.sberplay"

    @JvmStatic
    fun create(context: Context): SendTokenImpl {
        val intent = Intent().apply {
            // Setting the component makes the intent explicit, so the bind targets only this
            // package and class, with no intent-filter resolution.
            component = ComponentName(VK_PKG, VK_ACTION)
        }

        val binderHelper = BinderHelperImpl(
            context,
            intent,
            Logger.create(tag),
            { binder: IBinder -> ISberPlayVkService.Stub.asInterface(binder) }
        )

        val cachedBinderHelper = CachedBinderHelperImpl(
            binderHelper,
            Logger.create(tag)
        )

        // The SendTokenImpl constructor accepts only the cached helper type, so the plain helper
        // must be wrapped first.
        return SendTokenImpl(cachedBinderHelper)
    }
}
