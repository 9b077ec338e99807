/*
 * Dagger binding that supplies SharedPrefsSettingsStore wherever AppSettingsStore is injected,
 * with no factory body.
 */
package games.my.cloud.repositories.di

import dagger.Binds
import dagger.Module
import app.settings.AppSettingsStore
import app.settings.SharedPrefsSettingsStore

@Module
internal interface InternalSettingsRepoModule {

    @Binds
    fun bindSettingsRepo(impl: SharedPrefsSettingsStore): AppSettingsStore
}
