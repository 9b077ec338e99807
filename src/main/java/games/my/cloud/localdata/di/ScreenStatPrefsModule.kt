package games.my.cloud.localdata.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Empty Hilt module in the singleton component; it contributes no bindings.
 */
@Module
@InstallIn(SingletonComponent::class)
interface ScreenStatPrefsModule {
}
