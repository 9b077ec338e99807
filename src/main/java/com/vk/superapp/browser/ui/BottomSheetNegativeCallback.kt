/*
 * Reports a negative-button click to the callback as false, the same value a cancel gives.
 */
package com.vk.superapp.browser.ui

import com.vk.superapp.bridges.dto.WebAppBottomSheetData

internal class BottomSheetNegativeCallback(private val callback: (success: Boolean) -> Unit) : WebAppBottomSheetData.ClickListener {
    override fun onClick() {
        callback(false)
    }
}
