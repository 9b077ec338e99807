package com.vk.superapp.bridges

/**
 * The host app's look (theme) that the kit's screens follow.
 */
interface SuperappUiDesignBridge
