/*
 * Builds a text view whose compound drawables get colour filters from styled attributes. The
 * constructor reads up to five colours and a blend mode from one attribute array, then moves left
 * and right drawables into the relative start and end slots. It then runs one tinting pass per
 * non-zero colour. A colour of 0 counts as not set, so it is skipped.
 */
package com.vk.auth.ui

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import com.vk.core.extensions.applyColorFilter
import themes.ActivityContextResolver
import app.ids.AttrIds
import java.util.Locale

class VkAuthTintTextView(
    ctx: Context,
    set: AttributeSet?
) : VkAuthTextView(ActivityContextResolver.resolve(ctx), set, 0) {

    /**
     * Each tint is an ARGB colour, or 0 when neither its own attribute nor its fallbacks supplied
     * one.
     */
    @JvmField
    val startTint: Int

    @JvmField
    val topTint: Int

    @JvmField
    val endTint: Int

    @JvmField
    val bottomTint: Int
    @JvmField
    val startTintFallback: Int

    @JvmField
    val tintMode: PorterDuff.Mode

    init {
        val array = context.obtainStyledAttributes(set, AttrIds.switchAttrs)
        try {
            // The value at index 6 is the last fallback for every colour except startTint, which
            // falls back straight to 0.
            val defaultTint = array.getColor(6, 0)
            startTint = array.getColor(0, 0)
            // Fallback chain example: if index 5 is absent but index 3 holds a colour, that colour
            // is used; if both are absent, the index 6 colour is used.
            startTintFallback = array.getColor(5, array.getColor(3, defaultTint))
            topTint = array.getColor(8, defaultTint)
            endTint = array.getColor(2, array.getColor(4, defaultTint))
            bottomTint = array.getColor(1, defaultTint)
            // The mode name is upper-cased with Locale.ROOT, so "multiply" becomes MULTIPLY
            // whatever the device locale. A missing string throws at the !! operator, and an
            // unknown name throws from valueOf; both fall back to SRC_ATOP.
            tintMode = try {
                PorterDuff.Mode.valueOf(array.getString(7)!!.uppercase(Locale.ROOT))
            } catch (e: Exception) {
                PorterDuff.Mode.SRC_ATOP
            }
        } finally {
            // Recycling in finally returns the array even if a getColor call throws.
            array.recycle()
        }

        // Slots are start/left = 0, top = 1, end/right = 2, bottom = 3.
        // Left and right drawables are moved into the relative slots so the tints below apply to them.
        val oldDrawables = compoundDrawables
        val oldRelativeDrawables = compoundDrawablesRelative
        if (oldRelativeDrawables[0] == null) {
            if (oldDrawables[0] != null) {
                oldRelativeDrawables[0] = oldDrawables[0]
            }
        }
        if (oldRelativeDrawables[2] == null) {
            if (oldDrawables[2] != null) {
                oldRelativeDrawables[2] = oldDrawables[2]
            }
        }
        // The absolute slots are cleared first so that only the relative set built above is left
        // on the view.
        setCompoundDrawables(null, null, null, null)
        setCompoundDrawablesRelative(
            oldRelativeDrawables[0],
            oldRelativeDrawables[1],
            oldRelativeDrawables[2],
            oldRelativeDrawables[3]
        )

        // This pass filters all four slots with startTint. The later passes each touch one slot
        // and run after it, so a slot such as start gets a second applyColorFilter call when its
        // own colour is also set.
        if (startTint != 0) {
            compoundDrawablesRelative.let {
                setCompoundDrawablesRelative(
                    tintDrawable(it[0], startTint),
                    tintDrawable(it[1], startTint),
                    tintDrawable(it[2], startTint),
                    tintDrawable(it[3], startTint)
                )
            }
        }
        if (startTintFallback != 0) {
            compoundDrawablesRelative.let {
                setCompoundDrawablesRelative(
                    tintDrawable(it[0], startTintFallback),
                    it[1],
                    it[2],
                    it[3]
                )
            }
        }
        if (topTint != 0) {
            compoundDrawablesRelative.let {
                setCompoundDrawablesRelative(
                    it[0],
                    tintDrawable(it[1], topTint),
                    it[2],
                    it[3]
                )
            }
        }
        if (endTint != 0) {
            compoundDrawablesRelative.let {
                setCompoundDrawablesRelative(
                    it[0],
                    it[1],
                    tintDrawable(it[2], endTint),
                    it[3]
                )
            }
        }
        if (bottomTint != 0) {
            compoundDrawablesRelative.let {
                setCompoundDrawablesRelative(
                    it[0],
                    it[1],
                    it[2],
                    tintDrawable(it[3], bottomTint)
                )
            }
        }
    }

    /**
     * Null slots pass through unchanged. Otherwise the filter is applied and the same instance is
     * returned, so it can be placed straight back into its slot.
     */
    fun tintDrawable(drawable: Drawable?, tintColor: Int): Drawable? {
        if (drawable != null) {
            drawable.applyColorFilter(tintColor, tintMode)
        }
        return drawable
    }
}
