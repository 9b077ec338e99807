package com.vk.di

import app.di.binding.DiContextBinder
import app.provider.UiComponentFactory
import com.vk.di.component.DiComponent
import dicontext.DiContexts
import graph.UiComponentContext
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import kotlin.reflect.KClass

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DiTest {

    class Repository : DiComponent

    @Test
    fun obtainComponentResolvesInTheApplicationContextUnlessAProviderHoldsTheComponent() {
        initDi()
        val app = DiContexts.of(RuntimeEnvironment.getApplication())
        DiContextBinder(app).register(Repository::class, object : UiComponentFactory<Repository> {
            override fun create(c: UiComponentContext) = Repository()
        })
        val bound = app.obtainComponent(Repository::class)
        assertSame(bound, app.obtainComponentByClass(Repository::class.java))

        val held = Repository()
        val provider = object : ComponentHolderProvider {
            @Suppress("UNCHECKED_CAST")
            override fun <T : DiComponent> find(kClass: KClass<T>, arguments: Any?): T? = held.takeIf { kClass == Repository::class } as T?
        }
        providers.add(provider)
        try {
            assertSame(held, app.obtainComponent(Repository::class))
        } finally {
            providers.remove(provider)
        }
        assertNotSame(held, app.obtainComponent(Repository::class))
    }
}
