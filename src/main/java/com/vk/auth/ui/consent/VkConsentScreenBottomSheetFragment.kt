/*
 * Builds the whole sheet once its view exists. When the arguments carry consent info, it supplies
 * the client name, the scope rows and the policy links. Each missing piece falls back to this
 * app's label or the client's legal links. Scope rows go to a ScopesAdapter in a vertical list.
 * Link rows are inflated into a plain layout, and their taps go through onLinkClick to the links
 * bridge.
 */
package com.vk.auth.ui.consent

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import bridges.SuperappBridges
import com.vk.auth.main.PolicyLink
import com.vk.auth.main.VkClientAuthLib
import com.vk.auth.ui.ContextWrappingBaseActivity
import com.vk.auth.ui.odnoklassniki.VkAuthUserAvatarView
import com.vk.core.ui.image.VKImageController
import com.vk.registration.funnels.RegistrationFunnel
import games.my.cloud.R

/**
 * The consent sheet: what the service (the consent info's client, else this app) gets from the
 * user's profile, under the user's avatar ("avatarUrl"): the asked scopes and the policy documents
 * (the consent info's, else the client's terms and privacy policy), each opened by a tap. Its
 * arguments are written by its callers: "avatarUrl" and, where a caller has it, "consent_info".
 */
class VkConsentScreenBottomSheetFragment : ContextWrappingBaseActivity(), ConsentDescriptionView, ConsentLinkListener {

    override fun getLayoutId(): Int = R.layout.vk_consent_screen_sheet

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        RegistrationFunnel.trackConsentScreenOpen()
        val args = arguments
        // Null when there are no arguments or they hold no consent info; every later use of info
        // then takes its fallback.
        val info = args?.getParcelable<ConsentScreenInfo>(KEY_CONSENT_INFO)
        val context = requireContext()

        ViewCompat.requireViewById<VkAuthUserAvatarView>(view, R.id.vk_consent_avatar)
            .load(args?.getString(KEY_AVATAR_URL), VKImageController.ImageParams(isCircle = true))
        // With no consent info, the service is named by this app's own label from the package
        // manager, and that name fills both the title and the description.
        val clientName = info?.clientName ?: context.applicationInfo.loadLabel(context.packageManager).toString()
        ViewCompat.requireViewById<TextView>(view, R.id.vk_consent_title).text = getString(R.string.vk_consent_title, clientName)
        setConsentDescription(getString(R.string.vk_consent_description, clientName))

        val scopes = ScopesAdapter()
        // Each scope becomes a row with no icon, and a scope with no title shows its name; a null
        // scope list leaves the list empty.
        info?.scopeList.orEmpty().mapTo(scopes.scopes) { ScopeUi(null, it.title ?: it.name, it.description) }
        ViewCompat.requireViewById<RecyclerView>(view, R.id.vk_consent_scopes).apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = scopes
        }

        val legal = VkClientAuthLib.legalInfo()
        val links = info?.listOfPolicyLinks ?: listOf(
            PolicyLink(getString(R.string.vk_terms_link_signin_choose), getString(R.string.vk_terms_link_signin_choose), legal.userAgreementLink),
            PolicyLink(getString(R.string.vk_privacy_link_signin_choose), getString(R.string.vk_privacy_link_signin_choose), legal.privacyPolicyLink)
        )
        val linksView = ViewCompat.requireViewById<LinearLayout>(view, R.id.vk_consent_links)
        // A link with an empty URL gets no row: if the legal info has an empty privacy policy
        // link, for example, only the terms row is added.
        links.filter { it.url.isNotEmpty() }.forEach { link ->
            val row = LayoutInflater.from(linksView.context).inflate(R.layout.vk_consent_link_item, linksView, false) as TextView
            row.text = link.title
            row.setOnClickListener { onLinkClick(link.url) }
            linksView.addView(row)
        }
        ViewCompat.requireViewById<View>(view, R.id.vk_consent_close).setOnClickListener { dismiss() }
    }

    override fun setConsentDescription(description: String) {
        // Written through the current view with safe calls, so a call made while there is no view
        // changes nothing.
        view?.findViewById<TextView>(R.id.vk_consent_description)?.text = description
    }

    override fun onLinkClick(url: String) {
        SuperappBridges.getLinksBridge().openUri(requireContext(), Uri.parse(url))
    }

    companion object {
        const val KEY_AVATAR_URL = "avatarUrl"
        const val KEY_CONSENT_INFO = "consent_info"
    }
}
