/*
 * Drives LambdaCoroutine, ImmediateContinuation and InterceptedLambdaCoroutine by hand with
 * kotlin.coroutines primitives. Every test passes its result to the shared completion
 * continuation, which stores it in outcome, so the assertions read what reached completion.
 */
package coroutine.impl

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LambdaCoroutineTest {

    private var outcome: Result<Any?>? = null
    private val completion = Continuation<Any?>(EmptyCoroutineContext) { outcome = it }

    @Test
    fun blockSuspendsThenTheResumedValueReachesCompletion() {
        var resumeLater: Continuation<Any?>? = null
        // The block saves the continuation it receives and returns COROUTINE_SUSPENDED, so
        // starting the coroutine leaves nothing at completion yet.
        val coroutine = LambdaCoroutine({ receiver, cont -> resumeLater = cont; COROUTINE_SUSPENDED }, "r", completion)
        coroutine.resumeWith(Result.success(Unit))
        // The continuation handed to the block is the coroutine itself, so resuming it later
        // continues the same object.
        assertSame(coroutine, resumeLater)
        assertEquals(null, outcome)
        // Resuming with 42 finishes the coroutine and hands 42 on to completion.
        resumeLater!!.resumeWith(Result.success(42))
        assertEquals(42, outcome!!.getOrNull())
    }

    @Test
    fun failuresAndRepeatsReachCompletionAsFailures() {
        val coroutine = LambdaCoroutine({ receiver, _ -> "$receiver!" }, "hi", completion)
        // A failure given to the first resume reaches completion as that same exception.
        coroutine.resumeWith(Result.failure(IllegalStateException("boom")))
        assertEquals("boom", outcome!!.exceptionOrNull()!!.message)
        // Resumes after completion do not throw; they reach completion as failures with the
        // already-completed message.
        coroutine.resumeWith(Result.success(Unit))
        coroutine.resumeWith(Result.success(Unit))
        assertEquals("This coroutine had already completed", outcome!!.exceptionOrNull()!!.message)
    }

    @Test(expected = IllegalArgumentException::class)
    fun restrictedSuspensionRefusesAnotherContext() {
        // A continuation whose context holds Dispatchers.Unconfined instead of being empty.
        val other = Continuation<Any?>(kotlinx.coroutines.Dispatchers.Unconfined) {}
        // Constructing ImmediateContinuation with it is expected to throw
        // IllegalArgumentException.
        ImmediateContinuation(other)
    }

    @Test
    fun interceptedCoroutineRunsInTheGivenContext() {
        val context = kotlinx.coroutines.CoroutineName("c")
        // The block returns its receiver, so completion gets 7, and the context passed in becomes
        // the coroutine's own.
        val coroutine = InterceptedLambdaCoroutine(completion, context, { receiver, _ -> receiver }, 7)
        assertSame(context, coroutine.context)
        coroutine.resumeWith(Result.success(Unit))
        assertEquals(7, outcome!!.getOrNull())
    }
}
