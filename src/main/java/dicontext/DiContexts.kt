package dicontext

import android.app.Application
import android.content.Context
import com.vk.di.context.DiContextImpl
import scope.diScope

/**
 * The application's DI context, made once by [com.vk.di.initDi]; the kit's components are bound
 * and looked up in it.
 */
object DiContexts {

    /** Installs the container's context factories and resolver (`com.vk.di.init`), once. */
    fun init() = com.vk.di.init()

    /** The application's context; [com.vk.di.initDi] must have run. */
    fun of(context: Context): DiContextImpl = (context.applicationContext as Application).diScope
}
