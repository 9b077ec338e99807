package app.image2

import android.view.View

/**
 * A drawable target tied to one view of type T.
 */
interface ViewTarget<T : View> : DrawableTarget {

    /** The [View] for this [ViewTarget]. */
    val view: T
}
