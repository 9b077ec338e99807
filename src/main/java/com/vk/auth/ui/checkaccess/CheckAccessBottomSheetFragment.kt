package com.vk.auth.ui.checkaccess

import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import codestate.CodeState
import com.vk.auth.commonerror.delegate.CommonErrorDismissListener
import com.vk.auth.main.AuthCallbackRegistry
import com.vk.auth.ui.password.accesscheck.PasswordCheckFragment
import com.vk.auth.verification.base.BaseCheckFragment
import com.vk.auth.verification.base.VerificationState
import com.vk.auth.verification.checkaccess.CheckAccessRequiredData
import com.vk.auth.verification.checkaccess.IgnoreResultCallback
import com.vk.auth.verification.checkaccess.SmsCheckAccessBottomSheetFragment
import com.vk.core.dialogs.alert.base.VkBaseAlertDialog
import com.vk.superapp.ui.BaseBottomSheetFragment
import games.my.cloud.R

/**
 * The check of the user's access in a sheet: it opens on the check its "structure" names (the
 * password check) and hears its screens under [RESULT_KEY]: "open_sms" puts the SMS code check in
 * its place, "dismiss" closes the sheet (true when the check was done), "close_with_error" shows
 * the error and closes the sheet once it is read. Closed before a check was done, the listeners
 * hear that it was left.
 */
class CheckAccessBottomSheetFragment : BaseBottomSheetFragment() {

    /** Whether a check was done before the sheet closed. */
    private var didHandleAction = false

    override fun getLayoutId() = R.layout.vk_auth_check_access_sheet

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        childFragmentManager.setFragmentResultListener(RESULT_KEY, viewLifecycleOwner) { _, bundle -> onCheckResult(bundle) }
        if (savedInstanceState == null) {
            val structure = CheckAccessStructureArgs.getStructure(requireArguments()) as CheckAccessStructure
            if (structure is PasswordCheckData) {
                childFragmentManager.beginTransaction()
                    .replace(R.id.vk_check_access_container, PasswordCheckFragment().apply { arguments = bundleOf("structure" to structure) })
                    .commitNow()
            }
        }
    }

    private fun onCheckResult(bundle: Bundle) {
        when {
            bundle.containsKey("open_sms") -> openSmsCheck(bundle.parcelable("open_sms", CheckAccessRequiredData::class.java)!!)
            bundle.containsKey("dismiss") -> {
                didHandleAction = bundle.getBoolean("dismiss")
                dismiss()
            }
            bundle.containsKey("close_with_error") -> {
                val args = CheckAccessErrorArgs.getCloseWithError(bundle) as CloseWithError
                // A full-screen check hides the sheet while the error is read.
                if (args.isFullscreen) dialog?.hide()
                VkBaseAlertDialog.Builder(requireContext())
                    .setTitle(R.string.vk_auth_superapp_access_denied_title)
                    .setMessage(args.errorText)
                    .setPositiveButton(R.string.vk_default_dialog_ok, CommonErrorDismissListener())
                    .setOnDismissListener { dismissAllowingStateLoss() }
                    .show()
            }
        }
    }

    /** The SMS code check of [data]: the code went to its phone just now. */
    private fun openSmsCheck(data: CheckAccessRequiredData) {
        val fragment = SmsCheckAccessBottomSheetFragment()
        fragment.arguments = BaseCheckFragment.createArgs(
            data.phoneMask.orEmpty(),
            "",
            VerificationState.FlaggedTextState("", data.satToken, false),
            CodeState.IntervalState(System.currentTimeMillis(), CodeState.ONE_MINUTE_MILLIS),
            data.requestAccessFactor,
        )
        childFragmentManager.beginTransaction()
            .replace(R.id.vk_check_access_container, fragment)
            .commitNow()
    }

    override fun onDestroy() {
        if (!didHandleAction && activity?.isChangingConfigurations != true) AuthCallbackRegistry.dispatch(IgnoreResultCallback)
        super.onDestroy()
    }

    private fun <T : Parcelable> Bundle.parcelable(key: String, type: Class<T>): T? =
        if (Build.VERSION.SDK_INT >= 33) getParcelable(key, type) else @Suppress("DEPRECATION") getParcelable(key)

    /** The error the check closes with; a full-screen check hides the sheet while it shows. */
    class CloseWithError(val errorText: String, val isFullscreen: Boolean) : Parcelable {
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(errorText)
            dest.writeInt(if (isFullscreen) 1 else 0)
        }

        override fun describeContents() = 0

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<CloseWithError> {
                override fun createFromParcel(source: Parcel) = CloseWithError(source.readString().orEmpty(), source.readInt() == 1)
                override fun newArray(size: Int): Array<CloseWithError?> = arrayOfNulls(size)
            }
        }
    }

    companion object {
        /** The key under which the check's screens hand their results to the sheet. */
        const val RESULT_KEY = "key_check_access_result"

        /** Opens the check of [structure] in a sheet over [fragmentManager]'s screen. */
        @JvmStatic
        fun show(fragmentManager: FragmentManager, structure: CheckAccessStructure) =
            CheckAccessBottomSheetFragment().apply { arguments = bundleOf("structure" to structure) }
                .show(fragmentManager, "CheckAccessBottomSheetFragment")
    }
}
