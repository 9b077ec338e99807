/*
 * Builds the per-activity dependency scope of the app's Hilt graph and injects RootActivity from
 * it. The constructor stores the singleton and retained components this scope hangs under, then
 * initialize wires a cached provider for plan-cancel preferences. Builders for views and fragments
 * receive all three components. The ViewModel side receives only the singleton and retained
 * components, plus a fixed key map naming each ViewModel class the factory may build.
 * injectRootActivity fills eleven RootActivity members: one from the retained component, one from
 * this component and the rest from the singleton component.
 */
package games.my.cloud;

import android.app.Activity;

import com.google.common.collect.ImmutableMap;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.IdentifierNameString;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;

import games.my.cloud.authflow.AuthWorkflow;
import games.my.cloud.base.common_screens.CommonSuccessViewModel_HiltModules$KeyModule;
import games.my.cloud.feature_auth.AuthViewModel_HiltModules$KeyModule;
import games.my.cloud.feature_auth.tv.AuthTVViewModel_HiltModules$KeyModule;
import games.my.cloud.feature_feedback.eval.EvaluateViewModel_HiltModules$KeyModule;
import games.my.cloud.feature_feedback.other.OtherViewModel_HiltModules$KeyModule;
import games.my.cloud.feature_feedback.reason.ReasonViewModel_HiltModules$KeyModule;
import games.my.cloud.feature_feedback.success.SuccessViewModel_HiltModules$KeyModule;
import games.my.cloud.feature_game_open.game_card.GameCardViewModel_HiltModules$KeyModule;
import games.my.cloud.feature_game_open.launchers.GameLaunchersViewModel_HiltModules$KeyModule;
import games.my.cloud.feature_game_open.only_mail.OnlyMailViewModel_HiltModules$KeyModule;
import games.my.cloud.feature_game_open.overlimits.OverlimitsTVViewModel_HiltModules$KeyModule;
import games.my.cloud.feature_game_open.overlimits.OverlimitsViewModel_HiltModules$KeyModule;
import games.my.cloud.feature_game_open.queue.GameQueueSaveViewModel_HiltModules$KeyModule;
import games.my.cloud.feature_game_open.queue.GameQueueViewModel_HiltModules$KeyModule;
import games.my.cloud.feature_game_open.reward.RewardSharedViewModel_HiltModules$KeyModule;
import games.my.cloud.feature_library.LibraryViewModel_HiltModules$KeyModule;
import games.my.cloud.feature_library.category.LibraryCategoryViewModel_HiltModules$KeyModule;
import games.my.cloud.feature_library.inapp.DiscountViewModel_HiltModules$KeyModule;
import games.my.cloud.feature_library.quality.LibraryQualityViewModel_HiltModules$KeyModule;
import games.my.cloud.feature_library.update.LibraryUpdateViewModel_HiltModules$KeyModule;
import games.my.cloud.feature_offerwall.main.OfferwallViewModel_HiltModules$KeyModule;
import games.my.cloud.feature_onboarding.OnboardingViewModel_HiltModules$KeyModule;
import games.my.cloud.feature_onboarding.tv.OnboardingTVViewModel_HiltModules$KeyModule;
import games.my.cloud.feature_plan_cancel.main.PlanCancelViewModel_HiltModules$KeyModule;
import games.my.cloud.feature_plan_cancel.manual.ManualViewModel_HiltModules$KeyModule;
import games.my.cloud.feature_register.RegisterViewModel_HiltModules$KeyModule;
import games.my.cloud.feature_search.FilterViewModel_HiltModules$KeyModule;
import games.my.cloud.feature_settings.help.HelpViewModel_HiltModules$KeyModule;
import games.my.cloud.feature_settings.logout.LogoutViewModel_HiltModules$KeyModule;
import games.my.cloud.feature_settings.main.SettingsMainViewModel_HiltModules$KeyModule;
import games.my.cloud.feature_settings.notifications.NotificationsSettingsViewModel_HiltModules$KeyModule;
import games.my.cloud.feature_settings.payment_picker.PaymentPickerViewModel_HiltModules$KeyModule;
import games.my.cloud.feature_settings.payments.SettingsPaymentsDetailsViewModel_HiltModules$KeyModule;
import games.my.cloud.feature_settings.payments.SettingsPaymentsViewModel_HiltModules$KeyModule;
import games.my.cloud.feature_settings.profile.ProfileViewModel_HiltModules$KeyModule;
import games.my.cloud.feature_settings.promocode.PromocodeViewModel_HiltModules$KeyModule;
import games.my.cloud.feature_settings.promocode.tv.PromocodeTVViewModel_HiltModules$KeyModule;
import games.my.cloud.feature_settings.quit.QuitViewModel_HiltModules$KeyModule;
import games.my.cloud.feature_settings.sessions.SettingsSessionsViewModel_HiltModules$KeyModule;
import games.my.cloud.feature_splash.SplashViewModel_HiltModules$KeyModule;
import games.my.cloud.feature_tariff.back_to_hour.BackViewModel_HiltModules$KeyModule;
import games.my.cloud.feature_tariff.buy.TariffBuyViewModel_HiltModules$KeyModule;
import games.my.cloud.feature_tariff.buy_on_web.BuyOnWebViewModel_HiltModules$KeyModule;
import games.my.cloud.feature_tariff.current.TariffCurrentViewModel_HiltModules$KeyModule;
import games.my.cloud.feature_tariff.picker.TariffPickerViewModel_HiltModules$KeyModule;
import games.my.cloud.feature_tariff.tv.BuyTariffTVViewModel_HiltModules$KeyModule;
import games.my.cloud.feature_tariff.tv.TariffTVViewModel_HiltModules$KeyModule;
import games.my.cloud.feature_tariff.type_picker.TypeViewModel_HiltModules$KeyModule;
import games.my.cloud.featureroot.CancelQueueDialogViewModel_HiltModules$KeyModule;
import games.my.cloud.featureroot.RootActivity;
import games.my.cloud.featureroot.RootActivity_MembersInjector;
import games.my.cloud.featureroot.RootViewModel_HiltModules$KeyModule;
import games.my.cloud.interfaces.BaseNavigation;
import games.my.cloud.interfaces.PlanCancelPreferences;
import games.my.cloud.localdata.prefs.PlanCancelPreferencesImpl;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

