/*
 * Checks the lifetimes of DI contexts tied to an activity and to a fragment. Each context is found
 * again for the same owner, returns one instance per component until its owner goes away, and
 * reaches components bound on its parents. The bind helper registers a factory on a given context,
 * and a ComponentHolderProvider added to the package's providers list can supply a component ahead
 * of the context.
 */
package com.vk.di

import androidx.fragment.app.FragmentActivity
import app.di.binding.DiContextBinder
import app.provider.UiComponentFactory
import com.vk.di.component.ActivityComponent
import com.vk.di.component.DiComponent
import com.vk.di.component.ParentComponent
import com.vk.di.component.SharedComponent
import com.vk.di.internal.activityContextFactory
import com.vk.di.internal.fragmentContextFactory
import dicontext.DiContexts
import graph.UiComponentContext
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import kotlin.reflect.KClass

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DiTest {

    class Screen : ActivityComponent
    class Shared : SharedComponent
    class Scope : ParentComponent

    /**
     * The factory calls make on every create, so a new instance is seen only when the context asks
     * its factory again.
     */
    private fun <C : DiComponent> bind(context: com.vk.di.context.DiContext, kClass: KClass<C>, make: () -> C) =
        DiContextBinder(context).register(kClass, object : UiComponentFactory<C> {
            override fun create(c: UiComponentContext) = make()
        })

    @Test
    fun anActivityKeepsItsComponentsUntilItIsDestroyedAndFindsSharedOnesThroughItsParents() {
        initDi()
        // Shared is bound on the application's context, which the activity's context can reach as
        // a parent.
        bind(DiContexts.of(RuntimeEnvironment.getApplication()), SharedComponent::class) { Shared() }
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val context = activityContextFactory(controller.get())
        // A second call for the same activity returns the same context.
        assertSame(context, activityContextFactory(controller.get()))
        bind(context, ActivityComponent::class) { Screen() }

        val screen = context.obtainComponent(ActivityComponent::class)
        // Looking up by the Kotlin class and by the Java class gives one instance.
        assertSame(screen, context.obtainComponentByClass(ActivityComponent::class.java))
        // The shared component, found through the parent, is the same on each call.
        assertSame(context.obtainComponent(SharedComponent::class), context.obtainComponent(SharedComponent::class))

        val held = Screen()
        val provider = object : ComponentHolderProvider {
            @Suppress("UNCHECKED_CAST")
            override fun <T : DiComponent> find(kClass: KClass<T>, arguments: Any?): T? = held.takeIf { kClass == ActivityComponent::class } as T?
        }
        // providers is package-level state, so the provider is removed in finally to keep it out
        // of other lookups and tests.
        providers.add(provider)
        try {
            // While registered, the provider's instance wins over the Screen the context already
            // made.
            assertSame(held, context.obtainComponent(ActivityComponent::class))
        } finally {
            providers.remove(provider)
        }

        // Destroying the activity releases its context, so the next lookup builds a new Screen.
        controller.pause().stop().destroy()
        assertNotSame(screen, context.obtainComponent(ActivityComponent::class))
    }

    @Test
    fun aFragmentsScopeIsReleasedWithTheFragmentAndReachesTheActivitysComponents() {
        initDi()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        bind(activityContextFactory(activity), ActivityComponent::class) { Screen() }
        val fragment = androidx.fragment.app.Fragment()
        // The fragment is attached synchronously before its context is made.
        activity.supportFragmentManager.beginTransaction().add(fragment, "f").commitNow()
        val context = fragmentContextFactory(fragment)
        assertSame(context, fragmentContextFactory(fragment))
        bind(context, ParentComponent::class) { Scope() }

        val scope = context.obtainComponent(ParentComponent::class)
        // The fragment's context reaches the activity's component and gets the same instance the
        // activity context holds.
        assertSame(activityContextFactory(activity).obtainComponent(ActivityComponent::class), context.obtainComponent(ActivityComponent::class))
        assertSame(scope, context.obtainComponent(ParentComponent::class))

        activity.supportFragmentManager.beginTransaction().remove(fragment).commitNow()
        // Removing the fragment releases its scope, so its component is built anew.
        assertNotSame(scope, context.obtainComponent(ParentComponent::class))
    }
}
