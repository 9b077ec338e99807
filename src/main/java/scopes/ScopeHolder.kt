package scopes

import com.vk.di.context.DiContext2
import dicontext.DiContexts
import com.vk.superapp.api.core.SuperappApiCore

/**
 * The DI context a component is looked up in for its owner; the kit's owners all live in the
 * application's context.
 */
class ScopeHolder(val owner: Any, val context: DiContext2) {
    companion object {
        fun wrap(owner: Any): ScopeHolder = ScopeHolder(owner, DiContexts.of(SuperappApiCore.config.application))
    }
}
