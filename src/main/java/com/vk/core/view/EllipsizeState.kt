/*
 * Holds the text, suffix, flags and last measured width that TextViewEllipsizeEnd reads and
 * updates while measuring.
 */
package com.vk.core.view

import android.widget.TextView

class EllipsizeState(val textView: TextView) {

    var text: CharSequence = ""
    var suffix: CharSequence = ""

    var forceEllipsis = false

    var lastWidth = 0

    var collapsed: Boolean = false
}
