/*
 * Dagger module whose only content is InternalPreferencesModule's bindings.
 */
package games.my.cloud.usecases.preferences.impl.di

import dagger.Module

@Module(
    includes = [
        InternalPreferencesModule::class,
    ]
)
interface PreferencesModule
