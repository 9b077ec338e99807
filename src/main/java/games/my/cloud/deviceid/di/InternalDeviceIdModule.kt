/*
 * A Dagger module that supplies DeviceIdImpl wherever DeviceId is injected and provides a
 * CoroutineScope.
 */
package games.my.cloud.deviceid.di

import dagger.Binds
import dagger.Module
import dagger.Provides
import games.my.cloud.deviceid.DeviceId
import games.my.cloud.deviceid.DeviceIdImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

@Module()
internal interface InternalDeviceIdModule {
    @Binds
    fun provideDeviceId(deviceIdImpl: DeviceIdImpl): DeviceId

    companion object {
        @Provides
        fun provideCoroutineScope(): CoroutineScope {
            // This provider is unscoped, so each injection builds a new scope on
            // Dispatchers.Default with its own Job.
            return CoroutineScope(Dispatchers.Default)
        }
    }
}
