/*
 * Binds ConnectVKRemoteDataSetImpl to the ConnectVKRemoteDataSet interface through one abstract
 * method that takes the implementation and returns the interface.
 */
package games.my.cloud.remotedata.di

import promocode.ConnectVKRemoteDataSet
import promocode.ConnectVKRemoteDataSetImpl

internal abstract class ConnectVKModule {
    abstract fun bindConnectVKRemoteDataSet(impl: ConnectVKRemoteDataSetImpl): ConnectVKRemoteDataSet
}
