package games.my.cloud.remotedata.di

import promocode.PairRemoteDataSet
import promocode.PairRemoteDataSetImpl

abstract class CheckEventModule {
    abstract fun bindCheckEventRemoteDataSet(impl: PairRemoteDataSetImpl): PairRemoteDataSet
}
