/*
 * Supplies a fallback component read by reflection from the STUB field of the component class's
 * companion object, and caches it after the first successful read.
 */
package com.vk.di.context

import com.vk.di.component.DiComponent
import factory.ComponentProvider
import graph.UiComponentContext
import kotlin.reflect.KClass

class StubComponentFactory(private val kClass: KClass<out DiComponent>) : ComponentProvider {

    private var instance: DiComponent? = null

    override fun provide(context: UiComponentContext): DiComponent {
        instance?.let { return it }
        // Any failure, such as a missing companion or field or a value of the wrong type, is
        // rethrown as one IllegalStateException naming the class.
        instance = try {
            @Suppress("PrivatePropertyName")
            val STUB = kClass.java
            STUB
                .getField("Companion")
                .get(null)
                .javaClass
                .getDeclaredField("STUB")
                .apply { isAccessible = true }
                .get(null)
                .also { if (!STUB.isInstance(it)) error("$kClass has a STUB field of a wrong type") }
                    as DiComponent
        } catch (e: Throwable) {
            error("$kClass has no registered factories and lacks STUB field, $e")
        }
        return instance!!
    }
}
