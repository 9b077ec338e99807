/*
 * Dagger factory for AuthApi. get() takes an OkHttpClient from its provider and passes it to
 * provideNetwork on NetAuthModule's companion. checkNotNullFromProvides turns a null result into
 * an exception. No scope is declared, and the factory keeps only the provider, so each get() asks
 * for a client and calls provideNetwork again.
 */
package games.my.cloud.remotedata.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import games.my.cloud.remotedata.AuthApi;
import okhttp3.OkHttpClient;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NetAuthModule_Companion_ProvideNetworkFactory implements Factory<AuthApi> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetAuthModule_Companion_ProvideNetworkFactory(Provider<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public AuthApi get() {
    return provideNetwork(okHttpClientProvider.get());
  }

  public static NetAuthModule_Companion_ProvideNetworkFactory create(Provider<OkHttpClient> okHttpClientProvider) {
    return new NetAuthModule_Companion_ProvideNetworkFactory(okHttpClientProvider);
  }

  public static AuthApi provideNetwork(OkHttpClient okHttpClient) {
    return Preconditions.checkNotNullFromProvides(NetAuthModule.Companion.provideNetwork(okHttpClient));
  }
}
