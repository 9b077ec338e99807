/*
 * Reports a cancelled bottom sheet to the callback as false, the same outcome the negative button
 * gives.
 */
package com.vk.superapp.browser.ui

import com.vk.superapp.bridges.dto.WebAppBottomSheetData

internal class BottomSheetCancelCallback(private val callback: (success: Boolean) -> Unit) : WebAppBottomSheetData.OnCancelListener {
    override fun onCancel() {
        callback(false)
    }
}
