package com.vk.stat.utils

/**
 * The scope snapshot saved with the events of one table.
 */
class EventScope
