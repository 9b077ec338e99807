package com.vk.lists

/**
 * The separator flags of the item at a position (see ListDividerDecoration.hasFlag).
 */
interface ItemSeparatorsProvider {
    fun getSeparatorFlags(position: Int): Int
}
