/*
 * Bound to a presenter, this reference checks a list of verification methods. An empty list throws
 * an ApiException with code 5, whose message is the presenter's no-methods string. A non-empty
 * list passes through as Unit without being changed.
 */
package com.vk.auth.verification.otp.method_selector.base

import com.vk.api.sdk.exceptions.ApiException
import games.my.cloud.R
import kotlin.jvm.internal.FunctionReferenceImpl

class EmptyListCheckFunction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Any?) -> Any? {

    override fun invoke(list: Any?): Any? {
        // The elements are never read; only emptiness matters.
        list as List<*>
        val presenter = receiver as BaseCheckMethodSelectorPresenter<*>
        if (list.isEmpty()) {
            throw ApiException(5, "", true, presenter.getString(R.string.vk_verification_no_methods_error))
        }
        return Unit
    }

}
