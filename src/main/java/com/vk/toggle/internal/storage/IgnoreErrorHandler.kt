/*
 * Error handler that discards every Throwable it receives, with no logging or rethrow.
 */
package com.vk.toggle.internal.storage

internal object IgnoreErrorHandler : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {}
}
