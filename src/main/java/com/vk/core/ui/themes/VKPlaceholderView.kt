/*
 * A blank view that can swap itself out of its parent for another view once, at the same child
 * index and with the same layout params. The replacement takes its id, visibility and padding,
 * plus its content description and background where it has none.
 */
package com.vk.core.ui.themes

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

class VKPlaceholderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs, 0) {

    var replaceable = true
        private set
    var view: View = this
        private set

    fun replaceWith(other: View): Boolean {
        if (!replaceable) return false
        // When detached it returns false and changes nothing, so replaceable stays true and a
        // later call can still succeed.
        val group = parent as? ViewGroup ?: return false
        val layoutParams = layoutParams
        val index = group.indexOfChild(this)

        group.removeView(this)
        replaceable = false
        view = other

        other.id = id
        other.visibility = visibility
        if (other.contentDescription == null) other.contentDescription = contentDescription
        if (other.background == null) other.background = background
        other.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
        group.addView(other, index, layoutParams)

        return true
    }
}
