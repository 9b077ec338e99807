/*
 * Lists three block positions, TOP, MIDDLE and BOTTOM, in that declaration order.
 */
package com.vk.superapp.catalog.api.v2.adapter

enum class BlockType {
    TOP, MIDDLE, BOTTOM
}
