/*
 * Holds a thread-safe list of component lookups that finder tries in order, plus DiContext
 * extensions that resolve a component through whatever function resolverFactory currently holds.
 */
package com.vk.di

import com.vk.di.context.DiContext
import com.vk.di.internal.resolverFactory
import com.vk.di.component.DiComponent
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.reflect.KClass

val providers = CopyOnWriteArrayList<ComponentHolderProvider>()

val finder: ComponentHolderProvider = object : ComponentHolderProvider {
    override fun <T : DiComponent> find(kClass: KClass<T>, arguments: Any?): T? {
        for (provider in providers) {
            // The first non-null result wins, and a null result falls through to the next
            // provider.
            return provider.find<T>(kClass, arguments) ?: continue
        }
        return null
    }
}

@Suppress("UNCHECKED_CAST")
fun <T : DiComponent> DiContext.obtainComponent(kClass: KClass<T>): T {
    return resolverFactory(this, kClass, null) as T
}

fun <T : DiComponent> DiContext.obtainComponentByClass(clazz: Class<T>): T {
    return obtainComponent(clazz.kotlin)
}
