package com.vk.di.context

import com.vk.di.ComponentHolderProvider
import com.vk.di.component.DiComponent
import com.vk.di.component.SelfAwareComponent
import factory.ComponentProvider
import graph.ComponentGraph
import graph.ComponentKey
import graph.ComponentNode
import graph.SelfKey
import graph.SelfNode
import graph.UiComponentContext
import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.KClass

class DiContextImpl(
    internal val parentDiContexts: List<DiContextImpl>,
    private val associatedComponents: List<KClass<out DiComponent>>,
    private val obtainComponentHolder: ComponentHolderProvider,
) : DiContext {

    private val graph = ComponentGraph()

    /** Holds components kept outside the graph; asked before a node is made. */
    val componentHolder: ComponentHolderProvider get() = obtainComponentHolder

    /**
     * A stub factory added for a missing binding lands here too, so later lookups from this
     * context or its children find it.
     */
    internal val factories = ConcurrentHashMap<KClass<out DiComponent>, ComponentProvider>()

    /**
     * Resolves or lazily creates a component for the given key.
     *
     * Flow:
     * 1. Return the node if one already exists for this key.
     * 2. Use the single factory found in this context or its parents.
     * 3. Without any factory, register a stub factory that reads the component's STUB field.
     * 4. Link the new node with the nodes it depends on.
     */
    fun getOrCreateNode(key: ComponentKey<*>): ComponentNode {
        val existing = graph.nodes[key] as? ComponentNode
        if (existing != null) return existing
        val componentClass = key.kClass
        val factory = bindings(componentClass).let { set ->
            when (set.size) {
                0 -> {
                    val stubFactory = StubComponentFactory(componentClass)
                    factories[componentClass] = stubFactory
                    stubFactory
                }

                1 -> {
                    set.first()
                }

                else -> {
                    // Each parent path stops at its nearest factory, so several factories mean
                    // separate parent branches bind the same class.
                    error("Multiple possible factories founded: ${set.joinToString()}")
                }
            }
        }
        val context = UiComponentContext(this)
        val component = factory.provide(context)
        val newNode = ComponentNode(key, component)
        // The node is registered only after provide returns.
        graph.nodes[key] = newNode

        // link the new node with the components requested while it was being created
        context.dependencies.forEach { dependency ->
            (dependency.dependents as MutableCollection).add(newNode)
            // Edges are kept in both directions so removal can walk dependencies and check
            // remaining dependents.
            newNode.dependencies.add(dependency)
        }
        // A self aware component stays alive until this context's own node is removed.
        if (component is SelfAwareComponent) {
            // the context's own node depends on self aware components
            (newNode.dependents as MutableCollection).add(getSelfNode())
            getSelfNode().dependencies.add(newNode)
        }
        return newNode
    }

    /**
     * Removes this context's own node from the graph together with the nodes left without dependents.
     */
    fun release() = synchronized(lock) {
        // remove component's children and itself
        removeSelf()
    }

    /**
     * Finds the owner context that can provide the requested component type.
     *
     * Resolution strategy:
     * - 0 owners → error (no owner registered)
     * - 1 owner → use it directly
     * - Many owners → disambiguate by explicitly declared components
     */
    fun findOwner(componentNodeKey: ComponentKey<*>): DiContextImpl {
        val componentClass = componentNodeKey.kClass
        // Collection stops at the nearest declaring context on each path, so several candidates
        // come from separate parent branches.
        val candidates = owners(componentClass)
        return when (candidates.size) {
            0 -> error("No owner registered for $componentClass")
            1 -> candidates.first()
            else -> {
                // Owner could be scoped by declaring a component explicitly
                val explicitOwners = candidates.filter { componentClass in it.associatedComponents }
                when (explicitOwners.size) {
                    1 -> explicitOwners.single()
                    else -> {
                        if (explicitOwners.size > 1) {
                            error("Multiple possible owners founded: ${explicitOwners.joinToString()}")
                        }
                        error("Multiple possible owners founded: ${candidates.joinToString()}")
                    }
                }
            }
        }
    }

    fun getSelfNode(): SelfNode {
        val selfNodeKey = SelfKey(this)
        // Created on first request and keyed by this context, so each context has one self node.
        return graph.nodes.getOrPut(selfNodeKey) { SelfNode(selfNodeKey, this) } as SelfNode
    }

    /**
     * Removes an orphaned node and propagates removal to its dependencies.
     * A node is considered orphaned when it has no dependents.
     * Recursively removes nodes it depends on if they become orphaned.
     */
    fun removeNode(node: ComponentNode) {
        // A node that still has dependents is kept, which also stops the recursion.
        if (node.dependents.isEmpty()) {
            val nodeDependencies = node.dependencies as MutableCollection
            // Iterate over a copy because the loop removes from the same collection.
            HashSet(nodeDependencies).forEach { dependency ->
                dependency.dependents.remove(node)
                nodeDependencies.remove(dependency)
                // The dependency may belong to a parent context's graph, so its owner removes it.
                findOwner(dependency.key).removeNode(dependency)
            }
            graph.nodes.remove(node.key)
        }
    }

    /**
     * Remove self from graph, and remove all dependencies which are depend only on self from graph
     */
    fun removeSelf() {
        // Copy first, since each step removes an edge from the self node.
        getSelfNode().dependencies.let { HashSet(it) }.forEach { dependency ->
            dependency.dependents.remove(getSelfNode())
            getSelfNode().dependencies.remove(dependency)
            findOwner(dependency.key).removeNode(dependency)
        }
        graph.nodes.remove(getSelfNode().key)
    }

    private fun bindings(kClass: KClass<out DiComponent>): Set<ComponentProvider> {
        val result = mutableSetOf<ComponentProvider>()
        collectBindings(kClass, result)
        return result
    }

    private fun collectBindings(
        kClass: KClass<out DiComponent>,
        result: MutableSet<ComponentProvider>,
    ) {
        // if a factory for a component is founded, there is no need to traverse its parents while we reach the top of hierarchy
        factories[kClass]?.let {
            result.add(it)
            return
        }
        // Every parent is searched; the set merges the same provider reached through two paths.
        parentDiContexts.forEach {
            it.collectBindings(kClass, result)
        }
    }

    private fun owners(kClass: KClass<out DiComponent>): Set<DiContextImpl> {
        val result = mutableSetOf<DiContextImpl>()
        collectOwners(kClass, result)
        return result
    }

    private fun collectOwners(
        kClass: KClass<out DiComponent>,
        result: MutableSet<DiContextImpl>,
    ) {
        // if this context declares the component, there is no need to traverse its parents
        if (kClass in associatedComponents) {
            result.add(this)
            return
        }
        parentDiContexts.forEach {
            it.collectOwners(kClass, result)
        }
    }

    companion object {
        /**
         * Shared by all contexts, so releases of different contexts run one at a time.
         */
        val lock = Any()
    }
}
