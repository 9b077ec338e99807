package com.vk.stat.scheme

import com.google.gson.annotations.SerializedName

/**
 * Информация об автотестах.
 *
 * Поля:
 * testClass - Класс автотеста
 * testName - Название автотеста
 */
data class TypeAutotestItem(
    @SerializedName("test_class")
    val testClass: String? = null,
    @SerializedName("test_name")
    val testName: String? = null
) : SchemeStat.NavigationScreenInfoItem.NavigationScreenInfoSupertype {

    /**
     * This toString is written by hand and lists testClass and testName, so update it with any new
     * property.
     */
    override fun toString(): String = "TypeAutotestItem(testClass=$testClass, testName=$testName)"
}
