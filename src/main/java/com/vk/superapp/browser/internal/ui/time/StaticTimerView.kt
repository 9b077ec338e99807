/*
 * Inflates the vk_timer_static layout into this ConstraintLayout and exposes its six digit
 * TextViews for callers to set.
 */
package com.vk.superapp.browser.internal.ui.time

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.vk.superapp.browser.R

@SuppressLint("ViewConstructor")
internal class StaticTimerView @JvmOverloads constructor(
    context: Context, attr: AttributeSet?
) : ConstraintLayout(context, attr, 0) {

    /**
     * Must stay above the digit properties: Kotlin runs initializers in declaration order, and
     * without the inflated layout findViewById returns null and the !! throws.
     */
    init {
        View.inflate(context, R.layout.vk_timer_static, this)
    }

    val firstDigit: TextView = findViewById<TextView>(R.id.firstDigit)!!
    val secondDigit: TextView = findViewById<TextView>(R.id.secondDigit)!!
    val thirdDigit: TextView = findViewById<TextView>(R.id.thirdDigit)!!
    val fourthDigit: TextView = findViewById<TextView>(R.id.fourthDigit)!!
    val fifthDigit: TextView = findViewById<TextView>(R.id.fifthDigit)!!
    val sixthDigit: TextView = findViewById<TextView>(R.id.sixthDigit)!!
}
