/*
 * Gson type token capturing List<String>, which keeps the element type past erasure.
 */
package com.vk.stat.scheme

import com.google.gson.reflect.TypeToken

class StringListTypeToken : TypeToken<List<String>>()
