/*
 * Shows the white-label auth screen for an existing account and forwards taps to its presenter.
 * The presenter is built from the parcelled WhiteLabelAuthData argument. Views are looked up once
 * the layout exists. The presenter later calls back into showProfileInfo to fill in the title,
 * subtitle, name, phone and avatar. A dismissed error dialog closes the screen by pressing back on
 * the activity.
 */
package com.vk.auth.whitelabelsatauth

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import bridges.SuperappBridges
import app.image.glide.GlideImageController
import com.vk.auth.base.AuthPresenter
import com.vk.auth.base.BaseAuthFragment
import com.vk.auth.commonerror.delegate.DefaultCommonApiErrorViewDelegate
import com.vk.auth.internal.AuthLibBridge
import com.vk.auth.ui.TitleTexts
import com.vk.auth.ui.TitleTextsOwner
import com.vk.auth.ui.VkLoadingButton
import com.vk.auth.utils.IconShadowUtils
import com.vk.core.extensions.setGone
import com.vk.core.extensions.setOnClickAction
import com.vk.core.extensions.setVisible
import com.vk.core.extensions.show
import com.vk.core.ui.CircularProgressView
import com.vk.core.ui.themes.VKPlaceholderView
import com.vk.core.util.KeyboardUtils
import com.vk.jalsavel.JalsaVelInfo
import com.vk.stat.sak.scheme.SchemeStatSak.EventScreen
import games.my.cloud.R

internal class WhiteLabelAuthFragment : BaseAuthFragment<WhiteLabelAuthPresenterApi>(), WhiteLabelAuthView {

    private var titleView: TextView? = null
    private var subtitleView: TextView? = null
    private var nameView: TextView? = null
    private var phoneView: TextView? = null
    private var continueButton: VkLoadingButton? = null
    private var avatarView: GlideImageController? = null
    private var progressView: CircularProgressView? = null
    /**
     * Titles exist only if the auth model implements TitleTextsOwner; otherwise this is null and
     * the title and subtitle get null text. It is resolved lazily on first access in
     * showProfileInfo.
     */
    private val screenData: TitleTexts? by lazy {
        (AuthLibBridge.authModel as? TitleTextsOwner)?.getTitleTexts()
    }

    override fun getEventScreen(): EventScreen = EventScreen.SILENT_AUTH_EXISTING_ACCOUNT

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return createContentView(R.layout.vk_whitelabel_sat_auth_fragment, inflater, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        progressView = view.findViewById(R.id.progress_view)
        titleView = view.findViewById(R.id.title)
        subtitleView = view.findViewById(R.id.subtitle)
        nameView = view.findViewById(R.id.name)
        phoneView = view.findViewById(R.id.phone)
        continueButton = view.findViewById(R.id.continue_button)

        (presenter as WhiteLabelAuthPresenterApi).attachView(this)

        val avatar = view.findViewById<VKPlaceholderView>(R.id.vk_auth_avatar)

        SuperappBridges.getImageBridge()
        val avatarImage = GlideImageController(requireContext())
        // The placeholder is swapped for the Glide controller's view. If no placeholder is found,
        // nothing is replaced, yet avatarView is still set.
        avatar?.replaceWith(avatarImage.getView())
        avatarView = avatarImage

        // loadingButton starts auth and continueButton closes the screen. showProfileInfo is what
        // makes both buttons visible.
        loadingButton?.setOnClickAction {
            (presenter as WhiteLabelAuthPresenterApi).onAuthClick()
        }
        continueButton?.setOnClickAction {
            (presenter as WhiteLabelAuthPresenterApi).onClose()
        }
        KeyboardUtils.hideKeyboard(requireContext())
    }

    override fun createPresenter(savedInstanceState: Bundle?): WhiteLabelAuthPresenterApi {
        // Missing arguments fall back to an empty phone and sat rather than failing.
        return WhiteLabelAuthPresenter(
            arguments?.getParcelable<WhiteLabelAuthData>("key_white_label_auth_data") ?: WhiteLabelAuthData("", ""),
            requireActivity()
        )
    }

    override fun getCommonApiErrorViewDelegate(): DefaultCommonApiErrorViewDelegate {
        return DefaultCommonApiErrorViewDelegate(requireContext(), FragmentDismissListener(this))
    }

    override fun closeScreen() {
        // Closes the screen by simulating a back press on the host activity; this does nothing
        // when the fragment is detached.
        activity?.onBackPressed()
    }

    // intentionally left empty
    override fun setLoading(isLoading: Boolean) {

    }

    /**
     * The progress view's visibility follows the submit-enabled flag directly, so it is visible
     * while submit is enabled.
     */
    override fun setSubmitEnabled(isSubmitEnabled: Boolean) {
        super.setSubmitEnabled(isSubmitEnabled)

        progressView?.setVisible(isSubmitEnabled)
    }

    override fun showProfileInfo(profileInfo: JalsaVelInfo) {
        val requestOptions = IconShadowUtils.createDefaultImageOptions(requireContext(), 6)

        titleView?.text = screenData?.title
        titleView?.show()

        subtitleView?.text = screenData?.subtitle
        subtitleView?.show()

        nameView?.show()
        phoneView?.show()

        val hideAvatar = {
            avatarView?.getView()?.setGone()
        }

        val photoUrl = profileInfo.photo200
        if (photoUrl != null) {
            avatarView?.getView()?.show()
            // Falls back to hiding the avatar when this expression yields null, for example when
            // avatarView is null.
            avatarView?.loadUrl(
                photoUrl,
                requestOptions
            ) ?: hideAvatar()
        } else {
            hideAvatar()
        }

        nameView?.text = "${profileInfo.firstName} ${profileInfo.lastName}"
        // masked digits are shown as middle dots
        phoneView?.text = profileInfo.phone?.replace('*', '\u00B7')
        // The action buttons are revealed only after the profile data has been filled in.
        loadingButton?.show()
        continueButton?.show()
    }
}
