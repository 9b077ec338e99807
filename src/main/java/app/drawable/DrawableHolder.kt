package app.drawable

import android.graphics.drawable.Drawable

/**
 * Something that shows a drawable and tells which one it shows now.
 */
interface DrawableHolder {
    val drawable: Drawable?
}
