package app.ui

import android.content.Context
import themes.ActivityContextResolver

/**
 * The activity behind this context's wrappers, or the context itself when there is none.
 */
fun Context.resolveActivity(): Context = ActivityContextResolver.unwrapActivity(this)
