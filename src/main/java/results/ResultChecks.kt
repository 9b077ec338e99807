package results

import java.io.Serializable

/**
 * A resumed result as invokeSuspend takes it: the value itself, or a Failure holding the exception.
 */
object ResultChecks {
    class Failure(@JvmField val exception: Throwable) : Serializable

    fun toRaw(result: Result<Any?>): Any? = result.exceptionOrNull()?.let { Failure(it) } ?: result.getOrNull()

    /** Throws the exception of a failed result. */
    @JvmStatic
    fun checkResult(result: Any?) {
        if (result is Failure) throw result.exception
    }
}
