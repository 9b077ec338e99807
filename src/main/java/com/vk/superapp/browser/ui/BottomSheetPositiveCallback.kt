/*
 * Reports a positive-button click to the callback as true, while the cancel and negative listeners
 * report false.
 */
package com.vk.superapp.browser.ui

import com.vk.superapp.bridges.dto.WebAppBottomSheetData

internal class BottomSheetPositiveCallback(private val callback: (success: Boolean) -> Unit) : WebAppBottomSheetData.ClickListener {
    override fun onClick() {
        callback(true)
    }
}
