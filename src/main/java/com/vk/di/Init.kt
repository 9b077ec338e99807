/*
 * Wires the DI system once per process by building a root context from RootComponent and then
 * assigning each global hook that other code calls to get contexts, lazies and components.
 * Activity and fragment contexts are kept in a ViewModel fetched through ViewModelProvider, so a
 * context is built only when that holder has none, and lifecycle observers are attached at that
 * point. A fragment's context chains to its parent fragment's context, or else to its activity's
 * context. Component lookup checks the context's own holder first, then goes to the owning
 * context's node graph.
 */
package com.vk.di

import androidx.lifecycle.ViewModelProvider
import app.di.binding.DiContextBinder
import com.vk.di.context.ActivityDiLifecycleObserver
import com.vk.di.context.DiContextOwnerFactory
import com.vk.di.context.DiContextImpl
import com.vk.di.context.DiContextFactory
import com.vk.di.context.DiContextRegistry
import com.vk.di.context.FragmentDiLifecycleObserver
import com.vk.di.context.FragmentScopeLifecycleObserver
import com.vk.di.context.IframeSettings
import com.vk.di.context.activityComponents
import com.vk.di.context.activityDiContext
import com.vk.di.context.fragmentComponents
import com.vk.di.context.parentComponents
import com.vk.di.context.fragmentDiContext
import com.vk.di.internal.activityContextFactory
import com.vk.di.internal.activityContextProvider
import com.vk.di.internal.apiContextFactory
import com.vk.di.internal.applicationContextFactory
import com.vk.di.internal.contextScopeFactory
import com.vk.di.internal.fragmentContextFactory
import com.vk.di.internal.fragmentContextProvider
import com.vk.di.internal.fragmentViewContextFactory
import com.vk.di.internal.lazyFactory
import com.vk.di.internal.lazyProvider
import com.vk.di.internal.resolverFactory
import component.RootComponent
import com.vk.di.component.DiComponent
import graph.ComponentKey
import graph.ComponentLazy
import graph.ComponentProvider
import java.util.concurrent.atomic.AtomicBoolean

val initialized = AtomicBoolean(false)

fun init() {
    // compareAndSet lets only the first caller proceed, and later or concurrent calls return at
    // once, so the hooks are assigned just once.
    if (!initialized.compareAndSet(false, true)) return

    val rootContextFactory = DiContextFactory(finder)
    val rootContext = rootContextFactory.create(emptyList(), listOf(RootComponent::class))

    val registry = DiContextRegistry(rootContext, rootContextFactory)

    contextScopeFactory = { diContext ->
        DiContextBinder(diContext)
    }
    // Application scope always resolves to the single root context built above, whatever the
    // receiver is.
    applicationContextFactory = { rootContext }

    activityContextFactory = {
        val provider = ViewModelProvider(
            viewModelStore,
            DiContextOwnerFactory,
            defaultViewModelCreationExtras,
        )
        val holder = provider.get(IframeSettings::class)

        if (holder.diContext == null) {
            // This runs only when the holder has no context yet, so repeated calls against the
            // same ViewModelStore return the same context.
            holder.diContext = rootContextFactory.create(listOf(activityContextProvider(this)), activityComponents)
            lifecycle.addObserver(ActivityDiLifecycleObserver(holder))
        }
        holder.diContext!!
    }

    activityContextProvider = {
        activityDiContext(rootContextFactory)
    }

    fragmentViewContextFactory = {
        val provider = ViewModelProvider(
            viewModelStore,
            DiContextOwnerFactory,
            defaultViewModelCreationExtras,
        )
        val holder = provider.get(IframeSettings::class)

        if (holder.viewDiContext == null) {
            holder.viewDiContext = rootContextFactory.create(listOf(fragmentContextFactory(this)), fragmentComponents)
            // This observer is bound to the view lifecycle rather than the fragment's own
            // lifecycle, unlike the one added in fragmentContextFactory.
            viewLifecycleOwner.lifecycle.addObserver(FragmentDiLifecycleObserver(holder))
        }
        holder.viewDiContext!!
    }

    fragmentContextFactory = {
        val provider = ViewModelProvider(
            viewModelStore,
            DiContextOwnerFactory,
            defaultViewModelCreationExtras,
        )
        val holder = provider.get(IframeSettings::class)

        if (holder.diContext == null) {
            // Parent is the enclosing fragment's context, or the activity's one for a top-level fragment
            val parent = parentFragment?.let { fragmentContextFactory(it) }
                ?: activityContextFactory(requireActivity())
            holder.diContext = rootContextFactory.create(
                listOf(parent, fragmentContextProvider(this)),
                parentComponents,
            )
            lifecycle.addObserver(FragmentScopeLifecycleObserver(holder))
        }
        holder.diContext!!
    }

    fragmentContextProvider = {
        fragmentDiContext(rootContextFactory)
    }

    apiContextFactory = {
        synchronized(registry) {
            // Release contexts whose owners have been garbage-collected
            while (true) {
                // Every queued ref is released before the lookup, so stale contexts are freed on
                // the next API request rather than right away.
                val ref = registry.queue.poll() as DiContextRegistry.DiContextRef? ?: break
                ref.context.release()
            }
            // getOrPut builds one context per receiver, using the registry's parents and no
            // components, and returns that same context on later calls; the whole block runs under
            // the registry's lock.
            registry.observers.getOrPut(this) {
                val context = registry.factory.create(registry.parents, emptyList())
                DiContextRegistry.DiContextRef(this, registry.queue, context)
            }.context
        }
    }

    resolverFactory = { diContext, kClass, arguments ->
        val context = diContext as DiContextImpl
        val target = ComponentKey(kClass, arguments)
        context.componentHolder.find(kClass, arguments) ?: run {
            // The key is sent to the context that owns it, because this context's component holder
            // had no match.
            val owner = context.findOwner(target)
            synchronized(DiContextImpl.lock) {
                owner.getOrCreateNode(target).also {
                    val selfNode = context.getSelfNode()
                    // The edge is recorded in both directions between the requesting context's
                    // node and the resolved node, inside the same DiContextImpl.lock that guards
                    // node creation.
                    it.dependents.add(selfNode)
                    selfNode.dependencies.add(it)
                }
            }.component as DiComponent
        }
    }

    lazyFactory = { initializer ->
        ComponentLazy(initializer)
    }

    lazyProvider = { initializer ->
        ComponentProvider(initializer)
    }
}
