/*
 * Abstract base for a password-check screen that binds its views in onViewCreated, reads a
 * PasswordCheckData from the fragment arguments and starts the presenter's checkPassword with it.
 * The presenter is built lazily on first getPresenter call, and its results come back through the
 * CheckAccessView callbacks: showMessage and showMessageWithCode mark the field invalid, while
 * showCommonError swaps in the retry layout. Code 106 routes the retry button to the account
 * security page instead of another check. The text-watch subscription is cleared with each view,
 * and both it and the presenter's disposable are disposed in onDestroy.
 */
package com.vk.auth.ui.checkaccess

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.Group
import androidx.core.view.ViewCompat

import app.checkaccess.CheckAccessNavigator

import com.vk.auth.commonerror.delegate.CommonErrorDelegateBuilder
import com.vk.auth.commonerror.delegate.DefaultCommonApiErrorViewDelegate
import com.vk.auth.internal.AuthLibBridge
import com.vk.auth.main.AuthMetaInfo
import com.vk.auth.ui.VkAuthPasswordView
import com.vk.auth.ui.VkAuthTextView
import com.vk.auth.ui.VkLoadingButton
import com.vk.auth.utils.VkPassportPage
import com.vk.auth.validation.PassportData
import com.vk.core.extensions.getTintedDrawable
import com.vk.core.extensions.setInvisible
import com.vk.core.extensions.show
import com.vk.api.sdk.VK
import games.my.cloud.R

import reactive.createTextViewHelper

import io.reactivex.rxjava3.disposables.CompositeDisposable

import io.reactivex.rxjava3.internal.functions.Functions

import errors2.ApiErrorHandler

import fragments.BaseFragment

abstract class BasePasswordCheckFragment : BaseFragment(), CheckAccessView {

    /**
     * Lazy so that createPresenter, which calls requireContext, runs on first use rather than at
     * construction, when no context is attached yet.
     */
    private val presenter = lazy { createPresenter() }

    open fun createPresenter() = PasswordCheckPresenter(
        requireContext(),
        this,
        CheckAccessNavigator(requireContext(), parentFragmentManager)
    )

    fun getPresenter() = presenter.value

    /**
     * Holds the password text subscription made in onViewCreated.
     */
    private val disposables = CompositeDisposable()

    lateinit var contentGroup: Group
    lateinit var passwordEditText: VkAuthPasswordView
    lateinit var errorView: TextView
    lateinit var progress: ProgressBar
    internal lateinit var continueBtn: VkLoadingButton
    lateinit var retryLayout: LinearLayout
    lateinit var errorTitle: TextView
    lateinit var errorDescription: TextView
    lateinit var errorImage: ImageView
    lateinit var retryBtn: VkAuthTextView

    /**
     * Posts a Bundle with a single "dismiss" boolean under
     * CheckAccessBottomSheetFragment.RESULT_KEY to whatever result listener is registered on the
     * parent fragment manager.
     */
    fun sendDismissResult(didHandleAction: Boolean) {
        parentFragmentManager.setFragmentResult(CheckAccessBottomSheetFragment.RESULT_KEY, Bundle().apply { putBoolean("dismiss", didHandleAction) })
    }

    /**
     * Intentionally empty here, so subclasses that show account info override it.
     */
    override fun showAccessInfo(userName: String, maskedPhone: String, checkInfo: String?) {
    }

    /**
     * Repeats the check with the same checkPasswordData, so it can only run after onViewCreated
     * has assigned that field.
     */
    fun retryCheck() {
        progress.show()
        retryLayout.setInvisible()
        getPresenter().checkPassword(checkPasswordData)
    }

    final override fun getCommonErrorDelegate(): DefaultCommonApiErrorViewDelegate =
        DefaultCommonApiErrorViewDelegate(
            requireContext(),
            CommonErrorDelegateBuilder()
        )

    /**
     * Always hides progress and shows the retry layout. For code 106 the views are filled only
     * inside the block handed to commonError.handleError. Any other code ignores commonError and
     * wires the retry button back to retryCheck.
     */
    fun showCommonError(code: Int?, commonError: ApiErrorHandler) {
        progress.setInvisible()
        retryLayout.show()

        // Code 106 offers to open the account security page instead of retrying
        if (code == 106) {
            commonError.handleError {
                retryBtn.setOnClickListener {
                    openPassportSecurity(this, it)
                }

                errorImage.setImageDrawable(context?.getTintedDrawable(
                    R.drawable.ic_warning_48,
                    R.attr.vk_ui_background_caution
                ))

                errorTitle.text = context?.getString(R.string.vk_auth_common_error_dialog_has_failed_actions)
                errorDescription.text = context?.getString(R.string.vk_auth_common_error_dialog_has_failed_actions_description)
                retryBtn.text = context?.getString(R.string.vk_auth_common_error_dialog_action_ok)
            }
        } else {
            retryBtn.setOnClickListener {
                retryCheck()
            }

            errorImage.setImageDrawable(context?.getTintedDrawable(
                R.drawable.ic_error_48,
                R.attr.vk_ui_icon_secondary
            ))

            errorTitle.text = context?.getString(R.string.vk_auth_common_error_dialog_try_later)
            errorDescription.text = context?.getString(R.string.vk_auth_common_error_dialog_try_later_description)
        }
    }

