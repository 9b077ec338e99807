package com.vk.auth

import androidx.media3.common.FlagSet
import androidx.media3.common.Player
import androidx.media3.common.util.ListenerSet
import io.reactivex.rxjava3.functions.Function
import kotlin.jvm.functions.Function1

/**
 * Adapter for a lambda (functional Java 8) interface, wrapping Kotlin Function1.
 */
class PlayerEventForwarder<T : Any>(
    kind: Int,
    @JvmField
    val target: Any?
) : Function<T, Any>, ListenerSet.IterationFinishedEvent<Player.Listener> {
    @JvmField
    val kind = kind

    @Suppress("UNCHECKED_CAST")
    override fun apply(p0: T) = if (kind == 0) (target as Function1<T, Any>)(p0) else (target as Function1<T, Any>)(p0)

    /**
     * target must be a Player or the cast throws; the listener receives the flags wrapped in
     * Player.Events.
     */
    override fun invoke(listener: Player.Listener, flags: FlagSet) {
        (target as Player).let {
            listener.onEvents(it, Player.Events(flags))
        }
    }
}
