/*
 * Dagger factory for the String qualified as AndroidVersionCode, taken from
 * AppModule.Companion.provideAndroidVersionCode. It has no dependencies, so every create call
 * returns one shared instance held by the nested holder class, and get just calls the static
 * provide method. A null result from the module method is turned into an exception instead of
 * being returned.
 */
package games.my.cloud.featureroot.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("games.my.cloud.base.di.qualifier.AndroidVersionCode")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AppModule_Companion_ProvideAndroidVersionCodeFactory implements Factory<String> {
  @Override
  public String get() {
    return provideAndroidVersionCode();
  }

  public static AppModule_Companion_ProvideAndroidVersionCodeFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provideAndroidVersionCode() {
    return Preconditions.checkNotNullFromProvides(AppModule.Companion.provideAndroidVersionCode());
  }

  // The JVM initialises this holder class, and so builds INSTANCE, only on first access from
  // create.
  public static final class InstanceHolder {
    public static final AppModule_Companion_ProvideAndroidVersionCodeFactory INSTANCE = new AppModule_Companion_ProvideAndroidVersionCodeFactory();
  }
}