    /**
     * Needs a current VK access token. With one, it opens AuthLibBridge.activityClass on the
     * passport security page; without one, it only shows a long toast. The navigator is cast to
     * CheckAccessNavigator, so any other navigator type throws ClassCastException.
     */
    private fun openPassportSecurity(fragment: BasePasswordCheckFragment, view: View) {
        val presenter = fragment.getPresenter()
        val token = VK.authManager.getCurrentToken()?.accessToken
        if (token != null) {
            val passportData = PassportData(token, null, AuthMetaInfo.DEFAULT, VkPassportPage.PAGE_SECURITY)
            val navigator = presenter.navigator as CheckAccessNavigator
            val intent = Intent(navigator.context, AuthLibBridge.activityClass)
            intent.putExtra("passportData", passportData)
            intent.putExtra("closeOnEmptyBackStack", true)
            navigator.context.startActivity(intent)
        } else {
            Toast.makeText(
                presenter.context,
                presenter.context.getString(R.string.vk_account_required),
                Toast.LENGTH_LONG
            ).show()
        }
    }

    override fun showMessage(message: String) = showError(message)

    /**
     * The code is ignored, so this behaves exactly like showMessage.
     */
    override fun showMessageWithCode(message: String, code: Int?) = showError(message)

    /**
     * Sets the invalid background on the password field; nothing in this class restores the normal
     * one.
     */
    fun showError(text: String) {
        errorView.text = text
        errorView.show()
        passwordEditText.setPasswordBackgroundId(R.drawable.vk_auth_edit_background_invalid)
    }

    /**
     * Calling getPresenter here builds the presenter if it was never used, then disposes its
     * subscriptions before this fragment's own.
     */
    final override fun onDestroy() {
        getPresenter().disposable.dispose()
        disposables.dispose()
        super.onDestroy()
    }

    /**
     * clear, not dispose, so the same container still accepts the subscription made for a
     * recreated view.
     */
    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    /**
     * Assigned in onViewCreated; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var checkPasswordData: PasswordCheckData

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val titleTextView = view.findViewById<TextView>(R.id.password_check_title)
        errorView = ViewCompat.requireViewById(view, R.id.error_text)
        passwordEditText = ViewCompat.requireViewById(view, R.id.password_edit)
        progress = ViewCompat.requireViewById(view, R.id.progress)
        contentGroup = ViewCompat.requireViewById(view, R.id.layout_content_group)
        continueBtn = ViewCompat.requireViewById(view, R.id.continue_btn)
        retryBtn = ViewCompat.requireViewById(view, R.id.retry_btn)
        retryLayout = ViewCompat.requireViewById(view, R.id.retry_layout)
        errorTitle = ViewCompat.requireViewById(view, R.id.vk_auth_common_error_title)
        errorDescription = ViewCompat.requireViewById(view, R.id.vk_auth_common_error_description)
        errorImage = ViewCompat.requireViewById(view, R.id.vk_auth_common_error_image)

        // On API 33 and above the structure comes from CheckAccessStructureArgs; below that it is
        // read from the "structure" key with a safe cast. The trailing !! throws if the arguments
        // are absent or hold no PasswordCheckData.
        checkPasswordData = (
            arguments?.let {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    CheckAccessStructureArgs.getStructure(it) as PasswordCheckData?
                } else {
                    it.getParcelable<Parcelable>("structure") as? PasswordCheckData
                }
            }
        )!!

        continueBtn.setOnClickListener { resolve(passwordEditText.password) }
        retryLayout.setOnClickListener { retryCheck() }

        // The first check starts as soon as the view exists, before the user types anything.
        getPresenter().checkPassword(checkPasswordData)

        // Each text change re-evaluates the password, so continue is enabled only while it is
        // non-empty. Stream errors go to Functions.ERROR_CONSUMER.
        disposables.add(
            passwordEditText.passwordEditText
                .createTextViewHelper()
                .subscribe({
                    continueBtn.isEnabled = passwordEditText.password.isNotEmpty()
                }, Functions.ERROR_CONSUMER)
        )

        // Called last, after every lateinit view above has been bound.
        super.onViewCreated(view, savedInstanceState)
    }

}
