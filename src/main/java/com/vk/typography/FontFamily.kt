package com.vk.typography

import android.graphics.Typeface

/**
 * The kit's font families, as the platform's sans-serif faces: the family name and style
 * [Typeface.create] takes.
 */
enum class FontFamily(val familyName: String, val style: Int) {
    REGULAR("sans-serif", Typeface.NORMAL),
    MEDIUM("sans-serif-medium", Typeface.NORMAL),
}
