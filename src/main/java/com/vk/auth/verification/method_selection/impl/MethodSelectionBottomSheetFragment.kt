/*
 * Runs the method sheet from opening to teardown: onCreateView builds a title over a list, and
 * onViewCreated reads the arguments set by create, wires the adapter's taps, makes the presenter
 * and subscribes to the method load. Loaded results come back through setState; each tap goes
 * through choose, which closes the sheet before calling callbacks. onDismiss reports the close,
 * and onDestroyView stops the countdown and the load.
 */
package com.vk.auth.verification.method_selection.impl

import android.content.DialogInterface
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
import com.vk.auth.commonerror.delegate.CommonErrorDelegateBuilder
import com.vk.auth.commonerror.delegate.DefaultCommonApiErrorViewDelegate
import com.vk.auth.commonerror.utils.subscribeWithCommonErrors
import com.vk.auth.verification.method_selection.api.MethodSelectionCallbacks
import com.vk.auth.verification.method_selection.api.VerificationMethodRequest
import com.vk.auth.verification.method_selection.impl.adapter.VerificationTypeAdapter
import com.vk.auth.verification.method_selection.impl.adapter.VerificationTypeDiffCallback
import com.vk.auth.verification.otp.method_selector.data.VerificationMethodTypes
import games.my.cloud.R
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import methodmodel.MethodSelectorModel

/**
 * The sheet offering the other ways to confirm a sign-in, on a
 * [MethodSelectorPresenter]: the methods the server offers the request's sid
 * (ecosystem.getVerificationMethods) go through [AvailableMethodsHandler] (by priority, the one in
 * use left out where it is one the list may drop, the account restore last, a countdown over the
 * waits) into the rows of [VerificationTypeAdapter] (a method still waiting shows its wait and
 * can't be tapped until it is over); a failed load goes through [SmsResendErrorHandler]. A tap hands
 * the method to [callbacks] and closes the sheet; restore is the callbacks' way back.
 */
class MethodSelectionBottomSheetFragment : BottomSheetDialogFragment(), MethodSelectionStateView, MethodSelectorView {

    /**
     * Set only by create and not kept in the arguments; while it is null, a tap still closes the
     * sheet.
     */
    var callbacks: MethodSelectionCallbacks? = null

    /**
     * Null until onViewCreated runs, so onDismiss and onDestroyView check it before use.
     */
    private var presenter: MethodSelectorPresenter? = null

    private val adapter = VerificationTypeAdapter(VerificationTypeDiffCallback())

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL }
        list.addView(TextView(inflater.context).apply {
            id = R.id.vk_method_selection_title
            setText(R.string.vk_method_selection_title)
            textSize = 20f
            // These paddings are raw pixels, not dp.
            setPadding(48, 48, 48, 24)
        })
        list.addView(RecyclerView(inflater.context).apply { layoutManager = LinearLayoutManager(context); adapter = this@MethodSelectionBottomSheetFragment.adapter })
        return list
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Throws when the sheet was not made through create, which is what sets the arguments.
        val args = requireArguments()
        // Every row tap goes through choose, so the sheet closes before the outside callbacks hear
        // it.
        adapter.listener = object : MethodSelectionCallbacks {
            override fun onBackClick() = choose { it.onBackClick() }
            override fun onMethodSelected(verificationMethodTypes: VerificationMethodTypes) = choose { it.onMethodSelected(verificationMethodTypes) }
        }
        val presenter = MethodSelectorPresenter(requireContext()).apply {
            sid = args.getString(KEY_SID)
            // The method is stored by its enum name; no name gives null, and a name the enum lacks
            // makes valueOf throw.
            selectedMethodType = args.getString(KEY_METHOD)?.let(VerificationMethodTypes::valueOf)
            this.view = this@MethodSelectionBottomSheetFragment
        }
        this.presenter = presenter
        @Suppress("UNCHECKED_CAST")
        val methods = presenter.repository.loadVerificationMethods(presenter.sid.orEmpty()) as io.reactivex.rxjava3.core.Observable<MethodSelectorModel>
        // The subscription is kept in the presenter's subscriptions, which onDestroyView disposes,
        // and results arrive on the main thread.
        presenter.subscriptions.add(
            methods.observeOn(AndroidSchedulers.mainThread())
                .subscribeWithCommonErrors(presenter.commonErrorLazy.value, AvailableMethodsHandler(presenter), SmsResendErrorHandler(presenter))
        )
    }

    /** Shows the methods; a failed load shows its error. */
    override fun setState(methodSelectionState: MethodSelectionState) {
        when (methodSelectionState) {
            is MethodSelectionState.Loaded -> adapter.submitList(methodSelectionState.data)
            is MethodSelectionState.Command -> methodSelectionState.event.showError()
            // Empty clears any rows shown before.
            MethodSelectionState.Empty -> adapter.submitList(emptyList())
        }
    }

    /**
     * A new delegate is made on each call, bound to the current context.
     */
    override fun getCommonErrorDelegate() = DefaultCommonApiErrorViewDelegate(requireContext(), CommonErrorDelegateBuilder())

    private fun choose(action: (MethodSelectionCallbacks) -> Unit) {
        // A plain dismiss throws once the manager has saved its state, so that case dismisses with
        // state loss instead; the action then runs whether or not callbacks is set.
        if (!parentFragmentManager.isStateSaved) dismiss() else dismissAllowingStateLoss()
        callbacks?.let(action)
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Runs on every close, a tap or a swipe alike, and only once a presenter exists.
        presenter?.let { MethodSelectorStatCloseAction(it.stats).invoke() }
        super.onDismiss(dialog)
    }

    override fun onDestroyView() {
        // Stops the countdown, ends the load and drops the presenter's view, so nothing updates a
        // destroyed view.
        presenter?.apply {
            countdownTimer?.cancel()
            subscriptions.dispose()
            view = null
        }
        super.onDestroyView()
    }

    companion object {
        private const val KEY_SID = "sid"
        private const val KEY_LOGIN = "login"
        private const val KEY_METHOD = "methodType"

        /**
         * Puts the request's sid, login and method name in the arguments and keeps the callbacks
         * on the instance.
         */
        fun create(request: VerificationMethodRequest, callbacks: MethodSelectionCallbacks) =
            MethodSelectionBottomSheetFragment().apply {
                arguments = bundleOf(KEY_SID to request.sid, KEY_LOGIN to request.login, KEY_METHOD to request.methodType?.name)
                this.callbacks = callbacks
            }
    }
}
