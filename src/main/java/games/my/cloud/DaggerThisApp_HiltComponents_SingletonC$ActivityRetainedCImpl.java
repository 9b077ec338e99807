/*
 * Holds the dependencies that survive activity recreation: a retained lifecycle object and the
 * app's root navigation. The constructor stores the singleton component and calls initialize,
 * which wraps two SwitchingProvider instances in DoubleCheck so each binding is built once per
 * retained component. The activity component reads navigation through the static
 * getBaseNavigationProvider accessor and is built from here through activityComponentBuilder.
 */
package games.my.cloud;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import games.my.cloud.featureroot.RootNavigation;
import games.my.cloud.interfaces.BaseNavigation;

import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.hilt.android.ActivityRetainedLifecycle;

final class DaggerThisApp_HiltComponents_SingletonC$ActivityRetainedCImpl extends ThisApp_HiltComponents.ActivityRetainedC {
    /**
     * Double-checked navigation provider, so all activity components under this retained component
     * share one RootNavigation.
     */
    private Provider<BaseNavigation> bindBaseNavigationProvider;
    private final DaggerThisApp_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl = this;
    /**
     * Double-checked provider, so getActivityRetainedLifecycle returns the same lifecycle object
     * on every call.
     */
    private Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;
    /**
     * Raw switching provider for id 1; every get on it builds a new RootNavigation, and the cached
     * form is bindBaseNavigationProvider.
     */
    private Provider<RootNavigation> rootNavigationProvider;
    private final DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;

    /**
     * Returns the binding chosen by id: 0 gives RetainedLifecycleImpl and 1 gives RootNavigation. Any
     * other id throws AssertionError, so the ids used in initialize must stay within this range.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
        public final int id;
        public final DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;

        public SwitchingProvider(DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl, int id) {
            this.singletonCImpl = singletonCImpl;
            this.id = id;
        }

        /**
         * Each get builds a new object; any caching comes from the DoubleCheck wrappers set up in
         * initialize.
         */
        @Override
        public final T get() {
            int i = this.id;
            if (i == 0) {
                // checkNotNullFromProvides throws a NullPointerException if given null; here it
                // wraps a freshly constructed object.
                return (T) Preconditions.checkNotNullFromProvides(new RetainedLifecycleImpl());
            }
            if (i == 1) {
                // RootNavigation is built from the application context of the singleton component,
                // not from an activity, so holding it across activity recreation does not keep a
                // dead activity reachable.
                return (T) new RootNavigation(ApplicationContextModule_ProvideContextFactory.provideContext(DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl.getApplicationContextModule(this.singletonCImpl)));
            }
            throw new AssertionError(this.id);
        }
    }

    /**
     * Static accessor that the activity component uses to reach the cached navigation provider;
     * the provider is null until initialize has run.
     */
    public static Provider<BaseNavigation> getBaseNavigationProvider(DaggerThisApp_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl) {
        return activityRetainedCImpl.bindBaseNavigationProvider;
    }

    /**
     * Each call returns a new builder for an activity component parented by this retained
     * component and the singleton component.
     */
    @Override
    public dagger.hilt.android.internal.builders.ActivityComponentBuilder activityComponentBuilder() {
        return new ActivityCBuilder(this.singletonCImpl, this.activityRetainedCImpl);
    }

    // The trailing int only tells this entry point apart from the private constructor.
    public DaggerThisApp_HiltComponents_SingletonC$ActivityRetainedCImpl(DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl, SavedStateHandleHolder savedStateHandleHolder, int i) {
        this(singletonCImpl, savedStateHandleHolder);
    }

    /**
     * singletonCImpl is assigned before initialize, since both switching providers capture it when
     * they are created.
     */
    private DaggerThisApp_HiltComponents_SingletonC$ActivityRetainedCImpl(DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl, SavedStateHandleHolder savedStateHandleHolder) {
        this.singletonCImpl = singletonCImpl;
        initialize(savedStateHandleHolder);
    }

    /**
     * Both providers are wired eagerly here, but nothing is constructed until the first get.
     */
    private void initialize(SavedStateHandleHolder savedStateHandleHolder) {
        // DoubleCheck makes the lifecycle a single instance per retained component and is
        // thread-safe on first creation.
        this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider(this.singletonCImpl, 0));
        SwitchingProvider rootNavigationSwitchingProvider = new SwitchingProvider(this.singletonCImpl, 1);
        this.rootNavigationProvider = rootNavigationSwitchingProvider;
        this.bindBaseNavigationProvider = DoubleCheck.provider(rootNavigationSwitchingProvider);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        // The lifecycle is built on the first call and the same object is returned on every later
        // one.
        return this.provideActivityRetainedLifecycleProvider.get();
    }
}
