package com.vk.stat.scheme

/**
 * The display settings of the accessibility item.
 */
class AccessibilityDisplay
