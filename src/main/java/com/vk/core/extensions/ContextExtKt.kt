/*
 * Context helpers for colors, drawables, strings and theme attributes, and for finding the hosting
 * Activity. Theme lookups resolve into one TypedValue per thread that every call reuses, so each
 * result is read right after resolving. Intents start from the Activity when one is found, and
 * otherwise with a new-task flag.
 */
@file:JvmName("ContextExtKt")

package com.vk.core.extensions

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.os.Handler
import android.os.Looper
import androidx.annotation.ArrayRes
import androidx.annotation.AttrRes
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.PluralsRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

/**
 * Created lazily on first access and bound to the main thread's looper.
 */
val mainHandler by lazy { Handler(Looper.getMainLooper()) }

/**
 * Java callers see this as a static field; each thread gets its own TypedValue from it.
 */
@JvmField
val typedValueLocal = TypedValueLocal()

/**
 * Only a LayerDrawable that holds a layer_state_circle layer gets tinted; any other input,
 * including null, is ignored.
 */
fun tintLayerDrawable(backgroundDrawable: Drawable?, tintColor: Int) {
    val layerDrawable = backgroundDrawable as? LayerDrawable
    val knobDrawable: Drawable? =
        layerDrawable?.findDrawableByLayerId(R.id.layer_state_circle)
    knobDrawable?.colorFilter = PorterDuffColorFilter(tintColor, PorterDuff.Mode.SRC_ATOP)
}

fun Context.getCompatColor(@ColorRes colorResId: Int) = ContextCompat.getColor(this, colorResId)

fun Context.getCompatDrawable(@DrawableRes drawableResId: Int) =
    AppCompatResources.getDrawable(this, drawableResId)

fun Context.getTintedDrawable(@DrawableRes drawableResId: Int, @AttrRes attrResId: Int): Drawable? {
    val tintColor: Int = getThemeAttrData(attrResId)

    val mDrawable = getCompatDrawable(drawableResId)
    // mutate gives this drawable its own state, so the tint leaves other users of the resource
    // untouched; !! throws if loading fails.
    val drawable = mDrawable!!.mutate()
    DrawableCompat.setTint(drawable, tintColor)

    return drawable
}

/**
 * num both picks the plural form and fills its format argument.
 */
fun Context.getQuantityString(@PluralsRes pluralResId: Int, num: Int) =
    resources.getQuantityString(pluralResId, num, num)

fun Context.getStringArray(@ArrayRes arrayResId: Int) = resources.getStringArray(arrayResId)

fun Context.getThemeColor(@AttrRes idx: Int): Int {
    return getThemeAttrData(idx)
}

fun Context.getThemeDrawable(@AttrRes idx: Int) =
    theme.resolveAttribute(idx, typedValueLocal.get()!!, true)
        .let {
            if (it) {
                getCompatDrawable(typedValueLocal.get()!!.resourceId)
            } else {
                null
            }
        }

fun Context.getThemeAttrData(@AttrRes idx: Int) =
    theme.resolveAttribute(idx, typedValueLocal.get()!!, true)
        .let {
            if (it) {
                typedValueLocal.get()!!.data
            } else {
                // An attribute missing from the theme yields 0.
                0
            }
        }

// iterative getActivity() implementation
fun Context.getActivity(): Activity? {
    var tmpContext: Context = this
    while (true) {
        when (tmpContext) {
            is Activity -> return tmpContext
            is ContextWrapper -> tmpContext = tmpContext.baseContext
            else -> return null
        }
    }
}

fun Context.startActivityFromContext(intent: Intent) {
    val context = getActivity() ?: apply {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
    context.startActivity(intent)
}
