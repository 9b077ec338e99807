/*
 * Shows the passkey check screen and forwards its events to a presenter built from the fragment's
 * arguments. onCreateView inflates and wires the views, then onViewCreated sets up the
 * verification launcher, attaches the view and starts the check. The presenter updates the screen
 * through showCheckInfo, setSubmitEnabled and onRetry. Button taps and verification picker results
 * go back to the presenter. onDetach detaches the presenter and closes the progress dialog.
 */
package com.vk.auth.passkey

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.core.view.ViewCompat
import bridges.SuperappBridges
import com.google.crypto.tink.integration.android.MethodSelectionHandlers
import com.vk.auth.base.BaseAuthFragment
import com.vk.auth.internal.AuthLibBridge
import com.vk.auth.ui.VkAuthToolbar
import com.vk.auth.verification.method_selection.api.VerificationMethodRequest
import com.vk.auth.verification.otp.method_selector.data.VerificationMethodTypes
import com.vk.core.extensions.setGone
import com.vk.core.extensions.setOnClickAction
import com.vk.core.extensions.show
import com.vk.stat.sak.scheme.SchemeStatSak
import com.vk.superapp.browser.ui.router.StackSuperrappUiRouter
import com.vk.superapp.core.ui.DelayedDismissible
import games.my.cloud.R
import launcher.VerificationMethodLauncher

internal class PasskeyCheckFragment : BaseAuthFragment<PasskeyCheckPresenterContract>(), PasskeyCheckView {
    private lateinit var title: TextView
    private lateinit var subtitle: TextView
    private lateinit var retryButton: Button
    private lateinit var alternativeButton: Button
    private lateinit var progressDialog: DelayedDismissible

    /**
     * Opens the verification method picker, whose results arrive at verificationHandler.
     */
    private val verificationLauncher = VerificationMethodLauncher(11)
    /**
     * Routes a chosen verification method, or the no-access action, from the picker to the
     * presenter.
     */
    private val verificationHandler = MethodSelectionHandlers(
        { type: VerificationMethodTypes -> presenter.onVerificationMethodSelected(type) },
        { presenter.onNoAccessClick() }
    )

    override fun createPresenter(state: Bundle?): PasskeyCheckPresenterContract {
        // Reads the check info with the typed reader on API 33 and later, and with the deprecated
        // getParcelable under the key passkey_check_info below that.
        val checkInfo = if (Build.VERSION.SDK_INT >= 33) {
            arguments?.let(PasskeyBundleReader::getPasskeyCheckInfo)
        } else {
            @Suppress("DEPRECATION")
            arguments?.getParcelable<PasskeyCheckInfo>("passkey_check_info")
        }
        // Throws when the arguments carry no check info, so the fragment must always be created
        // with them.
        return PasskeyCheckPresenter(checkInfo!!, requireActivity())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = LayoutInflater.from(context).inflate(R.layout.vk_passkey_check_view, container, false)
        val dialogWrapper = (SuperappBridges.getUiRouterBridge() as StackSuperrappUiRouter<*>).createProgress(requireActivity(), false)
        progressDialog = DelayedDismissible(dialogWrapper)

        // Sets the toolbar picture from the auth callbacks and stores the toolbar for the base
        // fragment.
        findToolbar(view).apply {
            setPicture(AuthLibBridge.authCallbacks.getToolbarPicture(requireContext()))
            toolbar = this
        }

        title = findTextView(view, R.id.vk_passkey_check_title)
        subtitle = findTextView(view, R.id.vk_passkey_check_subtitle)
        retryButton = findButton(view, R.id.vk_passkey_check_enter_passkey).apply {
            setOnClickAction { presenter.onRetryClick() }
        }
        alternativeButton = findButton(view, R.id.vk_passkey_check_enter_otp).apply {
            setOnClickAction { presenter.onAlternativeClick() }
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The launcher gets the handler before the check starts, and the view is attached before
        // startPasskeyCheck so that presenter callbacks find it.
        verificationLauncher.reattach(requireActivity().supportFragmentManager, verificationHandler)
        presenter.attachView(this)
        presenter.startPasskeyCheck()
    }

    override fun onDetach() {
        super.onDetach()
        presenter.detachView()
        // Dismisses without delay so the dialog does not stay up after the fragment leaves.
        progressDialog.dismissImmediately()
    }

    override fun getEventScreen(): SchemeStatSak.EventScreen = SchemeStatSak.EventScreen.OTHER

    override fun showCheckInfo(state: PasskeyDialogConfig) {
        title.setText(getString(state.titleRes))
        subtitle.setText(getString(state.descriptionRes))

        // Action configs show both buttons, with the retry button taking the secondary text and
        // the alternative button the primary text. Every other config hides both buttons.
        if (state is PasskeyDialogConfig.ActionConfig) {
            retryButton.apply {
                show()
                setText(getString(state.secondaryTextRes))
            }
            alternativeButton.apply {
                show()
                setText(getString(state.primaryTextRes))
            }
        } else {
            retryButton.setGone()
            alternativeButton.setGone()
        }
    }

    /**
     * Reads the check info the same way as createPresenter. It then opens the picker for the
     * passkey method with that sid and login, and the choice comes back through
     * verificationHandler.
     */
    override fun onRetry() {
        val checkInfo = if (Build.VERSION.SDK_INT >= 33) {
            arguments?.let(PasskeyBundleReader::getPasskeyCheckInfo)
        } else {
            @Suppress("DEPRECATION")
            arguments?.getParcelable<PasskeyCheckInfo>("passkey_check_info")
        }
        verificationLauncher.launch(
            requireActivity().supportFragmentManager,
            verificationHandler,
            VerificationMethodRequest(
                checkInfo!!.sid,
                checkInfo.login,
                VerificationMethodTypes.PASSKEY
            )
        )
    }

    override fun setSubmitEnabled(isSubmitEnabled: Boolean) {
        // hideImmediately is the progress dialog's show; dismiss hides it after its delay.
        if (isSubmitEnabled) {
            progressDialog.dismiss()
        } else {
            progressDialog.hideImmediately()
        }
    }

    /**
     * Loading is not shown separately, because the progress dialog follows setSubmitEnabled.
     */
    override fun setLoading(isLoading: Boolean) = Unit

    /**
     * requireViewById throws if the id is not in the inflated layout.
     */
    private fun findTextView(root: View, id: Int) = ViewCompat.requireViewById<TextView>(root, id)
    private fun findButton(root: View, id: Int) = ViewCompat.requireViewById<Button>(root, id)
    private fun findToolbar(root: View) = ViewCompat.requireViewById<VkAuthToolbar>(root, R.id.vk_auth_toolbar)
}
