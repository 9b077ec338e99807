package scopes

import com.vk.di.context.DiContextImpl
import dicontext.DiContexts
import com.vk.superapp.api.core.SuperappApiCore

/**
 * The DI context a component is looked up in for its owner; the kit's owners all live in the
 * application's context.
 */
class ScopeHolder(val owner: Any, val context: DiContextImpl) {
    companion object {
        fun wrap(owner: Any): ScopeHolder = ScopeHolder(owner, DiContexts.of(SuperappApiCore.config.application))
    }
}
