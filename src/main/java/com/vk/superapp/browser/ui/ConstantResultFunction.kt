/*
 * Ignores its Unit input and returns the order item fixed at construction on every call.
 */
package com.vk.superapp.browser.ui

import com.vk.superapp.api.dto.app.WebSerializedOrderItem

private class ConstantResultFunction(private val result: WebSerializedOrderItem) : (Unit) -> WebSerializedOrderItem {
    override operator fun invoke(item: Unit) = result
}
