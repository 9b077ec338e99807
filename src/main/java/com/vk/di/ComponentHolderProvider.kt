package com.vk.di

import com.vk.di.component.DiComponent
import kotlin.reflect.KClass

/**
 * Looks up a component held outside the context graph; null when it holds none for the class.
 */
interface ComponentHolderProvider {
    fun <T : DiComponent> find(kClass: KClass<T>, arguments: Any?): T?
}
