/*
 * Carries two unrelated callbacks behind one Function1, picked by mode: mode 0 reacts to a story
 * box bridge delegate, and any other mode applies a country chosen in an identity screen. The
 * bound receiver and the argument are cast to the types each branch expects, so a mismatched
 * receiver or argument throws ClassCastException.
 */
package com.vk.superapp.browser.internal.bridges.js.features

import androidx.fragment.app.DialogFragment
import com.vk.superapp.browser.internal.ui.identity.fragments.IdentityFragment
import kotlin.jvm.internal.FunctionReferenceImpl
import model.AppCategoryModel

/**
 * proxy for lambda or function reference
 */
class JsFeaturesCallback(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val mode: Int
) : FunctionReferenceImpl(
    arity,
    boundReceiver,
    owner,
    name,
    signature,
    flags
), Function1<Any, Any?> {
    override fun invoke(p1: Any): Any {
        return when (mode) {
            0 -> {
                val delegate = receiver as JsStoryBoxBridgeDelegate
                val presenter = delegate.bridge.presenter
                // The failure is reported only when a presenter exists and its elapsedTime is
                // exactly 0. The argument p1 is not used in this branch.
                if (presenter != null && presenter.elapsedTime == 0L) {
                    delegate.bridge.fail(null)
                }
                Unit
            }

            else -> {
                val code = p1 as AppCategoryModel
                val identityFragment = receiver as IdentityFragment
                val parentFragmentManager = identityFragment.fragment.activity?.supportFragmentManager
                (parentFragmentManager?.findFragmentByTag("identity_dialog_country") as? DialogFragment)?.dismiss()

                identityFragment.selectedCountry = code
                // A new country invalidates any previously selected city, so the city is cleared
                // before the list is redrawn and refresh runs.
                identityFragment.selectedCity = null
                identityFragment.adapter.notifyDataSetChanged()
                identityFragment.refresh()
                Unit
            }
        }
    }
}
