package com.vk.auth.verification.method_selection.impl

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.vk.auth.verification.method_selection.api.MethodSelectionCallbacks
import com.vk.auth.verification.method_selection.api.VerificationMethodRequest
import com.vk.auth.verification.method_selection.impl.adapter.RestoreViewHolder
import com.vk.auth.verification.method_selection.impl.adapter.VerificationTypeViewHolder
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
 * account restore last. A tap hands the method to [callbacks] and closes the sheet; restore is
 * the callbacks' way back.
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
        model.items.filter { it.type != current }.sortedByDescending { it.priority }.forEach { item ->
            val row = VerificationTypeViewHolder(list)
            row.title.setText(titleOf(item.type))
            row.subtitle.text = item.info
            row.container.setOnClickListener { choose { it.onMethodSelected(item.type) } }
            list.addView(row.itemView)
        }
        val restore = RestoreViewHolder(list)
        restore.text?.setText(R.string.vk_domain_access_restore_btn)
        restore.itemView.setOnClickListener { choose { it.onBackClick() } }
        list.addView(restore.itemView)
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
