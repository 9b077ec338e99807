package resolved

import com.vk.di.component.DiComponent

/**
 * The component that ClientAuthLibDataRepositoryProvider and CompatHelpersProvider look up in the
 * application's DI context, on each call.
 */
interface ResolvedService : DiComponent {

    fun clientAuthLibDataRepository(): Any?

    fun compatHelpers(): Any?
}
