/*
 * Opens a country picker dialog for the given countries, hosted by the FragmentActivity that owns
 * the fast-login view.
 */
package com.vk.auth.ui.fastlogin

import android.content.ContextWrapper
import android.os.Bundle

import androidx.fragment.app.FragmentActivity

import com.vk.auth.enterphone.choosecountry.ChooseCountryFragment
import com.vk.auth.enterphone.choosecountry.Country
import com.vk.core.extensions.toArrayList

internal class ShowCountryListAction(private val presenter: VkFastLoginPresenter) : (List<Country>) -> Unit {

    override fun invoke(countries: List<Country>) {
        presenter.apply {
            val view = presenter.view as VkFastLoginView
            var context = view.context
            // Unwraps ContextWrapper layers until it finds a FragmentActivity or the chain ends,
            // so a view whose context is a wrapper still resolves its activity.
            while (context !is FragmentActivity && context is ContextWrapper) {
                context = context.baseContext
            }
            val activity = context as? FragmentActivity
            // Throws if no FragmentActivity is found, so the view must be hosted in one.
            activity ?: throw IllegalStateException("VkFastLoginView host should be instance of FragmentActivity !")
            // The list goes in as a parcelable ArrayList under "countries", in a Bundle sized for
            // one entry.
            val args = Bundle(1).apply { putParcelableArrayList("countries", countries.toArrayList()) }
            val fragment = ChooseCountryFragment().apply { arguments = args }
            fragment.show(activity.supportFragmentManager, "VkChooseCountry")
        }
    }

}
