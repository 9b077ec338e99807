/*
 * Callbacks for a load's placeholder, then its result or error drawable.
 */
package app.image2

import android.graphics.drawable.Drawable

interface DrawableTarget {

    fun onStart(placeholder: Drawable?)

    fun onSuccess(result: Drawable)

    fun onError(error: Drawable?)
}
