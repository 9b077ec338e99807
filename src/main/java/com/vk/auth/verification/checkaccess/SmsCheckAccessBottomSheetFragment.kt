/*
 * Bottom-sheet screen for the access check. It builds an SmsCheckAccessPresenter from the base
 * fragment's code state, sid, presenter info, phone mask and factor flag, then attaches itself as
 * the presenter's view. A granted check turns loading on. A denied check opens an alert whose
 * dismissal turns loading off again through BottomSheetDismissListener.
 */
package com.vk.auth.verification.checkaccess

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.ViewCompat
import com.vk.auth.commonerror.delegate.CommonErrorDelegateBuilder
import com.vk.auth.commonerror.delegate.CommonErrorDismissListener
import com.vk.auth.commonerror.delegate.DefaultCommonApiErrorViewDelegate
import com.vk.auth.init.login.LoginClickListener
import com.vk.auth.verification.base.BaseCheckBottomSheetFragment
import com.vk.core.dialogs.alert.base.VkBaseAlertDialog
import games.my.cloud.R

internal class SmsCheckAccessBottomSheetFragment : BaseCheckBottomSheetFragment<CheckAccessScreen>(), CheckAccessView {

    override fun createPresenter(savedInstanceState: Bundle?): SmsCheckAccessPresenter =
        SmsCheckAccessPresenter(codeState, savedInstanceState, validationSid, presenterInfo, phoneMask, requestAccessFactor)

    override fun attachPresenterView() = (presenter as CheckAccessScreen).attachView(this)

    override fun createErrorViewDelegate(): DefaultCommonApiErrorViewDelegate = DefaultCommonApiErrorViewDelegate(
        requireContext(),
        CommonErrorDelegateBuilder()
    )

    /**
     * No dialog is shown when the fragment has no context. The OK button and the dismiss listener
     * are separate, so loading is reset however the dialog closes.
     */
    override fun showAccessDenied(errorText: String?) {
        val context = context ?: return
        VkBaseAlertDialog.Builder(context)
            .setTitle(R.string.vk_auth_superapp_access_denied_title)
            .setMessage(errorText)
            .setPositiveButton(R.string.vk_default_dialog_ok, CommonErrorDismissListener())
            .setOnDismissListener(BottomSheetDismissListener(this))
            .show()
    }

    override fun onAccessGranted() = setLoading(true)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.vk_auth_bottom_sheet_code_check_access, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The close icon gets its click listener before the base class's onViewCreated runs.
        ViewCompat.requireViewById<ImageView>(view, R.id.vkc_close).setOnClickListener(LoginClickListener(2, this))
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onCodeEntered(code: String) = throw NullPointerException()

}
