/*
 * Shows an existing account that has no password, with the profile's avatar, name and masked
 * phone, and a login button labelled with the name. When the auth callbacks implement
 * VkCustomExistingProfile, the title and subtitle become logout and continue triggers.
 */
package com.vk.auth.existingprofile

import android.view.View
import android.widget.TextView
import androidx.core.view.ViewCompat
import com.vk.auth.R
import com.vk.auth.internal.AuthLibBridge
import com.vk.auth.ui.VkCustomExistingProfile
import com.vk.auth.utils.IconShadowUtils
import com.vk.stat.sak.scheme.SchemeStatSak

internal class ExistingProfileNoPasswordFragment : ExistingProfileBaseFragment() {

    override fun getLayoutId() = R.layout.vk_auth_existing_no_password

    override fun getEventScreen() = SchemeStatSak.EventScreen.REGISTRATION_EXISTENT_ACCOUNT_NO_PASSWORD

    private lateinit var phoneNumberView: TextView

    override fun initViews(view: View) {
        with(view) {
            // Set here because initListeners writes to it; the lateinit property throws if it is
            // read before initViews runs.
            phoneNumberView = ViewCompat.requireViewById<TextView>(this, R.id.existing_no_password_phone_number)

            (AuthLibBridge.authCallbacks as? VkCustomExistingProfile)?.let { customListener ->
                val titleView: TextView = ViewCompat.requireViewById<TextView>(this, R.id.title)
                val mode = VkCustomExistingProfile.Mode.NeedPassword
                titleView.setOnClickListener { customListener.onLogout() }
                val continueView: TextView = ViewCompat.requireViewById<TextView>(this, R.id.subtitle)
                continueView.setOnClickListener { customListener.onContinue() }
            }
        }
    }

    override fun onDestroyViews() {
    }

    override fun initListeners() {
        avatarController.loadUrl(data.profile.avatarUrl, IconShadowUtils.createDefaultImageOptions(requireContext()))
        nameView.text = data.profile.fullName

        // Masked digits become middle dots, so "*** 45" shows as "··· 45"; a null phone leaves the
        // text null.
        phoneNumberView.text = data.profile.phone?.replace('*', '·')
        loginButton.setText(getString(R.string.vk_auth_existing_no_password_login, data.profile.fullName))
    }
}
