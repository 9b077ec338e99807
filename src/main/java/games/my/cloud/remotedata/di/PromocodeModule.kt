/*
 * Binds PromocodeRepository to the FetchConfigRemoteDataSet interface. Unlike the other binding
 * classes here, it is public.
 */
package games.my.cloud.remotedata.di

import promocode.FetchConfigRemoteDataSet
import promocode.PromocodeRepository

abstract class PromocodeModule {
    abstract fun bindPromocodeRemoteDataSet(impl: PromocodeRepository): FetchConfigRemoteDataSet
}
