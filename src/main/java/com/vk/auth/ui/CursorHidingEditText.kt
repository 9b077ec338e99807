/*
 * An edit text that resolves its context through ActivityContextResolver before the framework
 * constructor receives it. On a focus change it turns the cursor off on matching devices, then
 * lets the framework handle the event. Nothing here turns the cursor back on, so once hidden it
 * stays hidden for that field.
 */
package com.vk.auth.ui

import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import themes.ActivityContextResolver
import java.util.Locale

open class CursorHidingEditText : AppCompatEditText {

    /**
     * These entries are compared with Build.BRAND lowercased under Locale.ROOT, so each entry must
     * be written in lowercase to match.
     */
    val problemBrands = listOf("redmi", "xiaomi", "poco", "pocophone")

    /**
     * Delegates to the three-argument constructor with the platform's default edit text style
     * attribute.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, android.R.attr.editTextStyle)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(ActivityContextResolver.resolve(context), attrs, defStyleAttr)

    public final override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        // На API 29–30 у перечисленных брендов скрываем курсор в полях ввода e-mail
        //noinspection NewApi
        if (com.vk.core.util.AndroidVersion.sdkInt in 29..30 && (inputType == 33 || inputType == 209) && problemBrands.contains(Build.BRAND.lowercase(
                Locale.ROOT
            ))) {
            isCursorVisible = false
        }
        // The cursor flag is set before super runs, so the framework handles focus with the final
        // cursor state.
        super.onFocusChanged(focused, direction, previouslyFocusedRect)
    }
}
