/*
 * Builds OnboardingRepositoryImpl objects from one OnboardingPreferences provider. It has the same
 * structure as the device onboarding factory, but it records the FirstOpenOnboardingPrefs
 * qualifier, so the two repositories are given differently qualified preferences of the same type.
 */
package games.my.cloud.repositories.onboarding;

import onboarding.OnboardingRepositoryImpl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import games.my.cloud.localdata.prefs.OnboardingPreferences;

import dagger.internal.Provider;

@ScopeMetadata
@QualifierMetadata("games.my.cloud.localdata.di.FirstOpenOnboardingPrefs")
@DaggerGenerated
public final class OnboardingRepositoryImpl_Factory implements Factory<OnboardingRepositoryImpl> {
  private final Provider<OnboardingPreferences> onboardingPreferencesProvider;

  public OnboardingRepositoryImpl_Factory(
      Provider<OnboardingPreferences> onboardingPreferencesProvider) {
    this.onboardingPreferencesProvider = onboardingPreferencesProvider;
  }

  @Override
  public OnboardingRepositoryImpl get() {
    // Each call yields a new repository that is built around whatever the provider returns.
    return newInstance(onboardingPreferencesProvider.get());
  }

  public static OnboardingRepositoryImpl_Factory create(
      Provider<OnboardingPreferences> onboardingPreferencesProvider) {
    return new OnboardingRepositoryImpl_Factory(onboardingPreferencesProvider);
  }

  public static OnboardingRepositoryImpl newInstance(
      OnboardingPreferences onboardingPreferences) {
    return new OnboardingRepositoryImpl(onboardingPreferences);
  }
}
