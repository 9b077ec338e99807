/*
 * Captures List<String> for Gson, the same type StringListToken captures.
 */
package com.vk.stat.scheme

import com.google.gson.reflect.TypeToken

class StringListValueToken : TypeToken<List<String>>()
