package com.vk.lists

/**
 * Handed to each ItemStoreObserver that DataAdapter makes; nothing in the first commit calls its
 * members.
 */
internal class DataObserverProxy<T>
