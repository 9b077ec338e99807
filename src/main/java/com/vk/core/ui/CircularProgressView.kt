/*
 * A ProgressBar in the platform's default progress style, switched to indeterminate at
 * construction so it spins without showing a value.
 */
package com.vk.core.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

/** The kit's round, endless progress indicator. */
class CircularProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ProgressBar(context, attrs, android.R.attr.progressBarStyle) {
    init {
        isIndeterminate = true
    }
}
