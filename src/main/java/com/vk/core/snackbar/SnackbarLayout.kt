package com.vk.core.snackbar

import android.content.Context
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

/**
 * Inflates snackbar_layout into this view itself, so the four lookups below only work after it.
 */
class SnackbarLayout(context: Context) : ConstraintLayout(context) {

    val titleView: TextView
    val messageView: TextView
    val actionView: TextView
    val iconView: ImageView

    init {
        inflate(context, R.layout.snackbar_layout, this)
        titleView = requireViewById(R.id.snackbar_title)
        messageView = requireViewById(R.id.snackbar_message)
        actionView = requireViewById(R.id.snake_action)
        iconView = requireViewById(R.id.snackbar_icon)
    }
}
