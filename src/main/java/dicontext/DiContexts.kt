package dicontext

import android.content.Context
import com.vk.di.ComponentHolderProvider
import com.vk.di.component.DiComponent
import com.vk.di.context.DiContext2
import com.vk.di.context.DiContextFactory
import com.vk.di.finder
import com.vk.di.internal.resolverFactory
import graph.ComponentKey
import kotlin.reflect.KClass

/**
 * The application's DI context, made once by [com.vk.di.initDi]; the kit's components are bound
 * and looked up in it.
 */
object DiContexts {

    @Volatile
    private var root: DiContext2? = null

    /** Makes the application's context unless it exists. */
    @Synchronized
    fun init() {
        if (root == null) {
            root = DiContextFactory(NoHeldComponents).create(emptyList(), emptyList())
            // obtainComponent's resolver: a component a registered provider holds, else the context's own.
            resolverFactory = { context, kClass, arguments ->
                @Suppress("UNCHECKED_CAST")
                finder.find(kClass as KClass<DiComponent>, arguments)
                    ?: (context as DiContext2).getOrCreateNode(ComponentKey(kClass, arguments)).component
            }
        }
    }

    /** The application's context; [com.vk.di.initDi] must have run. */
    fun of(context: Context): DiContext2 = checkNotNull(root) { "DI is not initialized" }

    private object NoHeldComponents : ComponentHolderProvider {
        override fun <T : DiComponent> find(kClass: KClass<T>, arguments: Any?): T? = null
    }
}
