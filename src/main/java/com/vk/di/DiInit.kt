package com.vk.di

import com.vk.di.component.DiComponent
import com.vk.di.context.DiContextImpl
import dicontext.DiContexts
import graph.ComponentKey
import kotlin.reflect.KClass
import scopes.ScopeHolder

/** Makes the application's DI context, once. */
fun initDi() = DiContexts.init()

/** The component of [kClass] in the holder's context, made on first request. */
@Suppress("UNCHECKED_CAST")
fun <C : DiComponent> getComponent(holder: ScopeHolder, kClass: KClass<C>): C =
    holder.context.getOrCreateNode(ComponentKey(kClass, null)).component as C

/** The component of [kClass] in [holder]'s context, as [getComponent] gives it. */
fun <C : DiComponent> obtainComponent(holder: ScopeHolder, kClass: KClass<C>): C = getComponent(holder, kClass)

/** The component of [kClass] in [context], made on first request. */
fun <C : DiComponent> obtainComponent(context: DiContextImpl, kClass: KClass<C>): C = getComponent(ScopeHolder(kClass, context), kClass)

/** The component of [clazz] in [context], as [obtainComponent] gives it. */
fun <C : DiComponent> obtainComponentByClass(context: DiContextImpl, clazz: Class<C>): C = obtainComponent(context, clazz.kotlin)

/** The component of type [C] in [context], made on first request. */
inline fun <reified C : DiComponent> obtainComponent(context: DiContextImpl): C = getComponent(ScopeHolder(C::class, context), C::class)
