/*
 * Injects navigation into a QuitViewModel that already exists, delegating the field write to
 * BaseViewModel_MembersInjector.
 */
package games.my.cloud.feature_settings.quit;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import games.my.cloud.base.BaseViewModel_MembersInjector;
import games.my.cloud.interfaces.BaseNavigation;

import dagger.MembersInjector;

import dagger.internal.Provider;

@QualifierMetadata
@DaggerGenerated
public final class QuitViewModel_MembersInjector implements MembersInjector<QuitViewModel> {
    /**
     * Stored unresolved, so each injectMembers call asks the provider again.
     */
    private final Provider<BaseNavigation> vmNavigationProvider;

    public QuitViewModel_MembersInjector(Provider<BaseNavigation> vmNavigationProvider) {
        this.vmNavigationProvider = vmNavigationProvider;
    }

    /**
     * Builds a new injector on each call; no instance is shared.
     */
    public static MembersInjector<QuitViewModel> create(
            Provider<BaseNavigation> vmNavigationProvider
    ) {
        return new QuitViewModel_MembersInjector(vmNavigationProvider);
    }

    @Override
    public void injectMembers(QuitViewModel instance) {
        BaseViewModel_MembersInjector.injectVmNavigation(instance, vmNavigationProvider.get());
    }
}
