/*
 * Dagger factory for ExtAuthApi. get() pulls an OkHttpClient from its provider and passes it to
 * provideNetwork on the NetExtAuthModule object instance. A null return makes
 * checkNotNullFromProvides throw. The binding has no scope, and the class holds only the provider,
 * so each get() goes through the provider and module again.
 */
package games.my.cloud.remotedata.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import extauth.ExtAuthApi;
import okhttp3.OkHttpClient;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NetExtAuthModule_ProvideNetworkFactory implements Factory<ExtAuthApi> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetExtAuthModule_ProvideNetworkFactory(Provider<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public ExtAuthApi get() {
    return provideNetwork(okHttpClientProvider.get());
  }

  public static NetExtAuthModule_ProvideNetworkFactory create(Provider<OkHttpClient> okHttpClientProvider) {
    return new NetExtAuthModule_ProvideNetworkFactory(okHttpClientProvider);
  }

  public static ExtAuthApi provideNetwork(OkHttpClient okHttpClient) {
    return Preconditions.checkNotNullFromProvides(NetExtAuthModule.INSTANCE.provideNetwork(okHttpClient));
  }
}
