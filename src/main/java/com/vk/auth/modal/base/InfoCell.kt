/*
 * Models the three kinds of rows in the modal auth info list. Each row has an optional title, an
 * order number and an optional click action, and a domain row never gets an action.
 */
package com.vk.auth.modal.base

internal sealed class InfoCell(val title: String?, val order: Int, val action: (() -> Unit)?) {
    /**
     * Authentication information
     */
    class InfoAuthCell(title: String?, val description: String, order: Int, action: (() -> Unit)?) : InfoCell(title, order, action)

    /**
     * Information about the service domain
     */
    class InfoDomainCell(order: Int, title: String?, val description: String, val domain: String?) : InfoCell(title, order, null)

    /**
     * Requested data
     */
    class InfoScopeCell(title: String?, order: Int, action: (() -> Unit)?) : InfoCell(title, order, action)
}
