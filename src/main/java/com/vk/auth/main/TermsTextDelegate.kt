/*
 * Builds the terms sentence shown for a button from policy links, rendered as HTML anchors. The
 * links come from a replaceable supplier that defaults to the auth model's provider. The format
 * resource is chosen by link count: several, one, or none.
 */
package com.vk.auth.main

import android.content.Context
import com.vk.auth.internal.AuthLibBridge

class TermsTextDelegate(
    val multiTermsFormatResId: Int = 0,
    val singleTermFormatResId: Int = 0,
    val noTermsFormatResId: Int = 0
) {

    /**
     * The default provider is read from the auth model when the delegate is constructed.
     */
    var termsSupplier: () -> List<PolicyLink> = AuthLibBridge.authModel.getDefaultPolicyLinksProvider()

    fun getTermTitles(): ArrayList<String> {
        return formatTermLinks { it.title }
    }

    fun buildTermsText(context: Context, buttonText: String): String {
        val terms = termsSupplier.invoke()
        // formatTermLinks calls the supplier again, so both calls must return the same list for
        // the count and items to agree.
        val text = if (terms.isNotEmpty()) {
            val items = formatTermLinks { it.inlineTitle }
            if (items.size > 1) {
                // With links A, B and C, the format gets the button text, "A, B" and "C".
                context.getString(multiTermsFormatResId, buttonText, items.dropLast(1).joinToString(", "), items.last())
            } else {
                context.getString(singleTermFormatResId, buttonText, items.first())
            }
        } else {
            context.getString(noTermsFormatResId, buttonText)
        }
        return text
    }

    /**
     * A null title is formatted as the text null.
     */
    fun formatTermLinks(getTerm: (PolicyLink) -> String?): ArrayList<String> {
        return ArrayList(
            termsSupplier.invoke().map { policyLink ->
                String.format("<a href=%s>%s</a>", policyLink.url, getTerm.invoke(policyLink))
            }
        )
    }
}
