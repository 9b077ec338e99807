/*
 * Deferred action that logs its throwable through WebLogger's sink at priority 3, warning.
 */
package com.vk.superapp.core.utils

private class ErrorLogAction(
    val throwable: Throwable
) : () -> Unit {

    override fun invoke() {
        WebLogger.sink.log(3, "An error occurred", throwable)
    }
}
