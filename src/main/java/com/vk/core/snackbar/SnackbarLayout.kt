/*
 * Inflates the standard snackbar layout into this ConstraintLayout and exposes its title, message,
 * action and icon views as fields that are set once during construction.
 */
package com.vk.core.snackbar

import android.content.Context
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat

class SnackbarLayout(context: Context) : ConstraintLayout(context) {

    val titleView: TextView
    val messageView: TextView
    val actionView: TextView
    val iconView: ImageView

    init {
        // The four lookups depend on this inflation; any missing id makes requireViewById throw,
        // so a layout without these views cannot be constructed.
        inflate(context, R.layout.snackbar_layout, this)
        titleView = ViewCompat.requireViewById(this, R.id.snackbar_title)
        messageView = ViewCompat.requireViewById(this, R.id.snackbar_message)
        actionView = ViewCompat.requireViewById(this, R.id.snake_action)
        iconView = ViewCompat.requireViewById(this, R.id.snackbar_icon)
    }
}
