package com.vk.auth.ui.fastlogin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.vk.auth.handlers.AuthResultHandlerWithClose
import com.vk.auth.main.AuthCallbackRegistry

/**
 * The sign-in SDK's fast-login sheet: a bottom sheet that Builder shows,
 * holding the fast-login screen (saved accounts or the phone entry) and its presenter. A finished
 * (or skipped) sign-in closes it.
 */
class VkFastLoginBottomSheetFragment : BottomSheetDialogFragment() {

    private val closeOnAuth = AuthResultHandlerWithClose({ dismissAllowingStateLoss() }, ::dismissAllowingStateLoss)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AuthCallbackRegistry.add(closeOnAuth)
    }

    override fun onDestroy() {
        AuthCallbackRegistry.remove(closeOnAuth)
        super.onDestroy()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        VkFastLoginView(requireContext())

    class Builder {
        fun show(fragmentManager: FragmentManager, tag: String?): VkFastLoginBottomSheetFragment =
            VkFastLoginBottomSheetFragment().also { it.show(fragmentManager, tag) }
    }
}
