/*
 * Lists the two units, SP and PX, in which a text size can be given.
 */
package com.vk.typography

enum class TextSizeUnit {
    SP,
    PX
}
