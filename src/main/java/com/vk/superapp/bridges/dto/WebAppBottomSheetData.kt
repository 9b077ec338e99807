/*
 * Holds the content of a bottom sheet: icon sources, title, message, up to three buttons and a
 * cancel listener. Both constructors are internal, so code outside the module assembles a sheet
 * through Builder. Each Builder setter stores one field and returns the same builder for chaining,
 * and build() copies the current fields into a new instance with read-only properties. An icon may
 * be set as a resource, a Drawable or a URL, and none of these clears the others.
 */
package com.vk.superapp.bridges.dto

import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes

/**
 * Every property is nullable, and a field never set on the Builder arrives here as null.
 */
class WebAppBottomSheetData internal constructor(
    val tag: String?,
    val icon: Drawable?,
    @DrawableRes val iconRes: Int?,
    val iconUrl: String?,
    val isCircle: Boolean?,
    val title: CharSequence?,
    val message: CharSequence?,
    val positiveButton: WebAppBottomSheetButtonInfo?,
    val negativeButton: WebAppBottomSheetButtonInfo?,
    val actionButton: WebAppBottomSheetButtonInfo?,
    val onCancelListener: OnCancelListener?
) {

    /**
     * Pairs a button label with the listener run when it is clicked.
     */
    data class WebAppBottomSheetButtonInfo internal constructor(
        val title: CharSequence,
        val clickListener: ClickListener
    )

    /**
     * Mutable and reusable: build() may be called again, and later setter calls leave sheets
     * already built unchanged.
     */
    class Builder {
        private var tag: String? = null
        private var iconRes: Int? = null
        private var icon: Drawable? = null
        private var iconUrl: String? = null
        private var isCircle: Boolean? = null
        private var title: CharSequence? = null
        private var message: CharSequence? = null
        private var positiveButton: WebAppBottomSheetButtonInfo? = null
        private var negativeButton: WebAppBottomSheetButtonInfo? = null
        private var actionButton: WebAppBottomSheetButtonInfo? = null
        private var onCancelListener: OnCancelListener? = null

        fun setTag(tag: String): Builder {
            this.tag = tag
            return this
        }

        /**
         * Stores a resource id in iconRes, separately from the Drawable and URL icon fields.
         */
        fun setIcon(@DrawableRes icon: Int): Builder {
            this.iconRes = icon
            return this
        }

        /**
         * Both arguments may be null, so passing null clears a URL and shape flag set earlier.
         */
        fun setIcon(url: String?, isCircle: Boolean?): Builder {
            this.iconUrl = url
            this.isCircle = isCircle
            return this
        }

        fun setIcon(icon: Drawable): Builder {
            this.icon = icon
            return this
        }

        fun setTitle(title: CharSequence?): Builder {
            this.title = title
            return this
        }

        fun setMessage(message: CharSequence?): Builder {
            this.message = message
            return this
        }

        /**
         * Wraps the title and listener in a new button info; a later call, or the overload taking
         * null, replaces it.
         */
        fun setPositiveButton(title: CharSequence, listener: ClickListener): Builder {
            this.positiveButton = WebAppBottomSheetButtonInfo(title, listener)
            return this
        }

        fun setNegativeButton(title: CharSequence, listener: ClickListener): Builder {
            this.negativeButton = WebAppBottomSheetButtonInfo(title, listener)
            return this
        }

        /**
         * This is the only setter for the action button, so once set it cannot be cleared to null.
         */
        fun setActionButton(title: CharSequence, listener: ClickListener): Builder {
            this.actionButton = WebAppBottomSheetButtonInfo(title, listener)
            return this
        }

        fun setOnCancelListener(listener: OnCancelListener?): Builder {
            this.onCancelListener = listener
            return this
        }

        fun setPositiveButton(button: WebAppBottomSheetButtonInfo?): Builder {
            this.positiveButton = button
            return this
        }

        fun setNegativeButton(button: WebAppBottomSheetButtonInfo?): Builder {
            this.negativeButton = button
            return this
        }

        fun build(): WebAppBottomSheetData {
            return WebAppBottomSheetData(
                tag,
                icon,
                iconRes,
                iconUrl,
                isCircle,
                title,
                message,
                positiveButton,
                negativeButton,
                actionButton,
                onCancelListener
            )
        }
    }

    fun interface OnCancelListener {
        fun onCancel()
    }

    /**
     * A fun interface, so Kotlin callers can pass a lambda.
     */
    fun interface ClickListener {
        fun onClick()
    }

    /** Hears which button of a sheet the user pressed, or that the sheet went without one. */
    interface Callback {
        fun onCancel()
        fun onPrimaryClick()
        fun onSecondaryClick()
    }

    interface DialogCallback {
        fun onPositive()
        fun onNegative()
        fun onCancel()
    }
}
