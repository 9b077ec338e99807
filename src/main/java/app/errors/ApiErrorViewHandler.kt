/*
 * Holds an Android Context and defines no behavior of its own.
 */
package app.errors

import android.content.Context

class ApiErrorViewHandler(@JvmField val context: Context) {
}
