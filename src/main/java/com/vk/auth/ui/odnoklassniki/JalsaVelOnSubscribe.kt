package com.vk.auth.ui.odnoklassniki

import com.vk.auth.main.VkClientAuthLib
import com.vk.jalsavel.JalsaVelInfo
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref

internal class JalsaVelOnSubscribe : ObservableOnSubscribe<List<JalsaVelInfo>> {
    override fun subscribe(emitter: ObservableEmitter<List<JalsaVelInfo>>) {
        // The family apps' accounts, asked of the configured provider.
        val list: Ref.ObjectRef<List<JalsaVelInfo>?> = Ref.ObjectRef()
        // The time limit is two minutes in milliseconds, 120000.
        list.element = VkClientAuthLib.config.jalsaVelInfoProvider.getJalsaVelInfos(TimeUnit.MINUTES.toMillis(2))
        emitter.onNext(list.element.orEmpty())
        emitter.onComplete()
    }
}
