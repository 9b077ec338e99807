/*
 * A two-way function reference whose mode picks both the receiver type and the meaning of the
 * argument. Mode 0 passes a VerificationMethodTypes to the presenter's selectMethod. Any other
 * mode treats the argument as a search string for a VkRestoreSearchFragment. It resets that
 * fragment's results only when the string differs from the current query.
 */
package com.vk.auth.verification.otp.method_selector.base

import com.vk.auth.verification.otp.method_selector.data.VerificationMethodTypes
import com.vk.search.restore.VkRestoreSearchFragment
import io.reactivex.rxjava3.internal.disposables.DisposableHelper
import kotlin.jvm.internal.FunctionReferenceImpl

class SelectionOrSearchFunction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    @JvmField val mode: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        // Mode 0 expects a BaseCheckMethodSelectorPresenter receiver, and every other value
        // expects a VkRestoreSearchFragment. A mismatch fails with ClassCastException.
        when (mode) {
            0 -> (receiver as BaseCheckMethodSelectorPresenter<*>).selectMethod(value as VerificationMethodTypes)
            else -> {
                value as String
                (receiver as VkRestoreSearchFragment).run {
                    // A new query drops the loaded results and the running search
                    if (query != value) {
                        query = value
                        adapter.clear()
                        // A null searchDisposable means no search is running, so nothing is
                        // disposed.
                        searchDisposable?.let { DisposableHelper.dispose(it) }
                        paginationHelper?.reset(false)
                    }
                }
            }
        }
        return Unit
    }
}
