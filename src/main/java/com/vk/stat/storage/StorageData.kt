/*
 * Holds JSON events grouped by UserId, plus index lists and a hitLimit flag; every field has a
 * default.
 */
package com.vk.stat.storage

import com.google.gson.JsonObject
import com.vk.dto.common.id.UserId

data class StorageData(val data: Map<UserId, List<JsonObject>>? = null,
                       val indexes: List<Int>? = null,
                       val obsoleteIndexes: ArrayList<Int>? = null,
                       val hitLimit: Boolean = false)
