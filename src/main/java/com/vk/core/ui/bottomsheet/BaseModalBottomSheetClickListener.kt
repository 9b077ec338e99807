package com.vk.core.ui.bottomsheet

import android.view.View

/**
 * Clicks on BaseModalBottomSheet's texts; [kind] 2 is the subtitle, any other kind the title.
 */
internal class BaseModalBottomSheetClickListener(
    private val kind: Int,
    private val sheet: BaseModalBottomSheet
) : View.OnClickListener {
    override fun onClick(v: View) {
        if (kind == 2) sheet.onSubtitleClick() else sheet.onTitleClick()
    }
}
