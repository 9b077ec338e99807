package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * A [CoroutineScope] tied to a [Lifecycle].
 *
 * Each launch helper starts a coroutine in this scope that runs the given block
 * gated on a minimum [Lifecycle.State] of [lifecycle].
 */
abstract class LifecycleCoroutineScope internal constructor() : CoroutineScope {

    /**
     * Read inside each launched coroutine, when that coroutine runs rather than when the helper is
     * called.
     */
    abstract val lifecycle: Lifecycle

    /**
     * Launches the given block in this scope, gated on [Lifecycle.State.CREATED].
     */
    @zd.a_2
    public fun launchWhenCreated(block: suspend CoroutineScope.() -> Unit) {
        // The block runs in a coroutine of this scope, so cancelling the scope also cancels the
        // block.
        launch { lifecycle.a(Lifecycle.State.CREATED, block) }
    }

    /**
     * Launches the given block in this scope, gated on [Lifecycle.State.RESUMED].
     */
    @zd.a_2
    public fun launchWhenResumed(block: suspend CoroutineScope.() -> Unit) {
        launch { lifecycle.a(Lifecycle.State.RESUMED, block) }
    }

    /**
     * Launches the given block in this scope, gated on [Lifecycle.State.STARTED].
     */
    @zd.a_2
    public fun launchWhenStarted(block: suspend CoroutineScope.() -> Unit) {
        launch { lifecycle.a(Lifecycle.State.STARTED, block) }
    }
}
