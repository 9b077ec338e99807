/*
 * Run as a callback, expands the sheet to full height when fullHeight is set without wrapContent,
 * then calls setSize twice.
 */
package com.vk.core.ui.bottomsheet

internal class ContentResizeLambda(val sheet: BottomSheetContainer) : () -> Unit {
    override fun invoke() {
        if (!sheet.wrapContent && sheet.fullHeight) sheet.expandToFullHeight()
        sheet.setSize(sheet.topPadding)
        sheet.setSize(sheet.maxWidth)
    }
}
