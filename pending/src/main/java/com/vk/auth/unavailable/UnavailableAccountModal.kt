/*
 * Shows a bottom sheet about an unavailable account: it loads two tinted icons, highlights the
 * phone inside the formatted message, and wires one click handler, pairing this modal with a new
 * UnavailablePresenter, to the action and positive buttons.
 */
package com.vk.auth.unavailable

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import com.vk.auth.base.RegistrationFunnelListener
import com.vk.core.extensions.getThemeAttrData
import com.vk.core.ui.bottomsheet.ModalBottomSheet
import ui.util.BottomSheetTheme
import theme.loadTintedDrawable

class UnavailableAccountModal(
    val phone: String,
    val funnelState: RegistrationFunnelListener?
) {
    fun showDialog(context: Context) {
        val presenter = UnavailablePresenter()

        val icon = loadTintedDrawable(context, R.drawable.kaypro_alert_24, R.attr.palette_common_text_primary_gptn)
        val endDrawable = loadTintedDrawable(context, R.drawable.kaypro_information_circle_24, R.attr.colorPrimary)

        val message = context.getString(R.string.vk_auth_unavailable_message, phone)
        val highlightColor = getThemeAttrData(context, R.attr.palette_special_highlight_accent_text_gptn)
        // The span covers the first occurrence of phone, so the message must contain it verbatim;
        // an empty phone gives a zero-length span at 0.
        val start = message.indexOf(phone)
        val end = start + phone.length
        val spannedMessage = SpannableString(message).apply {
            setSpan(
                ForegroundColorSpan(highlightColor),
                start, end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        val clickHandler = UnavailableAccountClickHandler(this, presenter)
        // Declared before the chain so the end-click lambda can dismiss the sheet show returns; it
        // is read only on click, after assignment.
        var sheet: ModalBottomSheet? = null
        val builder = ModalBottomSheet.Builder(context, funnelState)
        BottomSheetTheme.applyDefaultTheme(builder)
        sheet = builder
            .setIcon(icon)
            .setTitle(R.string.vk_auth_unavailable_title)
            .setActionButton(R.string.vk_auth_unavailable_give_us_access, clickHandler)
            .setMessage(spannedMessage)
            .setPositiveButton(R.string.vk_auth_unavailable_close, clickHandler)
            .setEndDrawable(endDrawable, context.getString(R.string.vk_auth_unavailable_accessibility_legal_details))
            .setOnEndClickListener { sheet?.dismiss() }
            .show("UnavailableAccount")
    }
}
