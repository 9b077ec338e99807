/*
 * Subclasses TypeToken so Gson sees List<String>, the same type StringListValueToken captures.
 */
package com.vk.stat.scheme

import com.google.gson.reflect.TypeToken

class StringListToken : TypeToken<List<String>>()
