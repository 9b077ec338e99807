package com.vk.superapp.ui

/**
 * Rounds the top corners of a view; RoundedTopLayout names the sides it rounds by [CornerSide].
 */
class VkRoundedTopDelegate {
    enum class CornerSide
}
