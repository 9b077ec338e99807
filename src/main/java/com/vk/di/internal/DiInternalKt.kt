/*
 * Holds the mutable global hooks that build contexts for the application, activities, fragments
 * and API environments, as well as binders, component resolvers and lazies. Each hook starts as a
 * stub that throws IllegalStateException, so every hook in use must be assigned before its first
 * call. @JvmField exposes each hook to Java as a plain static field.
 */
package com.vk.di.internal

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import app.di.binding.DiBinder
import com.vk.di.ResolveRequest
import com.vk.di.api.ApiEnvironment
import com.vk.di.context.DiContext
import com.vk.di.component.DiComponent
import kotlin.Lazy
import kotlin.reflect.KClass

@JvmField
var fragmentViewContextFactory: Fragment.() -> DiContext = FragmentProviderStub

@JvmField
var applicationContextFactory: (Application) -> DiContext = ApplicationImplementationStub

@JvmField
var activityContextFactory: ComponentActivity.() -> DiContext = ActivityImplementationStub

@JvmField
var activityContextProvider: ComponentActivity.() -> DiContext = ActivityFactoryStub

@JvmField
var fragmentContextFactory: Fragment.() -> DiContext = FragmentFactoryStub

@JvmField
var fragmentContextProvider: Fragment.() -> DiContext = FragmentContextStub

@JvmField
var contextScopeFactory: (DiContext) -> DiBinder =
    ContextImplementationStub

@JvmField
var apiContextFactory: ApiEnvironment.() -> DiContext = ApiImplementationStub

/**
 * Takes a context, the component class wanted and an optional request, and returns the resolved
 * component.
 */
@JvmField
var resolverFactory: (
    DiContext,
    KClass<out DiComponent>,
    ResolveRequest<*>?
) -> DiComponent =
    ThreeArgImplementationStub

@JvmField
var lazyFactory: (() -> Any) -> Lazy<Any> = Function0ImplementationStub

@JvmField
var lazyProvider: (() -> Any) -> Lazy<Any> = Function0ProviderStub
