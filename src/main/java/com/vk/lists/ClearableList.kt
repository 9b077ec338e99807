package com.vk.lists

/**
 * A list that can be emptied at once (DataAdapter).
 */
interface ClearableList {
    fun clear()
}
