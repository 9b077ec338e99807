package com.vk.di.internal

import android.app.Application
import androidx.activity.ComponentActivity as j_2
import androidx.fragment.app.Fragment as l_2
import app.di.binding.DiBinder
import com.vk.di.ResolveRequest
import com.vk.di.api.ApiEnvironment
import com.vk.di.context.DiContext
import com.vk.di.component.DiComponent as UiComponent
import kotlin.Lazy as LazyHolder
import kotlin.reflect.KClass as ServiceType

@JvmField
var fragmentViewContextFactory: l_2.() -> DiContext = FragmentProviderStub

@JvmField
var applicationContextFactory: (Application) -> DiContext = ApplicationImplementationStub

@JvmField
var activityContextFactory: j_2.() -> DiContext = ActivityImplementationStub

@JvmField
var activityContextProvider: j_2.() -> DiContext = ActivityFactoryStub

@JvmField
var fragmentContextFactory: l_2.() -> DiContext = FragmentFactoryStub

@JvmField
var fragmentContextProvider: l_2.() -> DiContext = FragmentContextStub

@JvmField
var contextScopeFactory: (DiContext) -> DiBinder =
    ContextImplementationStub

@JvmField
var apiContextFactory: ApiEnvironment.() -> DiContext = ApiImplementationStub

@JvmField
var resolverFactory: (
    DiContext,
    ServiceType<out UiComponent>,
    ResolveRequest<*>?
) -> UiComponent =
    ThreeArgImplementationStub

@JvmField
var lazyFactory: (() -> Any) -> LazyHolder<Any> = Function0ImplementationStub

@JvmField
var lazyProvider: (() -> Any) -> LazyHolder<Any> = Function0ProviderStub
