/*
 * When invoked, returns the presenter's hasNewItems flag, or false if that flag is null.
 */
package com.vk.superapp.browser.internal.ui.menu.action

private class HasNewItemsSupplier(private val presenter: ActionMenuDialog) : (() -> Any) {
    override fun invoke(): Any {
        return presenter.hasNewItems ?: false
    }
}
