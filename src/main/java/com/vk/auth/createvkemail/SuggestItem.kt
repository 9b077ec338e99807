/*
 * Wraps one suggestion string; as a data class, equality and hashing follow that string.
 */
package com.vk.auth.createvkemail

data class SuggestItem(val suggest: String)
