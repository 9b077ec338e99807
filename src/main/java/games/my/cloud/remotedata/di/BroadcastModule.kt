/*
 * Binds BroadcastRemoteDataSetImpl to the BroadcastRemoteDataSet interface through one abstract
 * method that takes the implementation and returns the interface.
 */
package games.my.cloud.remotedata.di

import promocode.BroadcastRemoteDataSet
import promocode.BroadcastRemoteDataSetImpl

internal abstract class BroadcastModule {
    abstract fun bindBroadcastRemoteDataSet(impl: BroadcastRemoteDataSetImpl): BroadcastRemoteDataSet
}
