/*
 * Dagger factory that supplies Resources derived from the application Context. It keeps a Context
 * provider and, on each get, asks it for a Context and passes that to
 * AppModule.Companion.provideResources. create builds a new factory on every call rather than
 * reusing one, because each factory is tied to its own provider.
 */
package games.my.cloud.featureroot.di;

import android.content.Context;
import android.content.res.Resources;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AppModule_Companion_ProvideResourcesFactory implements Factory<Resources> {
  private final Provider<Context> contextProvider;

  public AppModule_Companion_ProvideResourcesFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Resources get() {
    // Nothing is cached here, so each call queries the Context provider and the module method
    // again; a null Resources result becomes an exception.
    return provideResources(contextProvider.get());
  }

  public static AppModule_Companion_ProvideResourcesFactory create(
      Provider<Context> contextProvider) {
    return new AppModule_Companion_ProvideResourcesFactory(contextProvider);
  }

  public static Resources provideResources(Context context) {
    return Preconditions.checkNotNullFromProvides(AppModule.Companion.provideResources(context));
  }
}
