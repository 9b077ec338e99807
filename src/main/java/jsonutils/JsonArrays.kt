package jsonutils

import org.json.JSONArray

/** The array's items as strings, in order. */
fun JSONArray.toStringList(): List<String> = List(length()) { getString(it) }
