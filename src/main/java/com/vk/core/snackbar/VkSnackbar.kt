/*
 * Builds a rounded bar around a content view, adds it to a host ViewGroup and coordinates with
 * VkSnackbarManager through its shared LOCK, its current and next records and its HANDLER.
 * showInViewGroup either makes this snackbar's record current, or stores it as next and asks the
 * manager to hide the current one. Becoming current runs the callback's onShown, which attaches
 * the bar and posts a timeout message carrying the record. onDismissed removes the bar and hands
 * the dismissal back to the manager. The Builder fills a lazily made SnackbarLayout with message,
 * icon and button, or takes a custom content view instead.
 */
package com.vk.core.snackbar

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Message
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import com.vk.core.util.Screen

/**
 * A message bar over the bottom (or top) of a screen. One is on screen at a time:
 * [VkSnackbarManager] keeps the current and the next one, a new one first hides the current one,
 * and the current one is hidden after its show duration.
 */
class VkSnackbar private constructor(
    private val context: Context,
    private val contentView: View,
    private val showDuration: Long,
    private val margin: Int,
    private val showFromTop: Boolean,
    private val isDarkTheme: Boolean,
    private val hapticOnLongPress: Boolean,
) {

    enum class HideReason { Timeout, Manual, Consecutive }

    private var host: ViewGroup? = null
    private var container: FrameLayout? = null

    /**
     * Declared before record because record is built from it; onShown reads record only when
     * called, after construction has finished.
     */
    private val callback: VkSnackbarManager.SnackbarCallback = object : VkSnackbarManager.SnackbarCallback {
        override fun onShown() {
            attach()
            VkSnackbarManager.HANDLER.sendMessageDelayed(
                Message.obtain(VkSnackbarManager.HANDLER, VkSnackbarManager.WHAT_TIMEOUT, record), showDuration
            )
        }

        override fun onDismissed(reason: HideReason) {
            // Clearing container makes isShown false; a snackbar that was never attached only
            // notifies the manager.
            container?.let { host?.removeView(it) }
            container = null
            VkSnackbarManager.onCallbackDismissed(this)
        }
    }

    private val record: VkSnackbarManager.VkSnackbarRecord = VkSnackbarManager.VkSnackbarRecord(callback, showDuration)

    val isShown: Boolean get() = container != null

    /**
     * Shows over the content of the activity the context belongs to.
     */
    fun show() {
        var base = context
        // The Activity check comes first because an Activity is itself a ContextWrapper; if the
        // chain ends in a non-Activity context the cast throws ClassCastException.
        while (base !is Activity && base is ContextWrapper) base = base.baseContext
        show((base as Activity).window)
    }

    fun show(window: Window) = showInGroupFromWindow(window)

    fun showInGroupFromWindow(window: Window) {
        showInViewGroup(ViewCompat.requireViewById<ViewGroup>(window.decorView, android.R.id.content))
    }

    /**
     * Shown at once when no other snackbar is current; otherwise queued as the next one while the
     * current one is hidden.
     */
    fun showInViewGroup(viewGroup: ViewGroup) {
        // Set before locking because onShown, called inside the lock, attaches to this host.
        host = viewGroup
        synchronized(VkSnackbarManager.LOCK) {
            val current = VkSnackbarManager.current
            // A current record whose callback reference has been cleared counts as free, so this
            // one takes its place without hiding anything.
            if (current == null || current.callbackRef.get() == null) {
                VkSnackbarManager.current = record
                callback.onShown()
            } else {
                // There is a single next slot, so this replaces any snackbar queued earlier.
                VkSnackbarManager.next = record
                VkSnackbarManager.hideWithReason(current, HideReason.Consecutive)
            }
        }
    }

    fun dismiss() {
        synchronized(VkSnackbarManager.LOCK) {
            if (VkSnackbarManager.isCurrent(callback)) {
                VkSnackbarManager.hideWithReason(record, HideReason.Manual)
            } else if (VkSnackbarManager.next == record) {
                VkSnackbarManager.next = null
            }
        }
    }

    private fun attach() {
        val background = GradientDrawable().apply {
            cornerRadius = VkSnackbar.cornerRadius
            setColor(if (isDarkTheme) Color.rgb(44, 45, 46) else Color.rgb(33, 33, 33))
        }
        val frame = FrameLayout(context).apply {
            this.background = RoundBorderDrawable(background)
            isHapticFeedbackEnabled = hapticOnLongPress
            (contentView.parent as? ViewGroup)?.removeView(contentView)
            // The content was detached from any earlier parent just before, since a view can have
            // only one parent and addView would throw otherwise.
            addView(contentView)
        }
        val params = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            if (showFromTop) Gravity.TOP else Gravity.BOTTOM,
        ).apply { setMargins(margin, margin, margin, margin) }
        host?.addView(frame, params)
        container = frame
    }

    class Builder(
        private val context: Context,
        private val isDarkTheme: Boolean = false,
    ) {
        private var contentView: View? = null
        private var layout: SnackbarLayout? = null
        /**
         * Milliseconds, used as the delay of the timeout message.
         */
        private var showDuration: Long = 4000L
        private var margin: Int = defaultMargin
        private var showFromTop = false
        private var hapticOnLongPress = true
        private var buttonAction: ((VkSnackbar) -> Unit)? = null

        /**
         * Made by the first setter that needs it and reused, so message, icon and button all land
         * in one layout.
         */
        private fun layout(): SnackbarLayout = layout ?: SnackbarLayout(context).also { layout = it }

        fun setContentView(view: View) = apply { contentView = view }

        fun setShowDuration(duration: Long) = apply { showDuration = duration }

        fun setMargin(margin: Int) = apply { this.margin = margin }

        fun setShowFromTop() = apply { showFromTop = true }

        fun disableHapticFeedbackOnLongPress() = apply { hapticOnLongPress = false }

        fun setMessage(message: CharSequence) = apply {
            layout().messageView.apply {
                text = message
                visibility = View.VISIBLE
            }
        }

        fun setIcon(iconRes: Int) = apply {
            layout().iconView.apply {
                setImageDrawable(ContextCompat.getDrawable(context, iconRes))
                visibility = View.VISIBLE
            }
        }

        fun setIconTint(tint: Int) = apply { layout().iconView.setColorFilter(tint) }

        /**
         * The button runs [action] with the snackbar and then dismisses it.
         */
        fun setButton(textRes: Int, action: (VkSnackbar) -> Unit) = apply {
            layout().actionView.apply {
                setText(textRes)
                visibility = View.VISIBLE
            }
            buttonAction = action
        }

        /**
         * A content view set with [setContentView] wins over the message, icon and button.
         */
        fun create(): VkSnackbar {
            val snackbar = VkSnackbar(
                context, contentView ?: layout(), showDuration, margin, showFromTop, isDarkTheme, hapticOnLongPress
            )
            val action = buttonAction
            // The click listener is wired only after the snackbar exists, so the action receives
            // it; with a custom content view the button is never wired.
            if (contentView == null && action != null) {
                layout().actionView.setOnClickListener(ActionClickListener({ action(snackbar); true }, snackbar))
            }
            return snackbar
        }

        fun show(): VkSnackbar = create().also { it.show() }
    }

    companion object {
        /**
         * Read through Screen on each access rather than stored.
         */
        val defaultMargin: Int get() = Screen.dp(8)
        val cornerRadius: Float get() = Screen.dpFloat(8f)
        val halfPixelWidth: Float get() = Screen.dpFloat(0.5f)
    }
}
