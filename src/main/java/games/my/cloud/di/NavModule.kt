/*
 * A Dagger module that supplies RootNavigation wherever a BaseNavigation is injected.
 */
package games.my.cloud.di

import dagger.Binds
import dagger.Module
import games.my.cloud.featureroot.RootNavigation
import games.my.cloud.interfaces.BaseNavigation

@Module()
abstract class NavModule {
    @Binds
    abstract fun bindBaseNavigation(impl: RootNavigation): BaseNavigation
}
