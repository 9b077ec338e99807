/*
 * Binds PairRemoteDataSetImpl to the PairRemoteDataSet interface through a single abstract method,
 * whose name speaks of check events.
 */
package games.my.cloud.remotedata.di

import promocode.PairRemoteDataSet
import promocode.PairRemoteDataSetImpl

internal abstract class CheckEventModule {
    abstract fun bindCheckEventRemoteDataSet(impl: PairRemoteDataSetImpl): PairRemoteDataSet
}
