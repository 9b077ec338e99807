package com.vk.search

/**
 * Posted on the bus when the user starts dragging a search result list.
 */
class SearchListScrolledEvent
