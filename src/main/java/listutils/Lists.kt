/*
 * Wraps a list's elements in an org.json array.
 */
package listutils

import org.json.JSONArray

fun List<*>.toJsonArray(): JSONArray = JSONArray(this)
