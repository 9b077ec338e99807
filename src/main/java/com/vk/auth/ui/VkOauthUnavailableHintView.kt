/*
 * Hint panel for hidden OAuth services: it inflates its own layout and draws a background with
 * 12dp padding on every side. It wires the close button to MultiClickListener with 0 and itself,
 * and opens the FAQ page when the question mark is tapped.
 */
package com.vk.auth.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.setPadding
import androidx.core.view.ViewCompat
import com.vk.core.extensions.setGone
import com.vk.core.extensions.parseUriOrFile
import com.vk.core.util.Screen
import app.client.connection.Checks
import games.my.cloud.R
import themes.ActivityContextResolver

/**
 * Hint view shown when some of the OAuth services are hidden as unavailable.
 */
internal class VkOauthUnavailableHintView(ctx: Context, set: AttributeSet?) :
    ConstraintLayout(ActivityContextResolver.resolve(ctx), set, 0) {

    companion object {
        /**
         * Built once, from Checks.defaultDomain as it reads when the companion object is first
         * used.
         */
        val FAQ_URI: Uri =
            "https://${Checks.defaultDomain}/faq21958".parseUriOrFile()
        private val PADDING = Screen.dp(12)
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.vk_auth_oauth_unavailable_hint_view, this, true)

        setBackgroundResource(R.drawable.vk_auth_oauth_unavailable_hint_bg)
        setPadding(PADDING)

        findViewById<TextView>(R.id.vk_internal_hint_text)
        val questionMarkView = ViewCompat.requireViewById<TextView>(this, R.id.vk_internal_question_mark)
        val closeButtonView = ViewCompat.requireViewById<ImageButton>(this, R.id.vk_internal_close)

        closeButtonView.setOnClickListener(MultiClickListener(0, this))
        questionMarkView.setOnClickListener {
            // Opens the page with ACTION_VIEW in whatever app handles it; startActivity throws
            // ActivityNotFoundException if no app does.
            context.startActivity(Intent(Intent.ACTION_VIEW, FAQ_URI))
        }
    }
}
