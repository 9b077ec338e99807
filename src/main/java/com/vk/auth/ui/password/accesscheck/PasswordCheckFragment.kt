/*
 * Shows a password access check screen with the user's name, masked phone and avatar. A toolbar
 * back button hides the keyboard and sends a dismiss result of false. Views and the image
 * controller are bound in onViewCreated, and showAccessInfo writes to those lateinit fields, so
 * calling it before onViewCreated throws UninitializedPropertyAccessException. createPresenter
 * builds a PasswordCheckPresenter with this fragment as its view and a CheckAccessLauncher on the
 * parent fragment manager.
 */
package com.vk.auth.ui.password.accesscheck

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.authaccess.CheckAccessLauncher
import image.DefaultImageController
import bridges.SuperappBridges
import com.vk.auth.internal.AuthLibBridge
import com.vk.auth.ui.VkAuthToolbar
import com.vk.auth.ui.checkaccess.BasePasswordCheckFragment
import com.vk.auth.ui.checkaccess.PasswordCheckPresenter
import com.vk.auth.utils.IconShadowUtils
import com.vk.core.ui.themes.VKPlaceholderView
import com.vk.core.util.KeyboardUtils
import games.my.cloud.R
import androidx.core.view.ViewCompat

class PasswordCheckFragment : BasePasswordCheckFragment() {

    private lateinit var nameTextView: TextView
    private lateinit var phoneTextView: TextView
    private lateinit var avatarPlaceHolder: VKPlaceholderView
    private lateinit var avatarController: DefaultImageController
    private lateinit var toolbar: VkAuthToolbar

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.vk_auth_password_check, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        nameTextView = ViewCompat.requireViewById(view, R.id.name)
        phoneTextView = ViewCompat.requireViewById(view, R.id.phone)
        avatarPlaceHolder = ViewCompat.requireViewById(view, R.id.avatar_placeholder)
        // accessed only for its side effect
        SuperappBridges.imageBridge
        // A new controller is created each time the view is created, so a recreated view never
        // uses one from an earlier view.
        avatarController = DefaultImageController(requireContext())

        toolbar = ViewCompat.requireViewById(view, R.id.toolbar)
        toolbar.setNavigationIconVisible(true)
        toolbar.setNavigationOnClickListener {
            KeyboardUtils.hideKeyboard(it.context)
            // false is the dismiss result sent when the user leaves through the toolbar.
            sendDismissResult(false)
        }
        toolbar.setPicture(AuthLibBridge.authCallbacks.getToolbarPicture(requireContext()))

        // Runs last, so every lateinit field above is already assigned before the base class
        // continues.
        super.onViewCreated(view, savedInstanceState)
    }

    override fun showAccessInfo(userName: String, maskedPhone: String, avatarUrl: String?) {
        val options = IconShadowUtils.createDefaultImageOptions(
            context = requireContext(),
            borderDp = 6
        )
        avatarController.loadUrl(avatarUrl, options)

        // Puts the controller's image view in place of the placeholder in the layout.
        avatarPlaceHolder.replaceWith(avatarController.view)
        nameTextView.text = userName
        // Each asterisk becomes a middle dot, so "+7 ***" is shown as "+7 ···".
        phoneTextView.text = maskedPhone.replace('*', '·')
    }

    override fun createPresenter(): PasswordCheckPresenter {
        return PasswordCheckPresenter(
            context = requireContext(),
            view = this,
            checkAccessLauncher = CheckAccessLauncher(
                context = requireContext(),
                fragmentManager = parentFragmentManager
            )
        )
    }
}
