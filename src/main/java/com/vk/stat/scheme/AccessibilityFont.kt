package com.vk.stat.scheme

/**
 * The font settings of the accessibility item.
 */
class AccessibilityFont
