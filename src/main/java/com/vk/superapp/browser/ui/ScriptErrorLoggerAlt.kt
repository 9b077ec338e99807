/*
 * Function object whose invoke does nothing.
 */
package com.vk.superapp.browser.ui

object ScriptErrorLoggerAlt : () -> Unit {
    override fun invoke() {
    }
}
