/*
 * Builder that collects an optional title, message and colour, icon and tint, action text and
 * handler, plus duration, margin and a haptic flag. It then assembles a SnackbarLayout and wraps
 * it in a VkSnackbar through VkSnackbar.Builder. Setters only store values and return the same
 * builder for chaining; nothing is built until create. Each show variant calls create and then
 * displays the result by default, in a given ViewGroup or in a given Window. Only the views whose
 * values were set are made visible.
 */
package com.vk.core.snackbar

import android.content.Context
import android.view.ViewGroup
import android.view.Window
import com.vk.core.extensions.show
import androidx.appcompat.content.res.AppCompatResources

internal class VkSnackbarWithSubtitle {
    /**
     * Runs the caller's action first and dismisses afterwards, so if the action throws, the
     * snackbar is not dismissed by this click.
     */
    private class SubtitleActionWrapper(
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
         * A default of 4000 is passed to setShowDuration unchanged unless setDuration replaces it.
         */
        private var duration: Long = 4000L
        private var disableHaptic: Boolean = false
        /**
         * Taken from VkSnackbar.defaultMargin when the builder is constructed, not when create
         * runs.
         */
        private var margin: Int = VkSnackbar.defaultMargin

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
            // A call without a colour resets any colour set earlier to null, so create leaves the
            // layout's own message colour untouched.
            messageColor = color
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
         * Set snackbar margin
         */
        fun setMargin(margin: Int) =
            this.apply {
                this.margin = margin
            }

        /**
         * Disable haptic feedback on long press
         */
        fun disableHapticFeedbackOnLongPress() =
            this.apply {
                disableHaptic = true
            }

        /**
         * Create [VkSnackbar] with content view from params
         */
        fun create(): VkSnackbar {
            // A fresh layout is made on every call, so repeated create calls produce independent
            // snackbars.
            val contentLayout = SnackbarLayout(context)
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
                // The drawable is loaded with the layout's context, so it resolves against that
                // context's theme.
                contentLayout.iconView.setImageDrawable(AppCompatResources.getDrawable(contentLayout.context, it))
            }
            // The tint applies only to a drawable already set; with a tint but no icon, drawable
            // is null and nothing is tinted.
            iconTint?.let { tint ->
                contentLayout.iconView.drawable?.setTint(tint)
            }
            // Action text without a listener shows a button that gets no click handler here.
            actionText?.let {
                contentLayout.actionView.show()
                contentLayout.actionView.text = it
            }
            val builder = VkSnackbar.Builder(context, isDarkTheme)

            // Forwarded only when requested; otherwise VkSnackbar.Builder keeps its own default.
            if (disableHaptic) {
                builder.disableHapticFeedbackOnLongPress()
            }
            val snackbar =
                builder
                    .setContentView(contentLayout)
                    .setShowDuration(duration)
                    .setMargin(margin)
                    .create()

            // Attached after create because the wrapper needs the finished snackbar in order to
            // dismiss it.
            onAction?.let {
                val actionWrapper = SubtitleActionWrapper(it, snackbar)
                contentLayout.actionView.setOnClickListener { actionWrapper() }
            }
            return snackbar
        }

        /**
         * Create and show [VkSnackbar] with content view from params
         */
        fun show(): VkSnackbar {
            // Each show call builds a new snackbar, so calling show repeatedly displays separate
            // instances.
            val snack = create()
            snack.show()
            return snack
        }

        /**
         * Create and show [VkSnackbar] with content view from params
         *
         * @param viewGroup - target [ViewGroup]
         */
        fun showInViewGroup(viewGroup: ViewGroup): VkSnackbar {
            val snack = create()
            snack.showInViewGroup(viewGroup)
            return snack
        }

        /**
         * Create and show [VkSnackbar] with content view from params
         *
         * @param window - target [Window]
         */
        fun showInWindow(window: Window): VkSnackbar {
            val snack = create()
            // Same sequence as show, but displayed through the window-based entry point of
            // VkSnackbar.
            snack.showInGroupFromWindow(window)
            return snack
        }
    }
}
