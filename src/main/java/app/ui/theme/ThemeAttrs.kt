/*
 * Helpers that resolve theme color attributes to color ints and apply them to text, images and
 * drawables. Each goes through resolveThemeColor and its one shared TypedValue.
 */
package app.ui.theme

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.core.graphics.drawable.DrawableCompat
import androidx.appcompat.content.res.AppCompatResources
import graphics.TintedDrawable

/**
 * Every resolveThemeColor call overwrites this, so its contents hold only until the next call.
 */
val sharedTypedValue = TypedValue()

fun resolveThemeColor(context: Context, @AttrRes attr: Int): Int {
    // An attribute that does not resolve yields 0, which as a color is fully transparent.
    return if (context.theme.resolveAttribute(attr, sharedTypedValue, true)) sharedTypedValue.data else 0
}

fun parseAttrReference(attrs: AttributeSet, attr: String?): Int {
    return attrs.getAttributeValue("http://schemas.android.com/apk/res-auto", attr)?.let {
        // A value such as "?123" becomes 123 once every "?" is stripped. A value without "?", or a
        // missing attribute, gives 0.
        if (it.contains("?")) it.replace("?", "").toInt() else 0
    } ?: 0
}

fun setTintedImage(imageView: ImageView, @DrawableRes drawableResId: Int, @AttrRes tintAttr: Int) {
    // mutate keeps the tint on this drawable instance from reaching other users of the same
    // resource, and a missing resource throws on the !!.
    val icon = AppCompatResources.getDrawable(imageView.context, drawableResId)!!.mutate()
    val color = resolveThemeColor(imageView.context, tintAttr)
    DrawableCompat.setTint(icon, color)
    imageView.setImageDrawable(icon)
}

fun TextView.setThemeTextColor(@AttrRes colorAttr: Int) {
    setTextColor(resolveThemeColor(context, colorAttr))
}

fun loadTintedDrawable(context: Context, @DrawableRes iconRes: Int, @AttrRes colorAttr: Int): TintedDrawable = TintedDrawable(
    AppCompatResources.getDrawable(context, iconRes),
    resolveThemeColor(context, colorAttr),
)
