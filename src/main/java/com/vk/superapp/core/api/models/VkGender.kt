/*
 * Maps gender ids and string values to enum constants, falling back to UNDEFINED when nothing
 * matches.
 */
package com.vk.superapp.core.api.models

enum class VkGender(val id: Int, val value: String) {
    UNDEFINED(0, "undefined"),
    FEMALE(1, "female"),
    MALE(2, "male");

    companion object Lookup {
        /**
         * A null id matches no entry, so it yields UNDEFINED, as does an unknown id like 5.
         */
        fun findById(id: Int?) = VkGender.entries.find { id != null && it.id == id } ?: UNDEFINED
        fun findByValue(value: String?) = VkGender.entries.find { it.value == value } ?: UNDEFINED
    }
}
