/*
 * Dagger factory for OkHttpClient built from three string values: versionCode, versionName and
 * androidVersionCode, each taken from its own provider. get() reads all three and passes them to
 * provideOkHttpClient on OkHttpClientModule's companion, and a null result throws. The binding is
 * unscoped, and the factory caches nothing, so each get() reads the three providers again.
 */
package games.my.cloud.remotedata.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import okhttp3.OkHttpClient;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OkHttpClientModule_Companion_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final Provider<String> versionCodeProvider;

  private final Provider<String> versionNameProvider;

  private final Provider<String> androidVersionCodeProvider;

  public OkHttpClientModule_Companion_ProvideOkHttpClientFactory(Provider<String> versionCodeProvider, Provider<String> versionNameProvider, Provider<String> androidVersionCodeProvider) {
    this.versionCodeProvider = versionCodeProvider;
    this.versionNameProvider = versionNameProvider;
    this.androidVersionCodeProvider = androidVersionCodeProvider;
  }

  @Override
  public OkHttpClient get() {
    // All three arguments are plain Strings, so they are matched only by position; swapping two
    // providers would still compile but would send the wrong values.
    return provideOkHttpClient(versionCodeProvider.get(), versionNameProvider.get(), androidVersionCodeProvider.get());
  }

  public static OkHttpClientModule_Companion_ProvideOkHttpClientFactory create(Provider<String> versionCodeProvider, Provider<String> versionNameProvider, Provider<String> androidVersionCodeProvider) {
    return new OkHttpClientModule_Companion_ProvideOkHttpClientFactory(versionCodeProvider, versionNameProvider, androidVersionCodeProvider);
  }

  public static OkHttpClient provideOkHttpClient(String versionCode, String versionName, String androidVersionCode) {
    return Preconditions.checkNotNullFromProvides(OkHttpClientModule.Companion.provideOkHttpClient(versionCode, versionName, androidVersionCode));
  }
}
