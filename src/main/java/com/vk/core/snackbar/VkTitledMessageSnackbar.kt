/*
 * Builder that gathers an optional title, message with colour, icon with tint, action text and
 * handler, and a duration. It puts them into a SnackbarAltLayout wrapped by VkSnackbar.Builder.
 * Setters only store values and return the builder for chaining. create builds a new layout and
 * snackbar on every call and reveals only the views whose values were set. Margin and haptic
 * options are not offered, so VkSnackbar.Builder's defaults apply to them.
 */
package com.vk.core.snackbar

import android.content.Context
import com.vk.core.extensions.show
import androidx.appcompat.content.res.AppCompatResources

open class VkTitledMessageSnackbar {
    /**
     * Runs the action before dismissing, so an exception from the action skips the dismissal.
     */
    private class TitledActionWrapper(
        private val onAction: (() -> Unit),
        private val snackbar: VkSnackbar,
    ) : Function0<Unit> {
        override fun invoke() {
            onAction.invoke()
            snackbar.dismiss()
        }
    }

    class Builder(
        val context: Context,
        private val isDarkTheme: Boolean = false,
    ) {
        private var iconRes: Int? = null
        private var iconTint: Int? = null
        private var title: CharSequence? = null
        private var message: CharSequence? = null
        private var messageColor: Int? = null
        private var actionText: CharSequence? = null
        private var onAction: (() -> Unit)? = null
        /**
         * A default of 4000 is handed to setShowDuration unless setDuration overrides it.
         */
        private var duration: Long = 4000L

        /**
         * Set snackbar icon resource ID
         */
        fun setIcon(iconId: Int) =
            this.apply {
                this.iconRes = iconId
            }

        /**
         * Set snackbar icon tint
         */
        fun setIconTint(tint: Int) =
            this.apply {
                this.iconTint = tint
            }

        /**
         * Set snackbar title
         */
        fun setTitle(title: CharSequence) =
            this.apply {
                this.title = title
            }

        /**
         * Set snackbar main text
         */
        fun setMessage(
            message: CharSequence,
            color: Int? = null,
        ) = this.apply {
            this.message = message
            // Omitting color clears a colour set by an earlier call, leaving the layout's own text
            // colour.
            this.messageColor = color
        }

        /**
         * Set snackbar action text
         */
        fun setAction(text: CharSequence) =
            this.apply {
                this.actionText = text
            }

        /**
         * Set snackbar action click listener
         */
        fun setOnActionListener(block: () -> Unit) =
            this.apply {
                this.onAction = block
            }

        /**
         * Set snackbar show duration before hiding
         */
        fun setDuration(showDuration: Long) =
            this.apply {
                this.duration = showDuration
            }

        /**
         * Create [VkSnackbar] with content view from params
         */
        fun create(): VkSnackbar {
            // A new layout per call, so each create yields its own independent snackbar.
            val contentLayout = SnackbarAltLayout(context)
            title?.let {
                contentLayout.titleView.show()
                contentLayout.titleView.text = it
            }
            message?.let {
                contentLayout.messageView.show()
                contentLayout.messageView.text = it
            }
            messageColor?.let {
                contentLayout.messageView.setTextColor(it)
            }
            iconRes?.let {
                contentLayout.iconView.show()
                contentLayout.iconView.setImageDrawable(AppCompatResources.getDrawable(contentLayout.context, it))
            }
            // A tint without an icon does nothing, because drawable is still null at this point.
            iconTint?.let { tint ->
                contentLayout.iconView.drawable?.setTint(tint)
            }
            // Action text alone shows the button, but it has no click handler unless
            // setOnActionListener was called.
            actionText?.let {
                contentLayout.actionView.show()
                contentLayout.actionView.text = it
            }
            // isDarkTheme from this builder's constructor is passed through unchanged.
            val snackbar =
                VkSnackbar
                    .Builder(context, isDarkTheme)
                    .setContentView(contentLayout)
                    .setShowDuration(duration)
                    .create()

            // Attached after the snackbar exists, because the wrapper dismisses that specific
            // instance after running the action.
            onAction?.let {
                val actionWrapper = TitledActionWrapper(it, snackbar)
                contentLayout.actionView.setOnClickListener { actionWrapper() }
            }
            return snackbar
        }

        /**
         * Create and show [VkSnackbar] with content view from params
         */
        fun show(): VkSnackbar {
            // Every call creates and shows a new snackbar, so two calls show two snackbars.
            val snack = create()
            snack.show()
            return snack
        }
    }
}
