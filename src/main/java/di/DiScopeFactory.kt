package di

import com.vk.di.api.DiScopeOwner
import scopes.ScopeHolder

/** Makes the DI scope of an owner, in the application's context. */
object DiScopeFactory {
    fun create(owner: DiScopeOwner): ScopeHolder = ScopeHolder.wrap(owner)
}
