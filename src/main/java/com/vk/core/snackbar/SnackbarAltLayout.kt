/*
 * Inflates the alternative snackbar layout into this ConstraintLayout and keeps direct references
 * to its title, message, action and icon views, so callers can fill them without further lookups.
 */
package com.vk.core.snackbar

import android.content.Context
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat

class SnackbarAltLayout(context: Context) : ConstraintLayout(context) {

    val titleView: TextView
    val messageView: TextView
    val actionView: TextView
    val iconView: ImageView

    init {
        // Inflation must come first; requireViewById throws if the inflated layout lacks any of
        // these ids, so a mismatched layout fails at construction.
        inflate(context, R.layout.snackbar_layout_alt, this)
        titleView = ViewCompat.requireViewById(this, R.id.snackbar_title)
        messageView = ViewCompat.requireViewById(this, R.id.snackbar_message)
        actionView = ViewCompat.requireViewById(this, R.id.snake_action)
        iconView = ViewCompat.requireViewById(this, R.id.snackbar_icon)
    }
}
