package com.vk.core.snackbar

import android.content.Context
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

class SnackbarAltLayout(context: Context) : ConstraintLayout(context) {

    val titleView: TextView
    val messageView: TextView
    val actionView: TextView
    val iconView: ImageView

    init {
        // Reads the same four view ids as SnackbarLayout; only the inflated layout resource
        // differs.
        inflate(context, R.layout.snackbar_layout_alt, this)
        titleView = requireViewById(R.id.snackbar_title)
        messageView = requireViewById(R.id.snackbar_message)
        actionView = requireViewById(R.id.snake_action)
        iconView = requireViewById(R.id.snackbar_icon)
    }
}
