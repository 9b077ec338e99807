/*
 * Builds a root context owning Repository and Defaults and a child screen context owning Screen,
 * both through DiContextFactory with a holder that finds nothing. The tests check that a component
 * lives in the context that owns its class, that releasing a consumer's context also drops what
 * only that consumer used, that a class with no factory still yields one shared component, and
 * that a key no context owns throws IllegalStateException.
 */
package com.vk.di.context

import app.di.binding.DiContextBinder
import app.provider.UiComponentFactory
import com.vk.di.ComponentHolderProvider
import com.vk.di.component.DiComponent
import com.vk.di.component.SelfAwareComponent
import graph.ComponentKey
import graph.UiComponentContext
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import kotlin.reflect.KClass

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DiContextImplTest {

    class Repository : DiComponent
    class Screen(val repository: Repository) : SelfAwareComponent
    interface Defaults : DiComponent {
        companion object {
            private val STUB = object : Defaults {}
        }
    }

    /**
     * Finds nothing, so every lookup falls through to the contexts.
     */
    private val holder = object : ComponentHolderProvider {
        override fun <T : DiComponent> find(kClass: KClass<T>, arguments: Any?): T? = null
    }
    private val factory = DiContextFactory(holder)
    /**
     * The root has no parents and owns the Repository and Defaults classes.
     */
    private val root = factory.create(emptyList(), listOf(Repository::class, Defaults::class))
    /**
     * Child of root, owning only Screen; other classes are looked up through root.
     */
    private val screenContext = factory.create(listOf(root), listOf(Screen::class))

    /**
     * Looks up the Screen node under a key with null arguments and casts its component.
     */
    private fun screen() = screenContext.getOrCreateNode(ComponentKey(Screen::class, null)).component as Screen

    @Test
    fun componentsLiveInTheirOwnersContextUntilTheConsumerIsReleased() {
        DiContextBinder(root).register(Repository::class, object : UiComponentFactory<Repository> {
            override fun create(c: UiComponentContext) = Repository()
        })
        DiContextBinder(screenContext).registerProvider(Screen::class) {
            object : UiComponentFactory<Screen> {
                /**
                 * Screen's factory obtains Repository through its context, which resolves it in
                 * root, the owner.
                 */
                override fun create(c: UiComponentContext) = Screen(c.obtain(Repository::class))
            }
        }
        val first = screen()
        assertSame(first, screen())
        // The repository the screen got is the one held by root's own node.
        assertSame(first.repository, root.getOrCreateNode(ComponentKey(Repository::class, null)).component)

        // releasing the screen's context drops the screen and the repository only it used
        screenContext.release()
        val second = screen()
        assertNotSame(first, second)
        // The repository was dropped with the screen that alone used it, so a new one was built.
        assertNotSame(first.repository, second.repository)
    }

    @Test
    fun componentWithoutFactoryIsItsStub() {
        // No factory is registered for Defaults, yet a component is still returned.
        val stub = root.getOrCreateNode(ComponentKey(Defaults::class, null)).component
        // The child context resolves Defaults in root and gets the same instance.
        assertSame(stub, screenContext.getOrCreateNode(ComponentKey(Defaults::class, null)).component)
    }

    @Test(expected = IllegalStateException::class)
    fun componentThatNoContextOwnsFails() {
        // DiComponent is owned by neither context, so the lookup throws.
        screenContext.findOwner(ComponentKey(DiComponent::class, null))
    }
}
