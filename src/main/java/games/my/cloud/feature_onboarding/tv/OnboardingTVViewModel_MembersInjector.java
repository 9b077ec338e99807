/*
 * Fills the navigation member of an existing OnboardingTVViewModel through the base class's
 * injector and constructs nothing itself. Each injectMembers call takes a fresh value from the
 * provider.
 */
package games.my.cloud.feature_onboarding.tv;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import games.my.cloud.base.BaseViewModel_MembersInjector;
import games.my.cloud.interfaces.BaseNavigation;

import dagger.MembersInjector;

import dagger.internal.Provider;

@DaggerGenerated
@QualifierMetadata
public final class OnboardingTVViewModel_MembersInjector implements MembersInjector<OnboardingTVViewModel> {
    private final Provider<BaseNavigation> vmNavigationProvider;

    public OnboardingTVViewModel_MembersInjector(Provider<BaseNavigation> vmNavigationProvider) {
        this.vmNavigationProvider = vmNavigationProvider;
    }

    public void injectMembers(OnboardingTVViewModel onboardingTVViewModel) {
        // This is the same call the factory's get makes, so both paths set the navigation the same
        // way.
        BaseViewModel_MembersInjector.injectVmNavigation(onboardingTVViewModel, this.vmNavigationProvider.get());
    }

    public static MembersInjector<OnboardingTVViewModel> create(Provider<BaseNavigation> vmNavigationProvider) {
        return new OnboardingTVViewModel_MembersInjector(vmNavigationProvider);
    }
}
