package com.vk.typography

import android.content.Context
import android.graphics.Typeface

/**
 * A font of [family] at [size] sp. The letter spacing stays the platform's (0): nothing in the
 * sources gives the kit's spacing per size.
 */
class Font private constructor(val family: FontFamily, val size: Float) {

    val letterSpacing: Float get() = 0f

    fun getTypeface(context: Context): Typeface = Typeface.create(family.familyName, family.style)

    companion object {
        @JvmStatic
        fun getFont(family: FontFamily, size: Float): Font = Font(family, size)
    }
}
