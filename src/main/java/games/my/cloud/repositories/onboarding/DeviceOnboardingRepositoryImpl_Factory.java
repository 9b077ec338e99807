/*
 * Builds DeviceOnboardingRepositoryImpl objects from a single OnboardingPreferences provider. The
 * qualifier metadata marks the dependency with the DeviceWarningOnboardingPrefs qualifier, which
 * keeps it apart from the FirstOpenOnboardingPrefs binding of the same type.
 */
package games.my.cloud.repositories.onboarding;

import onboarding.DeviceOnboardingRepositoryImpl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import games.my.cloud.localdata.prefs.OnboardingPreferences;

import dagger.internal.Provider;

@ScopeMetadata
@QualifierMetadata("games.my.cloud.localdata.di.DeviceWarningOnboardingPrefs")
@DaggerGenerated
public final class DeviceOnboardingRepositoryImpl_Factory implements Factory<DeviceOnboardingRepositoryImpl> {
  private final Provider<OnboardingPreferences> onboardingPreferencesProvider;

  public DeviceOnboardingRepositoryImpl_Factory(
      Provider<OnboardingPreferences> onboardingPreferencesProvider) {
    this.onboardingPreferencesProvider = onboardingPreferencesProvider;
  }

  @Override
  public DeviceOnboardingRepositoryImpl get() {
    // Resolves the preferences and wraps them in a new repository on every call.
    return newInstance(onboardingPreferencesProvider.get());
  }

  public static DeviceOnboardingRepositoryImpl_Factory create(
      Provider<OnboardingPreferences> onboardingPreferencesProvider) {
    return new DeviceOnboardingRepositoryImpl_Factory(onboardingPreferencesProvider);
  }

  public static DeviceOnboardingRepositoryImpl newInstance(
      OnboardingPreferences onboardingPreferences) {
    return new DeviceOnboardingRepositoryImpl(onboardingPreferences);
  }
}
