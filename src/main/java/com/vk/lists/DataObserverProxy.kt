package com.vk.lists

/**
 * Handed to each ItemStoreObserver that DataAdapter makes; nothing calls its members.
 */
internal class DataObserverProxy<T>
