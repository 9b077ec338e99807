/*
 * Dagger factory for CloudApi. get() fetches an OkHttpClient from the provider and hands it to
 * provideNetwork on NetCloudModule's companion, and checkNotNullFromProvides throws if that
 * returns null. The empty ScopeMetadata leaves the binding unscoped, and nothing is cached here,
 * so every get() repeats both the provider call and the module call.
 */
package games.my.cloud.remotedata.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import games.my.cloud.remotedata.CloudApi;
import okhttp3.OkHttpClient;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NetCloudModule_Companion_ProvideNetworkFactory implements Factory<CloudApi> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetCloudModule_Companion_ProvideNetworkFactory(Provider<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public CloudApi get() {
    return provideNetwork(okHttpClientProvider.get());
  }

  public static NetCloudModule_Companion_ProvideNetworkFactory create(Provider<OkHttpClient> okHttpClientProvider) {
    return new NetCloudModule_Companion_ProvideNetworkFactory(okHttpClientProvider);
  }

  public static CloudApi provideNetwork(OkHttpClient okHttpClient) {
    return Preconditions.checkNotNullFromProvides(NetCloudModule.Companion.provideNetwork(okHttpClient));
  }
}
