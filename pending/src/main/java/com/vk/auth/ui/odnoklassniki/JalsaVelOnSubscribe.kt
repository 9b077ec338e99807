package com.vk.auth.ui.odnoklassniki

import com.vk.auth.main.VkClientAuthLib
import com.vk.jalsavel.JalsaVelInfo
import com.vk.superapp.api.core.SuperappApiCore
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref

internal class JalsaVelOnSubscribe : ObservableOnSubscribe<List<JalsaVelInfo>> {
    override fun subscribe(emitter: ObservableEmitter<List<JalsaVelInfo>>) {
        // An empty holder, handed with the emitter to the completion callback; results reach the
        // subscriber from there.
        val list: Ref.ObjectRef<List<JalsaVelInfo>?> = Ref.ObjectRef()
        // The first argument is two minutes in milliseconds, 120000. Authorisation uses the
        // service token from the API config.
        VkClientAuthLib.jalsaVelInfoProvider.fetch(
            TimeUnit.MINUTES.toMillis(2),
            SuperappApiCore.config.serviceToken,
            EmitAccountsOnComplete(list, emitter)
        )
    }
}