import java.util.Map;

final class DaggerThisApp_HiltComponents_SingletonC$ActivityCImpl extends ThisApp_HiltComponents.ActivityC {
    /**
     * Cached provider handed out for PlanCancelPreferences; set once in initialize and read when
     * RootActivity is injected.
     */
    private Provider<PlanCancelPreferences> bindPlanCancelPrefsProvider;
    /**
     * Self-reference passed to child builders so that view and fragment scopes can reach this
     * component's bindings.
     */
    private final DaggerThisApp_HiltComponents_SingletonC$ActivityCImpl activityCImpl = this;
    /**
     * Parent scope that outlives activity recreation; RootActivity's navigation object comes from
     * here, not from this component.
     */
    private final DaggerThisApp_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl;
    /**
     * Uncached provider that builds a fresh PlanCancelPreferencesImpl on every get; the cached
     * wrapper around the same instance is kept in bindPlanCancelPrefsProvider.
     */
    private Provider<PlanCancelPreferencesImpl> planCancelPreferencesImplProvider;
    /**
     * Root scope; most of RootActivity's dependencies and the application context are read through
     * static accessors on it.
     */
    private final DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;

    @IdentifierNameString
    public static final class IdentifierNameKeys {
        public static final int emptyName = 0;
    }

    /**
     * Provider that builds plan-cancel preferences from the application context of the given
     * singleton component; it caches nothing itself, so each get returns a new object unless
     * wrapped.
     */
    public static final class PlanCancelPrefsProvider<T> implements Provider<T> {
        public final DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;

        public PlanCancelPrefsProvider(DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
            this.singletonCImpl = singletonCImpl;
        }

