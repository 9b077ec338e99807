/*
 * A function object that passes every throwable it receives to WebLogger.logThrowable.
 */
package com.vk.superapp.browser.internal.ui.menu.action

import com.vk.superapp.core.utils.WebLogger

private object ErrorLogger : (Throwable) -> Unit {
    override fun invoke(value: Throwable) {
        WebLogger.logThrowable(value)
    }
}
