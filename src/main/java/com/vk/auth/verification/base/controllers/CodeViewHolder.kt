/*
 * Looks up a container and a hint view in an optional outer view and makes a click on the hint
 * call onResend. With a null view, both lookups stay null and no click is wired.
 */
package com.vk.auth.verification.base.controllers

import android.view.View
import games.my.cloud.R
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.vk.core.extensions.setOnClickAction

class CodeViewHolder(onResend: () -> Unit, externalView: View?) {
    private val container: ConstraintLayout? = externalView?.findViewById(R.id.vk_continue_screen_container)
    private val hintView: TextView? = externalView?.findViewById(R.id.vk_hint_view)

    var visible: Boolean = false

    init {
        hintView?.setOnClickAction {
            onResend()
        }
    }
}
