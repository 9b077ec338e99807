package util.reflect

import java.lang.reflect.Method

/** An object responsible for suppressing a pair of throwables. */
open class ThrowableSuppressor {
  open fun addSuppressed(cause: Throwable, exception: Throwable) {
    // On a runtime without addSuppressed this returns silently and suppresses nothing.
    val method = SuppressedMethodHolder.addSuppressedMethod ?: return
    method.invoke(cause, exception)
  }

  /**
   * The lookup runs once, when this holder is first accessed.
   */
  object SuppressedMethodHolder {
    /** The throwable's `addSuppressed` method, if available on this runtime. */
    @JvmField
    val addSuppressedMethod: Method? =
      Throwable::class.java
        .methods
        .firstOrNull {
          // Matches only the overload taking a single Throwable.
          it.name == "addSuppressed" &&
            it.parameterTypes.size == 1 &&
            it.parameterTypes[0] == Throwable::class.java
        }

    /** The throwable's `getSuppressed` method; looked up but never used. */
    @Suppress("unused")
    private val getSuppressedMethod: Method? =
      Throwable::class.java
        .methods
        .firstOrNull { it.name == "getSuppressed" }
  }
}
