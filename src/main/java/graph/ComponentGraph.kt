package graph

import com.vk.di.component.DiComponent
import com.vk.di.context.DiContextImpl
import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.KClass

/**
 * The nodes of one context, by key: a [ComponentNode] per component and the context's own
 * [SelfNode].
 */
class ComponentGraph {
    val nodes = ConcurrentHashMap<Any, Node>()
}

data class ComponentKey<T : DiComponent>(val kClass: KClass<out T>, val arguments: Any?)

data class SelfKey(val context: DiContextImpl)

/**
 * A node stays in its graph while something depends on it.
 */
abstract class Node {
    val dependents: MutableCollection<Node> = ConcurrentHashMap.newKeySet()
    val dependencies: MutableCollection<ComponentNode> = ConcurrentHashMap.newKeySet()
}

class ComponentNode(val key: ComponentKey<*>, val component: DiComponent) : Node()

class SelfNode(val key: SelfKey, val context: DiContextImpl) : Node()

/**
 * Handed to a factory while it creates a component: each component it obtains here is recorded
 * as a dependency of the new one.
 */
class UiComponentContext(private val diContext: DiContextImpl) {

    val dependencies = mutableListOf<ComponentNode>()

    @Suppress("UNCHECKED_CAST")
    fun <T : DiComponent> obtain(kClass: KClass<T>): T {
        val key = ComponentKey(kClass, null)
        val node = diContext.findOwner(key).getOrCreateNode(key)
        dependencies += node
        return node.component as T
    }
}
