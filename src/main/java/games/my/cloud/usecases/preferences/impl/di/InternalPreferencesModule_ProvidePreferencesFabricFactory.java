/*
 * Supplies a PreferenceFactory to dependency injection. Each get takes the application context
 * from the provider and hands it to the module's providePreferencesFabric. The static
 * providePreferencesFabric does the same from a module and context passed in directly.
 */
package games.my.cloud.usecases.preferences.impl.di;

import android.content.Context;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import preferences.PreferenceFactory;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class InternalPreferencesModule_ProvidePreferencesFabricFactory implements Factory<PreferenceFactory> {
  private final InternalPreferencesModule module;

  private final Provider<Context> contextProvider;

  public InternalPreferencesModule_ProvidePreferencesFabricFactory(InternalPreferencesModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PreferenceFactory get() {
    // Nothing is cached here, so every get calls the module again.
    return providePreferencesFabric(module, contextProvider.get());
  }

  public static InternalPreferencesModule_ProvidePreferencesFabricFactory create(
      InternalPreferencesModule module, Provider<Context> contextProvider) {
    return new InternalPreferencesModule_ProvidePreferencesFabricFactory(module, contextProvider);
  }

  public static PreferenceFactory providePreferencesFabric(InternalPreferencesModule instance,
      Context context) {
    // checkNotNullFromProvides throws if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providePreferencesFabric(context));
  }
}
