package com.vk.superapp.browser.internal.ui.shortcats

import com.vk.superapp.bridges.dto.WebAppBottomSheetData

/** The recommendation sheet's answer: its main button adds the app to the home screen. */
class HomeScreenSheetListener(private val controller: ActionController) : WebAppBottomSheetData.Callback {
    override fun onCancel() = Unit

    override fun onPrimaryClick() = controller.createShortcut(ShortcutPendingData.ShortcutSource.REQUEST)

    override fun onSecondaryClick() = Unit
}
