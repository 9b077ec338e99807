package com.vk.auth.ui.fastlogin

import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The sign-in SDK's fast-login sheet, written from its callers: a plain bottom sheet that Builder shows.
 * The sign-in service behind it is not part of this build.
 */
class VkFastLoginBottomSheetFragment : BottomSheetDialogFragment() {

    class Builder {
        fun show(fragmentManager: FragmentManager, tag: String?): VkFastLoginBottomSheetFragment =
            VkFastLoginBottomSheetFragment().also { it.show(fragmentManager, tag) }
    }
}
