/*
 * A Runnable that picks its action by kind: 0 hands its token, with 3, to the timeout scheduler's
 * tracker; any other kind drops an operation from the controller's b and c collections.
 */
package app.work.schedule

import androidx.fragment.app.SpecialEffectsController
import androidx.work.impl.x_2

class ScheduledAction(
    @JvmField val target: Any,
    @JvmField val kind: kotlin.Int,
    @JvmField val payload: Any,
) : Runnable {

    override fun run() {
        // The casts throw if target or payload do not match the kind.
        when (kind) {
            0 -> {
                val scheduler = target as TokenTimeoutScheduler
                val token = payload as x_2
                scheduler.tracker.c(token, 3)
            }
            else -> {
                val controller = target as SpecialEffectsController
                val operation = payload as SpecialEffectsController.b_2
                controller.b.remove(operation)
                controller.c.remove(operation)
            }
        }
    }
}
