/*
 * Shows the screen where the user chooses how to sign in: OAuth service buttons, sign-up, login
 * and back. onViewCreated binds the views, sends OAuth clicks to the configured OAuth router and
 * back clicks to the presenter, sets the bottom margins, and only then attaches itself to the
 * presenter. updateMargins reads both lateinit views, so it works only once onViewCreated has
 * bound them, and it runs again on each configuration change.
 */
package com.vk.auth.init.welcome

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import com.vk.auth.base.BaseAuthImageFragment
import com.vk.auth.internal.AuthLibBridge
import com.vk.auth.ui.VkOAuthContainerView
import com.vk.stat.sak.scheme.SchemeStatSak
import games.my.cloud.R

internal class ChooseAuthMethodFragment : BaseAuthImageFragment<ChooseAuthMethodPresenter>() {

    override fun setLoading(loading: Boolean) {
        // Only the OAuth buttons are disabled while loading; the sign-up, login and back buttons
        // keep taking clicks.
        oauthContainer.isEnabled = !loading
    }

    override fun createPresenter(savedInstanceState: Bundle?): ChooseAuthMethodPresenter {
        return ChooseAuthMethodPresenter()
    }

    override fun getEventScreen() = SchemeStatSak.EventScreen.START

    private lateinit var oauthContainer: VkOAuthContainerView

    private lateinit var signUpButton: View

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updateMargins()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.auth_fragment_choose_auth_method, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireViewById throws if the layout lacks this id, instead of returning null.
        oauthContainer = ViewCompat.requireViewById(view, R.id.vk_auth_oauth_container)
        oauthContainer.setOAuthServiceClickListener {
            AuthLibBridge
                .oAuthService
                .startAuthIfUnhandled(it, requireContext(), null)
        }

        // Stops the root view from taking system window insets as padding.
        view.fitsSystemWindows = false
        signUpButton = ViewCompat.requireViewById(view, R.id.vk_auth_sign_up_button)
        signUpButton.setOnClickListener(SignUpButtonClickListener(this))
        ViewCompat.requireViewById<View>(view, R.id.vk_auth_login_button).setOnClickListener(LoginButtonClickListener(this))
        ViewCompat.requireViewById<View>(view, R.id.vk_choose_auth_method_back_button).setOnClickListener {
            presenter.onBackPressed()
        }

        updateMargins()
        // Attached last, so a presenter call such as setLoading finds the views already bound.
        presenter.attachView(this)
    }

    // Both bottom offsets are a fixed fraction of the screen height
    private fun updateMargins() {
        // For a screen 2000 pixels high, 2000 × 0.12893553223388307 ≈ 257.87, which toInt
        // truncates to 257.
        val bottomMargin = (requireContext().resources.displayMetrics.heightPixels * 0.12893553223388307).toInt()
        (oauthContainer.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin = bottomMargin
        // Editing the layout params in place does not lay the view out again, so each change is
        // followed by requestLayout.
        oauthContainer.requestLayout()
        (signUpButton.layoutParams as ConstraintLayout.LayoutParams).bottomMargin = bottomMargin
        signUpButton.requestLayout()
    }
}
