/*
 * Binds BannerRemoteDataSetImpl to the BannerRemoteDataSet interface through one abstract method
 * that takes the implementation and returns the interface.
 */
package games.my.cloud.remotedata.di

import promocode.BannerRemoteDataSet
import promocode.BannerRemoteDataSetImpl

internal abstract class NetCloudExtensionModule {
    abstract fun provideBannerDataSet(impl: BannerRemoteDataSetImpl): BannerRemoteDataSet
}
