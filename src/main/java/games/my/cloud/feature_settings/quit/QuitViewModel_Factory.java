/*
 * Creates QuitViewModel for Dagger. The no-argument constructor runs first, and navigation from
 * the stored provider is then set through BaseViewModel_MembersInjector.
 */
package games.my.cloud.feature_settings.quit;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import games.my.cloud.base.BaseViewModel_MembersInjector;
import games.my.cloud.interfaces.BaseNavigation;

import dagger.internal.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class QuitViewModel_Factory implements Factory<QuitViewModel> {
    private final Provider<BaseNavigation> vmNavigationProvider;

    public QuitViewModel_Factory(Provider<BaseNavigation> vmNavigationProvider) {
        this.vmNavigationProvider = vmNavigationProvider;
    }

    @Override
    public QuitViewModel get() {
        // Each get() returns a fresh instance and calls the provider once.
        QuitViewModel instance = newInstance();
        BaseViewModel_MembersInjector.injectVmNavigation(instance, vmNavigationProvider.get());
        return instance;
    }

    public static QuitViewModel_Factory create(Provider<BaseNavigation> vmNavigationProvider) {
        return new QuitViewModel_Factory(vmNavigationProvider);
    }

    /**
     * Skips member injection, so navigation stays unset until it is injected separately.
     */
    public static QuitViewModel newInstance() {
        return new QuitViewModel();
    }
}
