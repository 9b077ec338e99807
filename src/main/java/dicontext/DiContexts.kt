package dicontext

import android.content.Context
import com.vk.di.ComponentHolderProvider
import com.vk.di.component.DiComponent
import com.vk.di.context.DiContext2
import com.vk.di.context.DiContextFactory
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
        }
    }

    /** The application's context; [com.vk.di.initDi] must have run. */
    fun of(context: Context): DiContext2 = checkNotNull(root) { "DI is not initialized" }

    private object NoHeldComponents : ComponentHolderProvider {
        override fun <T : DiComponent> find(kClass: KClass<T>, arguments: Any?): T? = null
    }
}