        @Override
        public final T get() {
            // The cast to T is unchecked; it only holds because the provider is stored behind the
            // PlanCancelPreferences and PlanCancelPreferencesImpl types in this class.
            return (T) new PlanCancelPreferencesImpl(ApplicationContextModule_ProvideContextFactory.provideContext(DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl.getApplicationContextModule(this.singletonCImpl)));
        }
    }

    /**
     * Each call returns a new builder carrying the singleton, retained and activity components, so
     * views built from it can use bindings from all three scopes.
     */
    @Override
    public dagger.hilt.android.internal.builders.ViewComponentBuilder viewComponentBuilder() {
        return new ViewCBuilder(this.singletonCImpl, this.activityRetainedCImpl, this.activityCImpl);
    }

    /**
     * Like viewComponentBuilder, each call returns a new builder that carries all three enclosing
     * components.
     */
    @Override
    public dagger.hilt.android.internal.builders.FragmentComponentBuilder fragmentComponentBuilder() {
        return new FragmentCBuilder(this.singletonCImpl, this.activityRetainedCImpl, this.activityCImpl);
    }

    /**
     * Creates the factory Hilt uses to build ViewModels for this activity.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // The key map is rebuilt on each call. The ViewModel builder receives only the singleton
        // and retained components and never this activity component, so ViewModels cannot depend
        // on bindings that die with the activity.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(),
                new ViewModelCBuilder(this.singletonCImpl, this.activityRetainedCImpl));
    }

    // The trailing int only tells this entry point apart from the private constructor.
    public DaggerThisApp_HiltComponents_SingletonC$ActivityCImpl(DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl, DaggerThisApp_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl, Activity activity, int i) {
        this(singletonCImpl, activityRetainedCImpl, activity);
    }

    /**
     * Field assignment must come before initialize. The preferences provider captures
     * singletonCImpl when it is created, and with a null field its get would fail with a
     * NullPointerException. The activity argument is only forwarded to initialize.
     */
    private DaggerThisApp_HiltComponents_SingletonC$ActivityCImpl(DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl, DaggerThisApp_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl, Activity activity) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        initialize(activity);
    }

    /**
     * The activity parameter is not read here. The only binding this scope owns is plan-cancel
     * preferences.
     */
    private void initialize(Activity activity) {
        PlanCancelPrefsProvider planCancelPrefsProvider = new PlanCancelPrefsProvider(this.singletonCImpl);
        this.planCancelPreferencesImplProvider = planCancelPrefsProvider;
        // SingleCheck keeps the first instance it produces and returns it on later gets.
        // RootActivity and anything else injected from this component share one
        // PlanCancelPreferencesImpl, while another activity component gets its own.
        this.bindPlanCancelPrefsProvider = SingleCheck.provider(planCancelPrefsProvider);
    }

    /**
     * Maps fully qualified ViewModel class names to the flag each key module returns.
     * LazyClassKeyMap keys on the name strings, so the classes are not loaded until a lookup. A
     * ViewModel that is missing here, or whose package or name changes without this string
     * changing, is not found by the factory.
     */
    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
        // The expected size matches the fifty entries below. Guava's builder rejects duplicate
        // keys when build() runs with an IllegalArgumentException, so a key added twice fails at
        // runtime rather than overwriting.
        return LazyClassKeyMap.of(ImmutableMap.<String, Boolean>builderWithExpectedSize(50)
                .put("games.my.cloud.feature_auth.tv.AuthTVViewModel",
                Boolean.valueOf(AuthTVViewModel_HiltModules$KeyModule.provide()))
                .put("games.my.cloud.feature_auth.AuthViewModel",
                Boolean.valueOf(AuthViewModel_HiltModules$KeyModule.provide()))
                .put("games.my.cloud.feature_tariff.back_to_hour.BackViewModel",
                Boolean.valueOf(BackViewModel_HiltModules$KeyModule.provide()))
                .put("games.my.cloud.feature_tariff.buy_on_web.BuyOnWebViewModel",
                Boolean.valueOf(BuyOnWebViewModel_HiltModules$KeyModule.provide()))
                .put("games.my.cloud.feature_tariff.tv.BuyTariffTVViewModel",
                Boolean.valueOf(BuyTariffTVViewModel_HiltModules$KeyModule.provide()))
                .put("games.my.cloud.featureroot.CancelQueueDialogViewModel",
                Boolean.valueOf(CancelQueueDialogViewModel_HiltModules$KeyModule.provide()))
                .put("games.my.cloud.base.common_screens.CommonSuccessViewModel",
                Boolean.valueOf(CommonSuccessViewModel_HiltModules$KeyModule.provide()))
                .put("games.my.cloud.feature_library.inapp.DiscountViewModel",
                Boolean.valueOf(DiscountViewModel_HiltModules$KeyModule.provide()))
                .put("games.my.cloud.feature_feedback.eval.EvaluateViewModel",
                Boolean.valueOf(EvaluateViewModel_HiltModules$KeyModule.provide()))
                .put("games.my.cloud.feature_search.FilterViewModel",
                Boolean.valueOf(FilterViewModel_HiltModules$KeyModule.provide()))
                .put("games.my.cloud.feature_game_open.game_card.GameCardViewModel",
                Boolean.valueOf(GameCardViewModel_HiltModules$KeyModule.provide()))
                .put("games.my.cloud.feature_game_open.launchers.GameLaunchersViewModel",
                Boolean.valueOf(GameLaunchersViewModel_HiltModules$KeyModule.provide()))
                .put("games.my.cloud.feature_game_open.queue.GameQueueSaveViewModel",
                Boolean.valueOf(GameQueueSaveViewModel_HiltModules$KeyModule.provide()))
                .put("games.my.cloud.feature_game_open.queue.GameQueueViewModel",
                Boolean.valueOf(GameQueueViewModel_HiltModules$KeyModule.provide()))
                .put("games.my.cloud.feature_settings.help.HelpViewModel",
                Boolean.valueOf(HelpViewModel_HiltModules$KeyModule.provide()))
                .put("games.my.cloud.feature_library.category.LibraryCategoryViewModel",
                Boolean.valueOf(LibraryCategoryViewModel_HiltModules$KeyModule.provide()))
                .put("games.my.cloud.feature_library.quality.LibraryQualityViewModel",
                Boolean.valueOf(LibraryQualityViewModel_HiltModules$KeyModule.provide()))
                .put("games.my.cloud.feature_library.update.LibraryUpdateViewModel",
                Boolean.valueOf(LibraryUpdateViewModel_HiltModules$KeyModule.provide()))
                .put("games.my.cloud.feature_library.LibraryViewModel",
                Boolean.valueOf(LibraryViewModel_HiltModules$KeyModule.provide()))
                .put("games.my.cloud.feature_settings.logout.LogoutViewModel",
                Boolean.valueOf(LogoutViewModel_HiltModules$KeyModule.provide()))
                .put("games.my.cloud.feature_plan_cancel.manual.ManualViewModel",
                Boolean.valueOf(ManualViewModel_HiltModules$KeyModule.provide()))
                .put("games.my.cloud.feature_settings.notifications.NotificationsSettingsViewModel",
                Boolean.valueOf(NotificationsSettingsViewModel_HiltModules$KeyModule.provide()))
                .put("games.my.cloud.feature_offerwall.main.OfferwallViewModel",
                Boolean.valueOf(OfferwallViewModel_HiltModules$KeyModule.provide()))
                .put("games.my.cloud.feature_onboarding.tv.OnboardingTVViewModel",
                Boolean.valueOf(OnboardingTVViewModel_HiltModules$KeyModule.provide()))
                .put("games.my.cloud.feature_onboarding.OnboardingViewModel",
                Boolean.valueOf(OnboardingViewModel_HiltModules$KeyModule.provide()))
                .put("games.my.cloud.feature_game_open.only_mail.OnlyMailViewModel",
                Boolean.valueOf(OnlyMailViewModel_HiltModules$KeyModule.provide()))
                .put("games.my.cloud.feature_feedback.other.OtherViewModel",
                Boolean.valueOf(OtherViewModel_HiltModules$KeyModule.provide()))
                .put("games.my.cloud.feature_game_open.overlimits.OverlimitsTVViewModel",
                Boolean.valueOf(OverlimitsTVViewModel_HiltModules$KeyModule.provide()))
                .put("games.my.cloud.feature_game_open.overlimits.OverlimitsViewModel",
                Boolean.valueOf(OverlimitsViewModel_HiltModules$KeyModule.provide()))
                .put("games.my.cloud.feature_settings.payment_picker.PaymentPickerViewModel",
                Boolean.valueOf(PaymentPickerViewModel_HiltModules$KeyModule.provide()))
                .put("games.my.cloud.feature_plan_cancel.main.PlanCancelViewModel",
                Boolean.valueOf(PlanCancelViewModel_HiltModules$KeyModule.provide()))
                .put("games.my.cloud.feature_settings.profile.ProfileViewModel",
                Boolean.valueOf(ProfileViewModel_HiltModules$KeyModule.provide()))
                .put("games.my.cloud.feature_settings.promocode.tv.PromocodeTVViewModel",
                Boolean.valueOf(PromocodeTVViewModel_HiltModules$KeyModule.provide()))
                .put("games.my.cloud.feature_settings.promocode.PromocodeViewModel",
                Boolean.valueOf(PromocodeViewModel_HiltModules$KeyModule.provide()))
                .put("games.my.cloud.feature_settings.quit.QuitViewModel",
                Boolean.valueOf(QuitViewModel_HiltModules$KeyModule.provide()))
                .put("games.my.cloud.feature_feedback.reason.ReasonViewModel",
                Boolean.valueOf(ReasonViewModel_HiltModules$KeyModule.provide()))
                .put("games.my.cloud.feature_register.RegisterViewModel",
                Boolean.valueOf(RegisterViewModel_HiltModules$KeyModule.provide()))
                .put("games.my.cloud.feature_game_open.reward.RewardSharedViewModel",
                Boolean.valueOf(RewardSharedViewModel_HiltModules$KeyModule.provide()))
                .put("games.my.cloud.featureroot.RootViewModel", Boolean.valueOf(RootViewModel_HiltModules$KeyModule.provide()))
                .put("games.my.cloud.feature_settings.main.SettingsMainViewModel",
                Boolean.valueOf(SettingsMainViewModel_HiltModules$KeyModule.provide()))
                .put("games.my.cloud.feature_settings.payments.SettingsPaymentsDetailsViewModel",
                Boolean.valueOf(SettingsPaymentsDetailsViewModel_HiltModules$KeyModule.provide()))
                .put("games.my.cloud.feature_settings.payments.SettingsPaymentsViewModel",
                Boolean.valueOf(SettingsPaymentsViewModel_HiltModules$KeyModule.provide()))
                .put("games.my.cloud.feature_settings.sessions.SettingsSessionsViewModel",
                Boolean.valueOf(SettingsSessionsViewModel_HiltModules$KeyModule.provide()))
                .put("games.my.cloud.feature_splash.SplashViewModel",
                Boolean.valueOf(SplashViewModel_HiltModules$KeyModule.provide()))
                .put("games.my.cloud.feature_feedback.success.SuccessViewModel",
                Boolean.valueOf(SuccessViewModel_HiltModules$KeyModule.provide()))
                .put("games.my.cloud.feature_tariff.buy.TariffBuyViewModel",
                Boolean.valueOf(TariffBuyViewModel_HiltModules$KeyModule.provide()))
                .put("games.my.cloud.feature_tariff.current.TariffCurrentViewModel",
                Boolean.valueOf(TariffCurrentViewModel_HiltModules$KeyModule.provide()))
                .put("games.my.cloud.feature_tariff.picker.TariffPickerViewModel",
                Boolean.valueOf(TariffPickerViewModel_HiltModules$KeyModule.provide()))
                .put("games.my.cloud.feature_tariff.tv.TariffTVViewModel",
                Boolean.valueOf(TariffTVViewModel_HiltModules$KeyModule.provide()))
                .put("games.my.cloud.feature_tariff.type_picker.TypeViewModel",
                Boolean.valueOf(TypeViewModel_HiltModules$KeyModule.provide())).build());
    }

    /**
     * Returns a new builder on each call, with the same two parents as the one inside
     * getHiltInternalFactoryFactory.
     */
    @Override
    public dagger.hilt.android.internal.builders.ViewModelComponentBuilder getViewModelComponentBuilder() {
        return new ViewModelCBuilder(this.singletonCImpl, this.activityRetainedCImpl);
    }

    /**
     * Entry point for RootActivity member injection; the injected activity returned by the helper
     * is ignored.
     */
    @Override
    public void injectRootActivity(RootActivity rootActivity) {
        injectRootActivity2(rootActivity);
    }

    /**
     * Fills RootActivity's members one setter at a time and returns the same instance. Most values
     * are resolved with an immediate get, so any failure in building a dependency surfaces here,
     * during injection. The two Lazy members are the exception: they defer construction until the
     * activity first reads them.
     */
    private RootActivity injectRootActivity2(RootActivity rootActivity) {
        // Navigation comes from the retained component, whose provider is double-checked. An
        // activity recreated under the same retained scope therefore gets the same navigation
        // instance.
        RootActivity_MembersInjector.injectNavigation(rootActivity, DaggerThisApp_HiltComponents_SingletonC$ActivityRetainedCImpl.getBaseNavigationProvider(this.activityRetainedCImpl).get());
        RootActivity_MembersInjector.injectAuthRepository(rootActivity, DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl.getBindAuthRepoProvider(this.singletonCImpl).get());
        RootActivity_MembersInjector.injectAnalytics(rootActivity, DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl.getProvideAnalyticsProvider(this.singletonCImpl).get());
        RootActivity_MembersInjector.injectUserRepository(rootActivity, DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl.getBindUserRepoProvider(this.singletonCImpl).get());
        RootActivity_MembersInjector.injectIntentRepository(rootActivity, DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl.getBindIntentRepoProvider(this.singletonCImpl).get());
        // Feedback and games repositories are obtained by calling accessors on the singleton
        // component directly rather than through a provider.
        RootActivity_MembersInjector.injectFeedbackRepository(rootActivity, DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl.getFeedbackRepositoryImpl(this.singletonCImpl));
        RootActivity_MembersInjector.injectGamesRepository(rootActivity, DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl.getGamesRepositoryImpl(this.singletonCImpl));
        RootActivity_MembersInjector.injectTracker(rootActivity, DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl.getProvideTrackerMyTrackerProvider(this.singletonCImpl).get());
        // DoubleCheck.lazy wraps the device-id provider in a Lazy. The provider is not called
        // until RootActivity first calls get, and that Lazy then keeps the value.
        RootActivity_MembersInjector.injectDeviceId(rootActivity, DoubleCheck.lazy(DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl.getProvideDeviceIdProvider(this.singletonCImpl)));
        // The cast narrows the provider's value to AuthWorkflow, the type the injector expects; a
        // value of any other type would throw ClassCastException here.
        RootActivity_MembersInjector.injectAuthWorkflow(rootActivity, (AuthWorkflow) DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl.getAuthWorkflowImplProvider(this.singletonCImpl).get());
        // The Lazy is layered over the SingleCheck provider from initialize. Even if RootActivity
        // never reads it, nothing is built; once it is read, the value matches what other
        // injections in this component receive.
        RootActivity_MembersInjector.injectPlanCancelPreferences(rootActivity, DoubleCheck.lazy(this.bindPlanCancelPrefsProvider));
        return rootActivity;
    }
}
