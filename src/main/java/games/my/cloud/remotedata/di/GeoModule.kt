/*
 * Binds CheckGeoRemoteDataSetImpl to the CheckGeoRemoteDataSet interface through one abstract
 * method that takes the implementation and returns the interface.
 */
package games.my.cloud.remotedata.di

import promocode.CheckGeoRemoteDataSet
import promocode.CheckGeoRemoteDataSetImpl

internal abstract class GeoModule {
    abstract fun bindGeoRemoteDataSet(impl: CheckGeoRemoteDataSetImpl): CheckGeoRemoteDataSet
}
