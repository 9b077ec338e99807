/*
 * Dagger factory for the String qualified as VersionCode, taken from
 * AppModule.Companion.provideVersionCode. With no dependencies, create always returns the single
 * instance from the holder class, and get delegates to the static provide method, which rejects a
 * null module result with an exception.
 */
package games.my.cloud.featureroot.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("games.my.cloud.base.di.qualifier.VersionCode")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AppModule_Companion_ProvideVersionCodeFactory implements Factory<String> {
  @Override
  public String get() {
    return provideVersionCode();
  }

  public static AppModule_Companion_ProvideVersionCodeFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provideVersionCode() {
    return Preconditions.checkNotNullFromProvides(AppModule.Companion.provideVersionCode());
  }

  // INSTANCE is built lazily, when create first touches this holder class.
  public static final class InstanceHolder {
    public static final AppModule_Companion_ProvideVersionCodeFactory INSTANCE = new AppModule_Companion_ProvideVersionCodeFactory();
  }
}
