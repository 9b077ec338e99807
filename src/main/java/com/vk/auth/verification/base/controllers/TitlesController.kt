/*
 * Holds the title, subtitle, description and footer views of a verification screen, with resources
 * and optional custom texts from AuthTexts, and picks the title string resource when constructed.
 * The !! on each lookup makes construction fail if the layout lacks any of the four views.
 */
package com.vk.auth.verification.base.controllers

import android.content.Context
import android.content.res.Resources
import android.view.View
import android.widget.TextView
import games.my.cloud.R
import com.vk.auth.internal.AuthLibBridge
import com.vk.auth.ui.AuthTexts
import com.vk.auth.ui.AuthTextsOwner
import com.vk.auth.verification.base.VerificationState

internal class TitlesController(
    view: View,
    private val phoneNumber: String?,
    private val deviceName: String,
    anonymInfoState: VerificationState?,
    isStartedFromReg: Boolean
) {

    private val context: Context = view.context
    private val resources: Resources = context.resources

    private val state: AuthTexts? by lazy { (AuthLibBridge.authCallbacks as? AuthTextsOwner)?.texts }

    private val titleText: TextView = view.findViewById<TextView>(R.id.title_text)!!
    private val subtitleText: TextView = view.findViewById<TextView>(R.id.subtitle_text)!!
    private val descriptionText: TextView = view.findViewById<TextView>(R.id.description_text)!!
    private val footerText: TextView = view.findViewById<TextView>(R.id.footer_text)!!

    /**
     * The account-exists title is used only when the state is VerificationDataWithStats and the
     * flow started from registration; a VerificationDataState, a null state or isStartedFromReg
     * false all give the default title.
     */
    private val titleResId = when {
        anonymInfoState is VerificationState.VerificationDataWithStats && isStartedFromReg -> R.string.vk_auth_account_exists
        else -> R.string.vk_code_verification_title
    }
}
