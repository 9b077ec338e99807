package com.vk.di.context

import java.lang.ref.ReferenceQueue
import java.lang.ref.WeakReference
import java.util.WeakHashMap

/**
 * Keeps DI contexts for weakly referenced objects.
 */
class DiContextRegistry(
    parent: DiContextImpl,
    val factory: DiContextFactory
) {

    /**
     * An entry disappears once its key object is garbage collected.
     */
    val observers = WeakHashMap<Any, DiContextRef>()
    val parents = listOf(parent)
    /**
     * A reference whose referent was collected is enqueued here while still holding its context
     * strongly.
     */
    val queue = ReferenceQueue<Any>()

    /**
     * A weak reference to an object that keeps a strong reference to its [DiContextImpl].
     */
    class DiContextRef(
        referent: Any,
        q: ReferenceQueue<in Any>,
        val context: DiContextImpl
    ) : WeakReference<Any>(referent, q)
}
