/*
 * Shows the password screen with a bottom-sheet theme: it reads AskPasswordData from the
 * arguments, sets the toolbar picture from the AuthLibBridge callbacks, then hands the data to
 * VkAskPasswordView and focuses it, and installs a show listener that changes the sheet's state.
 */
package com.vk.auth.ui.password.askpassword

import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import com.vk.auth.internal.AuthLibBridge
import com.vk.auth.ui.ContextWrappingBaseActivity
import com.vk.auth.ui.VkAuthToolbar
import games.my.cloud.R

/**
 *
 *  Screen with input for extend access token password
 *
 */
internal class AskPasswordFragment : ContextWrappingBaseActivity() {

    override fun getLayoutId() = R.layout.vk_auth_ask_password_fragment

    override fun getTheme() = R.style.VKIDSDKTheme_Bottomsheet

    lateinit var askPasswordData: AskPasswordData

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing argument bundle or a missing value under this key throws NullPointerException
        // here.
        askPasswordData = arguments?.getParcelable<AskPasswordData>("extra_extend_token_password_data")!!
        ViewCompat.requireViewById<VkAuthToolbar>(view, R.id.vk_ask_password_toolbar).apply {
            setPicture(AuthLibBridge.authCallbacks.getToolbarPicture(requireContext()))
        }
        ViewCompat.requireViewById<VkAskPasswordView>(view, R.id.vk_ask_password).apply {
            setAskPasswordData(askPasswordData)
            requestFocus()
        }
        // Skipped when there is no dialog.
        dialog?.setOnShowListener(BottomSheetShowListener())
    }
}
