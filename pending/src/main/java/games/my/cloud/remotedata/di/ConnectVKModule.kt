package games.my.cloud.remotedata.di

import promocode.ConnectVKRemoteDataSet
import promocode.ConnectVKRemoteDataSetImpl

abstract class ConnectVKModule {
    abstract fun bindConnectVKRemoteDataSet(impl: ConnectVKRemoteDataSetImpl): ConnectVKRemoteDataSet
}
