package com.vk.auth.verification.method_selection.impl

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.vk.auth.verification.method_selection.api.MethodSelectionCallbacks
import com.vk.auth.verification.method_selection.api.VerificationMethodRequest
import com.vk.auth.verification.method_selection.api.VerificationMethodItem
import com.vk.auth.verification.method_selection.api.VerificationMethodItem.DetailedMethodItem
import com.vk.auth.verification.method_selection.impl.adapter.VerificationTypeAdapter
import com.vk.auth.verification.method_selection.impl.adapter.VerificationTypeDiffCallback
import com.vk.auth.verification.otp.method_selector.data.MethodSelectorRepositoryImpl
import com.vk.auth.verification.otp.method_selector.data.VerificationMethodTypes
import com.vk.superapp.core.utils.VKCLogger
import games.my.cloud.R
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import methodmodel.MethodSelectorModel

/**
 * The sheet offering the other ways to confirm a sign-in: the methods the server offers the
 * request's sid (ecosystem.getVerificationMethods), but the one in use, by priority, and the
 * account restore last, as rows of the first commit's [VerificationTypeAdapter] (a method still
 * waiting shows its wait and can't be tapped). A tap hands the method to [callbacks] and closes
 * the sheet; restore is the callbacks' way back.
 */
class MethodSelectionBottomSheetFragment : BottomSheetDialogFragment() {

    var callbacks: MethodSelectionCallbacks? = null

    private var loading: Disposable? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL }
        list.addView(TextView(inflater.context).apply {
            id = R.id.vk_method_selection_title
            setText(R.string.vk_method_selection_title)
            textSize = 20f
            setPadding(48, 48, 48, 24)
        })
        return list
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = requireArguments()
        val current = args.getString(KEY_METHOD)?.let(VerificationMethodTypes::valueOf)
        loading = MethodSelectorRepositoryImpl.loadVerificationMethods(args.getString(KEY_SID).orEmpty())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ showMethods(view as LinearLayout, it as MethodSelectorModel, current) }, VKCLogger::logThrowable)
    }

    private fun showMethods(list: LinearLayout, model: MethodSelectorModel, current: VerificationMethodTypes?) {
        val restore = getString(R.string.vk_domain_access_restore_btn)
        val items = model.items.filter { it.type != current }.sortedByDescending { it.priority }
            .map { itemOf(it.type, getString(titleOf(it.type)), it.priority, it.info, it.timeout) } +
            VerificationMethodItem.RestoreType(restore, 0, restore)
        val adapter = VerificationTypeAdapter(VerificationTypeDiffCallback())
        adapter.listener = object : MethodSelectionCallbacks {
            override fun onBackClick() = choose { it.onBackClick() }
            override fun onMethodSelected(verificationMethodTypes: VerificationMethodTypes) = choose { it.onMethodSelected(verificationMethodTypes) }
        }
        list.addView(RecyclerView(list.context).apply { layoutManager = LinearLayoutManager(context); this.adapter = adapter })
        adapter.submitList(items)
    }

    private fun choose(action: (MethodSelectionCallbacks) -> Unit) {
        if (!parentFragmentManager.isStateSaved) dismiss() else dismissAllowingStateLoss()
        callbacks?.let(action)
    }

    override fun onDestroyView() {
        loading?.dispose()
        super.onDestroyView()
    }

    companion object {
        private const val KEY_SID = "sid"
        private const val KEY_LOGIN = "login"
        private const val KEY_METHOD = "methodType"

        fun create(request: VerificationMethodRequest, callbacks: MethodSelectionCallbacks) =
            MethodSelectionBottomSheetFragment().apply {
                arguments = bundleOf(KEY_SID to request.sid, KEY_LOGIN to request.login, KEY_METHOD to request.methodType?.name)
                this.callbacks = callbacks
            }

        /** The list row of an offered method (no icons: none is in the resources); [timeout] in seconds. */
        fun itemOf(type: VerificationMethodTypes, title: String, priority: Int, info: String, timeout: Int): DetailedMethodItem = when (type) {
            VerificationMethodTypes.PUSH, VerificationMethodTypes.PUSH_UNKNOWN -> DetailedMethodItem.PushType(title, priority, info, info, 0, timeout)
            VerificationMethodTypes.CODEGEN -> DetailedMethodItem.AppGeneratorType(title, priority, info, info, 0, timeout)
            VerificationMethodTypes.RESERVE_CODE -> DetailedMethodItem.ReserveType(title, priority, info, info, 0, timeout)
            VerificationMethodTypes.PASSWORD -> DetailedMethodItem.PasswordType(title, priority, info, info, 0, timeout)
            VerificationMethodTypes.PASSKEY -> DetailedMethodItem.PasskeyType(title, priority, info, info, 0, timeout)
            VerificationMethodTypes.EMAIL -> DetailedMethodItem.EmailType(title, priority, info, info, 0, timeout)
            VerificationMethodTypes.CALLRESET -> DetailedMethodItem.CallReset(title, priority, info, info, 0, timeout)
            else -> DetailedMethodItem.Sms(title, priority, info, info, 0, timeout)
        }

        /** A method's name on its row, as the method list names them. */
        fun titleOf(type: VerificationMethodTypes) = when (type) {
            VerificationMethodTypes.PUSH, VerificationMethodTypes.PUSH_UNKNOWN -> R.string.vk_dsc_verification_push_code
            VerificationMethodTypes.CODEGEN -> R.string.vk_dsc_verification_one_time
            VerificationMethodTypes.RESERVE_CODE -> R.string.vk_dsc_verification_ip
            VerificationMethodTypes.PASSWORD -> R.string.vk_dsc_verification_password
            VerificationMethodTypes.PASSKEY -> R.string.vk_dsc_passkey_verification_label
            VerificationMethodTypes.EMAIL -> R.string.vk_dsc_use_email
            // A call reset is named as the SMS code, as the method list names it.
            else -> R.string.vk_dsc_verification_sms_code
        }
    }
}
