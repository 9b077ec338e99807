/*
 * Shows a padded, rounded box whose text is the incorrect-login message with a support link. The
 * message is formatted with the link text, and a span then covers its final characters.
 */
package com.vk.auth.ui

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.vk.core.extensions.getThemeColor
import com.vk.core.util.Screen

internal class VkAuthIncorrectLoginView(
    context: Context, attrs: AttributeSet?
) : LinearLayout(context, attrs, 0) {

    var resetClickListener: (() -> Unit)? = null

    init {
        orientation = VERTICAL
        View.inflate(context, R.layout.vk_auth_view_incorrect_login, this)
        val serverText = findViewById<TextView>(R.id.vk_auth_incorrect_login_description)
        val linkText = findViewById<TextView>(R.id.vk_auth_incorrect_login_reset)
        val padding = Screen.dp(12)
        setPadding(padding, padding, padding, padding)
        setBackgroundResource(R.drawable.vk_auth_rounded_background)
        val linkString = context.getString(R.string.vk_auth_contact_support)
        val serverString = context.getString(R.string.vk_auth_incorrect_login_description, linkString)
        val linkColor = context.getThemeColor(R.attr.vk_incorrectLoginTextLinkColor)
        val spannableString =
            Spannable.Factory.getInstance().newSpannable(serverString)
                .apply {
                    // The span covers only the last linkString.length characters, so the formatted
                    // string must end with the link text. For example, a 60-character message and
                    // a 15-character link give the range 45 to 60.
                    setSpan(
                        LoginLinkSpan(linkColor, this@VkAuthIncorrectLoginView),
                        serverString.length - linkString.length,
                        serverString.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
        // Safe calls skip the text setup if the layout has no view with this id.
        linkText?.text = spannableString
        // A transparent highlight stops a colored box from showing behind the link when it is
        // tapped.
        linkText?.highlightColor = Color.TRANSPARENT
        linkText?.movementMethod = LinkMovementMethod.getInstance()
    }

}
