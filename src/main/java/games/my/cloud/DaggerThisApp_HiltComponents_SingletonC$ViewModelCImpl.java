/*
 * Builds each view model of the app inside one view-model component and wires it to dependencies
 * from the singleton component and from a few bindings kept at this level. The constructor fills
 * one IndexedProvider field per binding over three initialize passes. getHiltViewModelMap then
 * exposes the fifty view-model providers keyed by class name, and each lookup ends in
 * IndexedProvider.get, whose switch builds the object for its index. Most view models then pass
 * through an inject method that sets their navigation from the activity-retained component.
 * Settings, notification, offerwall, onboarding and payments bindings are wrapped in DoubleCheck,
 * so each component instance holds one object of each, while the three repository helpers at the
 * end make a new object on every call.
 */
package games.my.cloud;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.google.common.collect.ImmutableMap;

import dagger.internal.DoubleCheck;
import dagger.internal.IdentifierNameString;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.Provider;

import games.my.cloud.base.BaseViewModel_MembersInjector;
import games.my.cloud.base.common_screens.CommonSuccessViewModel;
import games.my.cloud.base.common_screens.CommonSuccessViewModel_Factory;
import games.my.cloud.feature_auth.AuthViewModel;
import games.my.cloud.feature_auth.AuthViewModel_Factory;
import games.my.cloud.feature_auth.tv.AuthTVViewModel;
import games.my.cloud.feature_auth.tv.AuthTVViewModel_Factory;
import games.my.cloud.feature_feedback.eval.EvaluateViewModel;
import games.my.cloud.feature_feedback.eval.EvaluateViewModel_Factory;
import games.my.cloud.feature_feedback.other.OtherViewModel;
import games.my.cloud.feature_feedback.other.OtherViewModel_Factory;
import games.my.cloud.feature_feedback.reason.ReasonViewModel;
import games.my.cloud.feature_feedback.reason.ReasonViewModel_Factory;
import games.my.cloud.feature_feedback.success.SuccessViewModel;
import games.my.cloud.feature_feedback.success.SuccessViewModel_Factory;
import games.my.cloud.feature_game_open.game_card.GameCardViewModel;
import games.my.cloud.feature_game_open.game_card.GameCardViewModel_Factory;
import games.my.cloud.feature_game_open.launchers.GameLaunchersViewModel;
import games.my.cloud.feature_game_open.launchers.GameLaunchersViewModel_Factory;
import games.my.cloud.feature_game_open.only_mail.OnlyMailViewModel;
import games.my.cloud.feature_game_open.only_mail.OnlyMailViewModel_Factory;
import games.my.cloud.feature_game_open.overlimits.OverlimitsTVViewModel;
import games.my.cloud.feature_game_open.overlimits.OverlimitsTVViewModel_Factory;
import games.my.cloud.feature_game_open.overlimits.OverlimitsViewModel;
import games.my.cloud.feature_game_open.overlimits.OverlimitsViewModel_Factory;
import games.my.cloud.feature_game_open.queue.GameQueueSaveViewModel;
import games.my.cloud.feature_game_open.queue.GameQueueSaveViewModel_Factory;
import games.my.cloud.feature_game_open.queue.GameQueueViewModel;
import games.my.cloud.feature_game_open.queue.GameQueueViewModel_Factory;
import games.my.cloud.feature_game_open.reward.RewardSharedViewModel;
import games.my.cloud.feature_game_open.reward.RewardSharedViewModel_Factory;
import games.my.cloud.feature_library.LibraryViewModel;
import games.my.cloud.feature_library.LibraryViewModel_Factory;
import games.my.cloud.feature_library.category.LibraryCategoryViewModel;
import games.my.cloud.feature_library.category.LibraryCategoryViewModel_Factory;
import games.my.cloud.feature_library.inapp.DiscountViewModel;
import games.my.cloud.feature_library.inapp.DiscountViewModel_Factory;
import games.my.cloud.feature_library.quality.LibraryQualityViewModel;
import games.my.cloud.feature_library.quality.LibraryQualityViewModel_Factory;
import games.my.cloud.feature_library.update.LibraryUpdateViewModel;
import games.my.cloud.feature_library.update.LibraryUpdateViewModel_Factory;
import games.my.cloud.feature_offerwall.main.OfferwallViewModel;
import games.my.cloud.feature_offerwall.main.OfferwallViewModel_Factory;
import games.my.cloud.feature_onboarding.OnboardingViewModel;
import games.my.cloud.feature_onboarding.OnboardingViewModel_Factory;
import games.my.cloud.feature_onboarding.tv.OnboardingTVViewModel;
import games.my.cloud.feature_onboarding.tv.OnboardingTVViewModel_Factory;
import games.my.cloud.feature_plan_cancel.main.PlanCancelViewModel;
import games.my.cloud.feature_plan_cancel.main.PlanCancelViewModel_Factory;
import games.my.cloud.feature_plan_cancel.manual.ManualViewModel;
import games.my.cloud.feature_plan_cancel.manual.ManualViewModel_Factory;
import games.my.cloud.feature_register.RegisterViewModel;
import games.my.cloud.feature_register.RegisterViewModel_Factory;
import games.my.cloud.feature_search.FilterViewModel;
import games.my.cloud.feature_search.FilterViewModel_Factory;
import games.my.cloud.feature_settings.help.HelpViewModel;
import games.my.cloud.feature_settings.help.HelpViewModel_Factory;
import games.my.cloud.feature_settings.logout.LogoutViewModel;
import games.my.cloud.feature_settings.logout.LogoutViewModel_Factory;
import games.my.cloud.feature_settings.main.SettingsMainViewModel;
import games.my.cloud.feature_settings.main.SettingsMainViewModel_Factory;
import games.my.cloud.feature_settings.notifications.NotificationsSettingsViewModel;
import games.my.cloud.feature_settings.notifications.NotificationsSettingsViewModel_Factory;
import games.my.cloud.feature_settings.payment_picker.PaymentPickerViewModel;
import games.my.cloud.feature_settings.payment_picker.PaymentPickerViewModel_Factory;
import games.my.cloud.feature_settings.payments.SettingsPaymentsDetailsViewModel;
import games.my.cloud.feature_settings.payments.SettingsPaymentsDetailsViewModel_Factory;
import games.my.cloud.feature_settings.payments.SettingsPaymentsViewModel;
import games.my.cloud.feature_settings.payments.SettingsPaymentsViewModel_Factory;
import games.my.cloud.feature_settings.profile.ProfileViewModel;
import games.my.cloud.feature_settings.profile.ProfileViewModel_Factory;
import games.my.cloud.feature_settings.promocode.PromocodeViewModel;
import games.my.cloud.feature_settings.promocode.PromocodeViewModel_Factory;
import games.my.cloud.feature_settings.promocode.tv.PromocodeTVViewModel;
import games.my.cloud.feature_settings.promocode.tv.PromocodeTVViewModel_Factory;
import games.my.cloud.feature_settings.quit.QuitViewModel;
import games.my.cloud.feature_settings.quit.QuitViewModel_Factory;
import games.my.cloud.feature_settings.sessions.SettingsSessionsViewModel;
import games.my.cloud.feature_settings.sessions.SettingsSessionsViewModel_Factory;
import games.my.cloud.feature_splash.SplashViewModel;
import games.my.cloud.feature_splash.SplashViewModel_Factory;
import games.my.cloud.feature_tariff.back_to_hour.BackViewModel;
import games.my.cloud.feature_tariff.back_to_hour.BackViewModel_Factory;
import games.my.cloud.feature_tariff.buy.TariffBuyViewModel;
import games.my.cloud.feature_tariff.buy.TariffBuyViewModel_Factory;
import games.my.cloud.feature_tariff.buy_on_web.BuyOnWebViewModel;
import games.my.cloud.feature_tariff.buy_on_web.BuyOnWebViewModel_Factory;
import games.my.cloud.feature_tariff.current.TariffCurrentViewModel;
import games.my.cloud.feature_tariff.current.TariffCurrentViewModel_Factory;
import games.my.cloud.feature_tariff.picker.TariffPickerViewModel;
import games.my.cloud.feature_tariff.picker.TariffPickerViewModel_Factory;
import games.my.cloud.feature_tariff.tv.BuyTariffTVViewModel;
import games.my.cloud.feature_tariff.tv.BuyTariffTVViewModel_Factory;
import games.my.cloud.feature_tariff.tv.TariffTVViewModel;
import games.my.cloud.feature_tariff.tv.TariffTVViewModel_Factory;
import games.my.cloud.feature_tariff.type_picker.TypeViewModel;
import games.my.cloud.feature_tariff.type_picker.TypeViewModel_Factory;
import games.my.cloud.featureroot.CancelQueueDialogViewModel;
import games.my.cloud.featureroot.CancelQueueDialogViewModel_Factory;
import games.my.cloud.featureroot.RootViewModel;
import games.my.cloud.localdata.prefs.NotificationsSettingsPreferences;
import games.my.cloud.localdata.prefs.NotificationsSettingsPreferencesImpl;
import games.my.cloud.localdata.prefs.OfferwallPreferences;
import games.my.cloud.localdata.prefs.OfferwallPreferencesImpl;
import games.my.cloud.localdata.prefs.OnboardingPreferences;
import games.my.cloud.localdata.prefs.OnboardingPreferencesImpl;
import games.my.cloud.repositories.game_sessions.GameSessionsRepositoryImpl;
import games.my.cloud.repositories.payments.PaymentsRepository;
import games.my.cloud.repositories.payments.PaymentsRepositoryImpl;
import games.my.cloud.repositories.tariff.TariffCancelRepositoryImpl;

import onboarding.OnboardingRepository;
import onboarding.OnboardingRepositoryImpl;
import app.promocode.PromocodeRepositoryImpl;
import app.settings.AppSettingsStore;
import app.settings.SharedPrefsSettingsStore;

import java.util.Map;

/**
 * Holds the two parent components and one provider field per binding. Nothing is constructed when
 * the component is created: each field stores only an IndexedProvider or a DoubleCheck wrapper
 * around one, and objects appear only when get is called. Adding a view model means keeping
 * several places in step: the field, its index in an initialize method, the case for that index in
 * IndexedProvider.get, an inject method if it needs navigation, and its entry in
 * getHiltViewModelMap.
 */
final class DaggerThisApp_HiltComponents_SingletonC$ViewModelCImpl extends ThisApp_HiltComponents.ViewModelC {
    /**
     * Self-reference handed to every IndexedProvider, so the static nested class can reach this
     * instance's private inject methods, wrapped bindings and repository helpers. Field
     * initializers run before the rest of the constructor body, so this is already set when the
     * initialize methods pass it on.
     */
    private final DaggerThisApp_HiltComponents_SingletonC$ViewModelCImpl viewModelCImpl = this;
    /**
     * Parent component that supplies the application-wide dependencies, always read through static
     * getters of its class that take this reference. It must be assigned before initialize runs,
     * because each IndexedProvider copies the value at creation and would otherwise hold null.
     */
    private final DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;
    /**
     * Parent component whose base navigation provider every inject method reads. It is read
     * lazily, only while a view model is being built, not during construction of this component.
     */
    private final DaggerThisApp_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl;
    /**
     * One provider per view model from here to typeViewModelProvider, fifty in all. Each is the
     * same object later placed into getHiltViewModelMap. None is wrapped in DoubleCheck, so every
     * get builds a new view model.
     */
    private Provider<AuthTVViewModel> authTVViewModelProvider;
    private Provider<AuthViewModel> authViewModelProvider;
    private Provider<BackViewModel> backViewModelProvider;
    private Provider<BuyOnWebViewModel> buyOnWebViewModelProvider;
    private Provider<BuyTariffTVViewModel> buyTariffTVViewModelProvider;
    private Provider<CancelQueueDialogViewModel> cancelQueueDialogViewModelProvider;
    private Provider<CommonSuccessViewModel> commonSuccessViewModelProvider;
    private Provider<DiscountViewModel> discountViewModelProvider;
    private Provider<EvaluateViewModel> evaluateViewModelProvider;
    private Provider<FilterViewModel> filterViewModelProvider;
    private Provider<GameCardViewModel> gameCardViewModelProvider;
    private Provider<GameLaunchersViewModel> gameLaunchersViewModelProvider;
    private Provider<GameQueueSaveViewModel> gameQueueSaveViewModelProvider;
    private Provider<GameQueueViewModel> gameQueueViewModelProvider;
    private Provider<HelpViewModel> helpViewModelProvider;
    private Provider<LibraryCategoryViewModel> libraryCategoryViewModelProvider;
    private Provider<LibraryQualityViewModel> libraryQualityViewModelProvider;
    private Provider<LibraryUpdateViewModel> libraryUpdateViewModelProvider;
    private Provider<LibraryViewModel> libraryViewModelProvider;
    private Provider<LogoutViewModel> logoutViewModelProvider;
    private Provider<ManualViewModel> manualViewModelProvider;
    private Provider<NotificationsSettingsViewModel> notificationsSettingsViewModelProvider;
    private Provider<OfferwallViewModel> offerwallViewModelProvider;
    private Provider<OnboardingTVViewModel> onboardingTVViewModelProvider;
    private Provider<OnboardingViewModel> onboardingViewModelProvider;
    private Provider<OnlyMailViewModel> onlyMailViewModelProvider;
    private Provider<OtherViewModel> otherViewModelProvider;
    private Provider<OverlimitsTVViewModel> overlimitsTVViewModelProvider;
    private Provider<OverlimitsViewModel> overlimitsViewModelProvider;
    private Provider<PaymentPickerViewModel> paymentPickerViewModelProvider;
    private Provider<PlanCancelViewModel> planCancelViewModelProvider;
    private Provider<ProfileViewModel> profileViewModelProvider;
    private Provider<PromocodeTVViewModel> promocodeTVViewModelProvider;
    private Provider<PromocodeViewModel> promocodeViewModelProvider;
    private Provider<QuitViewModel> quitViewModelProvider;
    private Provider<ReasonViewModel> reasonViewModelProvider;
    private Provider<RegisterViewModel> registerViewModelProvider;
    private Provider<RewardSharedViewModel> rewardSharedViewModelProvider;
    private Provider<RootViewModel> rootViewModelProvider;
    private Provider<SettingsMainViewModel> settingsMainViewModelProvider;
    private Provider<SettingsPaymentsDetailsViewModel> settingsPaymentsDetailsViewModelProvider;
    private Provider<SettingsPaymentsViewModel> settingsPaymentsViewModelProvider;
    private Provider<SettingsSessionsViewModel> settingsSessionsViewModelProvider;
    private Provider<SplashViewModel> splashViewModelProvider;
    private Provider<SuccessViewModel> successViewModelProvider;
    private Provider<TariffBuyViewModel> tariffBuyViewModelProvider;
    private Provider<TariffCurrentViewModel> tariffCurrentViewModelProvider;
    private Provider<TariffPickerViewModel> tariffPickerViewModelProvider;
    private Provider<TariffTVViewModel> tariffTVViewModelProvider;
    private Provider<TypeViewModel> typeViewModelProvider;
    /**
     * Interface-typed bindings and their implementation-typed delegates come in pairs from here
     * on. The interface field holds a DoubleCheck wrapper around the IndexedProvider stored in the
     * implementation field. The cases in IndexedProvider.get always read the interface field, so
     * the object is built once per component and then reused; calling the implementation field
     * directly would build a fresh object each time.
     */
    private Provider<NotificationsSettingsPreferences> bindNotificationsSettingsPrefsProvider;
    /**
     * Implementation-typed delegate for the wrapper above. DoubleCheck calls it at most once, on
     * the first get of bindNotificationsSettingsPrefsProvider.
     */
    private Provider<NotificationsSettingsPreferencesImpl> notificationsSettingsPreferencesImplProvider;
    private Provider<OfferwallPreferences> provideOfferwallPrefsProvider;
    private Provider<OfferwallPreferencesImpl> offerwallPreferencesImplProvider;
    /**
     * Settings store shared by LibraryViewModel, NotificationsSettingsViewModel,
     * OfferwallViewModel and SettingsMainViewModel (cases 18, 25, 26 and 45). Building it pulls in
     * the notification and offerwall preference instances of this same component.
     */
    private Provider<AppSettingsStore> bindSettingsRepoProvider;
    private Provider<SharedPrefsSettingsStore> settingsRepoImplProvider;
    private Provider<OnboardingPreferences> bindOnboardingPrefsProvider;
    private Provider<OnboardingPreferencesImpl> onboardingPreferencesImplProvider;
    /**
     * Onboarding repository shared by OnboardingTVViewModel, OnboardingViewModel and
     * SplashViewModel (cases 27, 30 and 49). Its implementation in turn reads the cached
     * onboarding preferences.
     */
    private Provider<OnboardingRepository> bindOnboardingRepoProvider;
    private Provider<OnboardingRepositoryImpl> onboardingRepositoryImplProvider;

    /**
     * Payments repository shared by LibraryViewModel, PaymentPickerViewModel,
     * SettingsPaymentsDetailsViewModel, SettingsPaymentsViewModel and TariffPickerViewModel (cases
     * 18, 35, 46, 47 and 53). The first of these to be built triggers creation of the single
     * instance.
     */
    private Provider<PaymentsRepository> bindPaymentsRepoProvider;
    private Provider<PaymentsRepositoryImpl> paymentsRepositoryImplProvider;

    // Entry point for the component builders, which live outside this class.
    public DaggerThisApp_HiltComponents_SingletonC$ViewModelCImpl(DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl, DaggerThisApp_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleHolder, dagger.hilt.android.ViewModelLifecycle viewModelContextImpl, int ignored) {
        // The int argument is dropped, and all setup happens in the private constructor, so an
        // instance built this way is identical to one built through it.
        this(singletonCImpl, activityRetainedCImpl, savedStateHandleHolder, viewModelContextImpl);
    }

    /**
     * Order matters here. The parent references are stored first because the initialize methods
     * pass singletonCImpl into each IndexedProvider. The three passes must run in sequence because
     * initialize2 wraps paymentsRepositoryImplProvider, which the first pass assigns. When the
     * constructor returns, every provider field is non-null and no dependency has been built yet.
     */
    private DaggerThisApp_HiltComponents_SingletonC$ViewModelCImpl(DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl, DaggerThisApp_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleHolder, dagger.hilt.android.ViewModelLifecycle viewModelContextImpl) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        initialize(savedStateHandleHolder, viewModelContextImpl);
        initialize2(savedStateHandleHolder, viewModelContextImpl);
        initialize3(savedStateHandleHolder, viewModelContextImpl);
    }

    /**
     * Creates providers for indexes 0 through 17 and for the preference, settings and payments
     * implementations at 19 to 22; index 18 is left to initialize2. Only providers are created
     * here, so no getter of the singleton component is called yet. The raw types warning is
     * suppressed because of the Provider casts needed for the DoubleCheck pairs.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private void initialize(final SavedStateHandle savedStateHandleHolder,
            final dagger.hilt.android.ViewModelLifecycle viewModelContextImpl) {
        // Each index chosen here must match the case in IndexedProvider.get that builds this
        // field's type, because the cast in get is unchecked. Giving this field index 1 would hand
        // out an AuthViewModel for the AuthTVViewModel key, and the error would appear only later,
        // where a caller treats the result as AuthTVViewModel.
        this.authTVViewModelProvider = new DaggerThisApp_HiltComponents_SingletonC$ViewModelCImpl.IndexedProvider<>(singletonCImpl, viewModelCImpl, 0);
        this.authViewModelProvider = new DaggerThisApp_HiltComponents_SingletonC$ViewModelCImpl.IndexedProvider<>(singletonCImpl, viewModelCImpl, 1);
        this.backViewModelProvider = new DaggerThisApp_HiltComponents_SingletonC$ViewModelCImpl.IndexedProvider<>(singletonCImpl, viewModelCImpl, 2);
        this.buyOnWebViewModelProvider = new DaggerThisApp_HiltComponents_SingletonC$ViewModelCImpl.IndexedProvider<>(singletonCImpl, viewModelCImpl, 3);
        this.buyTariffTVViewModelProvider = new DaggerThisApp_HiltComponents_SingletonC$ViewModelCImpl.IndexedProvider<>(singletonCImpl, viewModelCImpl, 4);
        this.cancelQueueDialogViewModelProvider = new DaggerThisApp_HiltComponents_SingletonC$ViewModelCImpl.IndexedProvider<>(singletonCImpl, viewModelCImpl, 5);
        this.commonSuccessViewModelProvider = new DaggerThisApp_HiltComponents_SingletonC$ViewModelCImpl.IndexedProvider<>(singletonCImpl, viewModelCImpl, 6);
        this.discountViewModelProvider = new DaggerThisApp_HiltComponents_SingletonC$ViewModelCImpl.IndexedProvider<>(singletonCImpl, viewModelCImpl, 7);
        this.evaluateViewModelProvider = new DaggerThisApp_HiltComponents_SingletonC$ViewModelCImpl.IndexedProvider<>(singletonCImpl, viewModelCImpl, 8);
        this.filterViewModelProvider = new DaggerThisApp_HiltComponents_SingletonC$ViewModelCImpl.IndexedProvider<>(singletonCImpl, viewModelCImpl, 9);
        this.gameCardViewModelProvider = new DaggerThisApp_HiltComponents_SingletonC$ViewModelCImpl.IndexedProvider<>(singletonCImpl, viewModelCImpl, 10);
        this.gameLaunchersViewModelProvider = new DaggerThisApp_HiltComponents_SingletonC$ViewModelCImpl.IndexedProvider<>(singletonCImpl, viewModelCImpl, 11);
        this.gameQueueSaveViewModelProvider = new DaggerThisApp_HiltComponents_SingletonC$ViewModelCImpl.IndexedProvider<>(singletonCImpl, viewModelCImpl, 12);
        this.gameQueueViewModelProvider = new DaggerThisApp_HiltComponents_SingletonC$ViewModelCImpl.IndexedProvider<>(singletonCImpl, viewModelCImpl, 13);
        this.helpViewModelProvider = new DaggerThisApp_HiltComponents_SingletonC$ViewModelCImpl.IndexedProvider<>(singletonCImpl, viewModelCImpl, 14);
        this.libraryCategoryViewModelProvider = new DaggerThisApp_HiltComponents_SingletonC$ViewModelCImpl.IndexedProvider<>(singletonCImpl, viewModelCImpl, 15);
        this.libraryQualityViewModelProvider = new DaggerThisApp_HiltComponents_SingletonC$ViewModelCImpl.IndexedProvider<>(singletonCImpl, viewModelCImpl, 16);
        this.libraryUpdateViewModelProvider = new DaggerThisApp_HiltComponents_SingletonC$ViewModelCImpl.IndexedProvider<>(singletonCImpl, viewModelCImpl, 17);
        // The assignment inside the parentheses stores the raw IndexedProvider for index 20 in
        // notificationsSettingsPreferencesImplProvider, and the same object becomes the delegate
        // of the DoubleCheck wrapper. The raw cast lets a provider of the implementation type
        // stand in for the interface type. The wrapper calls its delegate at most once and then
        // returns the cached preferences.
        this.bindNotificationsSettingsPrefsProvider = DoubleCheck.provider((Provider) (notificationsSettingsPreferencesImplProvider = new DaggerThisApp_HiltComponents_SingletonC$ViewModelCImpl.IndexedProvider<>(singletonCImpl, viewModelCImpl, 20)));
        // Same pairing for the offerwall preferences at index 21. Case 19 reads this wrapper
        // together with the one above, which is how the settings store shares these cached
        // instances.
        this.provideOfferwallPrefsProvider = DoubleCheck.provider((Provider) (offerwallPreferencesImplProvider = new IndexedProvider<>(singletonCImpl, viewModelCImpl, 21)));
        // Index 19 builds SharedPrefsSettingsStore, which reads the two wrappers just above on
        // first use. Those reads happen inside get, after construction, so what matters is that
        // all three fields exist before the first lookup, not the order in which they are
        // assigned.
        this.bindSettingsRepoProvider = DoubleCheck.provider((Provider) (settingsRepoImplProvider = new IndexedProvider<>(singletonCImpl, viewModelCImpl, 19)));

        // Only the raw provider for index 22 is made here. Its DoubleCheck wrapper is created at
        // the start of initialize2, which is why that method must run after this one.
        this.paymentsRepositoryImplProvider = new IndexedProvider<>(singletonCImpl, viewModelCImpl, 22);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void initialize2(final SavedStateHandle savedStateHandleHolder,
            final dagger.hilt.android.ViewModelLifecycle viewModelContextImpl) {
        // Wraps the provider assigned at the end of initialize. If this line ran before that pass,
        // the field it reads would still be null.
        this.bindPaymentsRepoProvider = DoubleCheck.provider((Provider) paymentsRepositoryImplProvider);
        // LibraryViewModel takes index 18, between the first pass's view models and the bindings
        // at 19 to 22. Indexes therefore do not follow field order across the passes; only the
        // match between a field's index and its case counts.
        this.libraryViewModelProvider = new DaggerThisApp_HiltComponents_SingletonC$ViewModelCImpl.IndexedProvider<>(singletonCImpl, viewModelCImpl, 18);
        this.logoutViewModelProvider = new DaggerThisApp_HiltComponents_SingletonC$ViewModelCImpl.IndexedProvider<>(singletonCImpl, viewModelCImpl, 23);
        this.manualViewModelProvider = new IndexedProvider<>(singletonCImpl, viewModelCImpl, 24);
        this.notificationsSettingsViewModelProvider = new IndexedProvider<>(singletonCImpl, viewModelCImpl, 25);
        this.offerwallViewModelProvider = new IndexedProvider<>(singletonCImpl, viewModelCImpl, 26);
        // Onboarding preferences (index 29) and the onboarding repository (index 28) are paired
        // the same way as the bindings in initialize. The repository at 28 reads
        // bindOnboardingPrefsProvider when built, so it receives the component's single
        // preferences instance.
        this.bindOnboardingPrefsProvider = DoubleCheck.provider((Provider) (onboardingPreferencesImplProvider = new IndexedProvider<>(singletonCImpl, viewModelCImpl, 29)));
        this.bindOnboardingRepoProvider = DoubleCheck.provider((Provider) (onboardingRepositoryImplProvider = new IndexedProvider<>(singletonCImpl, viewModelCImpl, 28)));
        // Index 27 comes before 28 and 29 numerically but is assigned after them here. Assignment
        // only stores providers, so numeric order and assignment order are independent of each
        // other.
        this.onboardingTVViewModelProvider = new IndexedProvider<>(singletonCImpl, viewModelCImpl, 27);
        this.onboardingViewModelProvider = new IndexedProvider<>(singletonCImpl, viewModelCImpl, 30);
        this.onlyMailViewModelProvider = new IndexedProvider<>(singletonCImpl, viewModelCImpl, 31);
        this.otherViewModelProvider = new IndexedProvider<>(singletonCImpl, viewModelCImpl, 32);
        this.overlimitsTVViewModelProvider = new IndexedProvider<>(singletonCImpl, viewModelCImpl, 33);
        this.overlimitsViewModelProvider = new IndexedProvider<>(singletonCImpl, viewModelCImpl, 34);
        this.paymentPickerViewModelProvider = new IndexedProvider<>(singletonCImpl, viewModelCImpl, 35);
        this.planCancelViewModelProvider = new IndexedProvider<>(singletonCImpl, viewModelCImpl, 36);
        this.profileViewModelProvider = new IndexedProvider<>(singletonCImpl, viewModelCImpl, 37);
        this.promocodeTVViewModelProvider = new IndexedProvider<>(singletonCImpl, viewModelCImpl, 38);
        this.promocodeViewModelProvider = new IndexedProvider<>(singletonCImpl, viewModelCImpl, 39);
        this.quitViewModelProvider = new IndexedProvider<>(singletonCImpl, viewModelCImpl, 40);
        this.reasonViewModelProvider = new IndexedProvider<>(singletonCImpl, viewModelCImpl, 41);
        this.registerViewModelProvider = new IndexedProvider<>(singletonCImpl, viewModelCImpl, 42);
        this.rewardSharedViewModelProvider = new IndexedProvider<>(singletonCImpl, viewModelCImpl, 43);
    }

    /**
     * Last pass, covering indexes 44 to 55. It wraps nothing in DoubleCheck, so it depends only on
     * the parent references being set. Only unchecked warnings are suppressed because no raw
     * Provider cast occurs in it.
     */
    @SuppressWarnings("unchecked")
    private void initialize3(final SavedStateHandle savedStateHandleHolder,
            final dagger.hilt.android.ViewModelLifecycle viewModelContextImpl) {
        // This provider builds RootViewModel through case 44. That case uses a plain constructor and skips
        // the member injection every other ViewModel case performs.
        this.rootViewModelProvider = new DaggerThisApp_HiltComponents_SingletonC$ViewModelCImpl.IndexedProvider<>(singletonCImpl, viewModelCImpl, 44);
        // From here on each field gets the next index in turn, 45 through 55, matching the cases
        // at the end of the switch in IndexedProvider.get.
        this.settingsMainViewModelProvider = new DaggerThisApp_HiltComponents_SingletonC$ViewModelCImpl.IndexedProvider<>(singletonCImpl, viewModelCImpl, 45);
        this.settingsPaymentsDetailsViewModelProvider = new IndexedProvider<>(singletonCImpl, viewModelCImpl, 46);
        this.settingsPaymentsViewModelProvider = new IndexedProvider<>(singletonCImpl, viewModelCImpl, 47);
        this.settingsSessionsViewModelProvider = new DaggerThisApp_HiltComponents_SingletonC$ViewModelCImpl.IndexedProvider<>(singletonCImpl, viewModelCImpl, 48);
        this.splashViewModelProvider = new DaggerThisApp_HiltComponents_SingletonC$ViewModelCImpl.IndexedProvider<>(singletonCImpl, viewModelCImpl, 49);
        this.successViewModelProvider = new DaggerThisApp_HiltComponents_SingletonC$ViewModelCImpl.IndexedProvider<>(singletonCImpl, viewModelCImpl, 50);
        this.tariffBuyViewModelProvider = new DaggerThisApp_HiltComponents_SingletonC$ViewModelCImpl.IndexedProvider<>(singletonCImpl, viewModelCImpl, 51);
        this.tariffCurrentViewModelProvider = new DaggerThisApp_HiltComponents_SingletonC$ViewModelCImpl.IndexedProvider<>(singletonCImpl, viewModelCImpl, 52);
        this.tariffPickerViewModelProvider = new DaggerThisApp_HiltComponents_SingletonC$ViewModelCImpl.IndexedProvider<>(singletonCImpl, viewModelCImpl, 53);
        this.tariffTVViewModelProvider = new DaggerThisApp_HiltComponents_SingletonC$ViewModelCImpl.IndexedProvider<>(singletonCImpl, viewModelCImpl, 54);
        this.typeViewModelProvider = new DaggerThisApp_HiltComponents_SingletonC$ViewModelCImpl.IndexedProvider<>(singletonCImpl, viewModelCImpl, 55);
    }

    /**
     * Finishes an AuthTVViewModel after its constructor has run by setting its navigation field.
     * The navigation object is requested from the activity-retained component's provider on each
     * call, so whether view models share one navigation object depends on how that provider is
     * scoped there.
     */
    private AuthTVViewModel injectAuthTVViewModel(AuthTVViewModel instance) {
        // The navigation provider is reached through a static getter that takes the component as
        // argument, and get is called at injection time. A failure while building navigation
        // therefore surfaces while the view model is being created, after its constructor has
        // already run.
        BaseViewModel_MembersInjector.injectVmNavigation(instance, DaggerThisApp_HiltComponents_SingletonC$ActivityRetainedCImpl.getBaseNavigationProvider(activityRetainedCImpl).get());
        return instance;
    }

    private AuthViewModel injectAuthViewModel(AuthViewModel instance) {
        BaseViewModel_MembersInjector.injectVmNavigation(instance, DaggerThisApp_HiltComponents_SingletonC$ActivityRetainedCImpl.getBaseNavigationProvider(activityRetainedCImpl).get());
        return instance;
    }

    /**
     * BackViewModel has no constructor dependencies, yet it still goes through injection so that
     * its navigation is set like that of the other view models with an inject method.
     */
    private BackViewModel injectBackViewModel(BackViewModel instance) {
        BaseViewModel_MembersInjector.injectVmNavigation(instance, DaggerThisApp_HiltComponents_SingletonC$ActivityRetainedCImpl.getBaseNavigationProvider(activityRetainedCImpl).get());
        return instance;
    }

    private BuyOnWebViewModel injectBuyOnWebViewModel(BuyOnWebViewModel instance) {
        BaseViewModel_MembersInjector.injectVmNavigation(instance, DaggerThisApp_HiltComponents_SingletonC$ActivityRetainedCImpl.getBaseNavigationProvider(activityRetainedCImpl).get());
        return instance;
    }

    private BuyTariffTVViewModel injectBuyTariffTVViewModel(BuyTariffTVViewModel instance) {
        BaseViewModel_MembersInjector.injectVmNavigation(instance, DaggerThisApp_HiltComponents_SingletonC$ActivityRetainedCImpl.getBaseNavigationProvider(activityRetainedCImpl).get());
        return instance;
    }

    /**
     * Called only from case 5, after CancelQueueDialogViewModel has been built with the games
     * repository.
     */
    private CancelQueueDialogViewModel injectCancelQueueDialogViewModel(CancelQueueDialogViewModel instance) {
        BaseViewModel_MembersInjector.injectVmNavigation(instance, DaggerThisApp_HiltComponents_SingletonC$ActivityRetainedCImpl.getBaseNavigationProvider(activityRetainedCImpl).get());
        return instance;
    }

    private CommonSuccessViewModel injectCommonSuccessViewModel(CommonSuccessViewModel instance) {
        BaseViewModel_MembersInjector.injectVmNavigation(instance, DaggerThisApp_HiltComponents_SingletonC$ActivityRetainedCImpl.getBaseNavigationProvider(activityRetainedCImpl).get());
        return instance;
    }

    private DiscountViewModel injectDiscountViewModel(DiscountViewModel instance) {
        BaseViewModel_MembersInjector.injectVmNavigation(instance, DaggerThisApp_HiltComponents_SingletonC$ActivityRetainedCImpl.getBaseNavigationProvider(activityRetainedCImpl).get());
        return instance;
    }

    private EvaluateViewModel injectEvaluateViewModel(EvaluateViewModel instance) {
        BaseViewModel_MembersInjector.injectVmNavigation(instance, DaggerThisApp_HiltComponents_SingletonC$ActivityRetainedCImpl.getBaseNavigationProvider(activityRetainedCImpl).get());
        return instance;
    }

    private FilterViewModel injectFilterViewModel(FilterViewModel instance) {
        BaseViewModel_MembersInjector.injectVmNavigation(instance, DaggerThisApp_HiltComponents_SingletonC$ActivityRetainedCImpl.getBaseNavigationProvider(activityRetainedCImpl).get());
        return instance;
    }

    private GameCardViewModel injectGameCardViewModel(GameCardViewModel instance) {
        BaseViewModel_MembersInjector.injectVmNavigation(instance, DaggerThisApp_HiltComponents_SingletonC$ActivityRetainedCImpl.getBaseNavigationProvider(activityRetainedCImpl).get());
        return instance;
    }

    private GameLaunchersViewModel injectGameLaunchersViewModel(GameLaunchersViewModel instance) {
        BaseViewModel_MembersInjector.injectVmNavigation(instance, DaggerThisApp_HiltComponents_SingletonC$ActivityRetainedCImpl.getBaseNavigationProvider(activityRetainedCImpl).get());
        return instance;
    }

    private GameQueueSaveViewModel injectGameQueueSaveViewModel(GameQueueSaveViewModel instance) {
        BaseViewModel_MembersInjector.injectVmNavigation(instance, DaggerThisApp_HiltComponents_SingletonC$ActivityRetainedCImpl.getBaseNavigationProvider(activityRetainedCImpl).get());
        return instance;
    }

    private GameQueueViewModel injectGameQueueViewModel(GameQueueViewModel instance) {
        BaseViewModel_MembersInjector.injectVmNavigation(instance, DaggerThisApp_HiltComponents_SingletonC$ActivityRetainedCImpl.getBaseNavigationProvider(activityRetainedCImpl).get());
        return instance;
    }

    private HelpViewModel injectHelpViewModel(HelpViewModel instance) {
        BaseViewModel_MembersInjector.injectVmNavigation(instance, DaggerThisApp_HiltComponents_SingletonC$ActivityRetainedCImpl.getBaseNavigationProvider(activityRetainedCImpl).get());
        return instance;
    }

    private LibraryCategoryViewModel injectLibraryCategoryViewModel(LibraryCategoryViewModel instance) {
        BaseViewModel_MembersInjector.injectVmNavigation(instance, DaggerThisApp_HiltComponents_SingletonC$ActivityRetainedCImpl.getBaseNavigationProvider(activityRetainedCImpl).get());
        return instance;
    }

    private LibraryQualityViewModel injectLibraryQualityViewModel(LibraryQualityViewModel instance) {
        BaseViewModel_MembersInjector.injectVmNavigation(instance, DaggerThisApp_HiltComponents_SingletonC$ActivityRetainedCImpl.getBaseNavigationProvider(activityRetainedCImpl).get());
        return instance;
    }

    private LibraryUpdateViewModel injectLibraryUpdateViewModel(LibraryUpdateViewModel instance) {
        BaseViewModel_MembersInjector.injectVmNavigation(instance, DaggerThisApp_HiltComponents_SingletonC$ActivityRetainedCImpl.getBaseNavigationProvider(activityRetainedCImpl).get());
        return instance;
    }

    /**
     * LibraryViewModel gets no member beyond navigation, even though its constructor has the most
     * dependencies of any view model here: eleven.
     */
    private LibraryViewModel injectLibraryViewModel(LibraryViewModel instance) {
        BaseViewModel_MembersInjector.injectVmNavigation(instance, DaggerThisApp_HiltComponents_SingletonC$ActivityRetainedCImpl.getBaseNavigationProvider(activityRetainedCImpl).get());
        return instance;
    }

    private LogoutViewModel injectLogoutViewModel(LogoutViewModel instance) {
        BaseViewModel_MembersInjector.injectVmNavigation(instance, DaggerThisApp_HiltComponents_SingletonC$ActivityRetainedCImpl.getBaseNavigationProvider(activityRetainedCImpl).get());
        return instance;
    }

    private ManualViewModel injectManualViewModel(ManualViewModel instance) {
        BaseViewModel_MembersInjector.injectVmNavigation(instance, DaggerThisApp_HiltComponents_SingletonC$ActivityRetainedCImpl.getBaseNavigationProvider(activityRetainedCImpl).get());
        return instance;
    }

    /**
     * Called from case 25 once NotificationsSettingsViewModel exists. By then the shared settings
     * store, and through it both preference objects, have been built if they were not already.
     */
    private NotificationsSettingsViewModel injectNotificationsSettingsViewModel(NotificationsSettingsViewModel instance) {
        BaseViewModel_MembersInjector.injectVmNavigation(instance, DaggerThisApp_HiltComponents_SingletonC$ActivityRetainedCImpl.getBaseNavigationProvider(activityRetainedCImpl).get());
        return instance;
    }

    private OfferwallViewModel injectOfferwallViewModel(OfferwallViewModel instance) {
        BaseViewModel_MembersInjector.injectVmNavigation(instance, DaggerThisApp_HiltComponents_SingletonC$ActivityRetainedCImpl.getBaseNavigationProvider(activityRetainedCImpl).get());
        return instance;
    }

    private OnboardingTVViewModel injectOnboardingTVViewModel(OnboardingTVViewModel instance) {
        BaseViewModel_MembersInjector.injectVmNavigation(instance, DaggerThisApp_HiltComponents_SingletonC$ActivityRetainedCImpl.getBaseNavigationProvider(activityRetainedCImpl).get());
        return instance;
    }

    private OnboardingViewModel injectOnboardingViewModel(OnboardingViewModel instance) {
        BaseViewModel_MembersInjector.injectVmNavigation(instance, DaggerThisApp_HiltComponents_SingletonC$ActivityRetainedCImpl.getBaseNavigationProvider(activityRetainedCImpl).get());
        return instance;
    }

    private OnlyMailViewModel injectOnlyMailViewModel(OnlyMailViewModel instance) {
        BaseViewModel_MembersInjector.injectVmNavigation(instance, DaggerThisApp_HiltComponents_SingletonC$ActivityRetainedCImpl.getBaseNavigationProvider(activityRetainedCImpl).get());
        return instance;
    }

    private OtherViewModel injectOtherViewModel(OtherViewModel instance) {
        BaseViewModel_MembersInjector.injectVmNavigation(instance, DaggerThisApp_HiltComponents_SingletonC$ActivityRetainedCImpl.getBaseNavigationProvider(activityRetainedCImpl).get());
        return instance;
    }

    private OverlimitsTVViewModel injectOverlimitsTVViewModel(OverlimitsTVViewModel instance) {
        BaseViewModel_MembersInjector.injectVmNavigation(instance, DaggerThisApp_HiltComponents_SingletonC$ActivityRetainedCImpl.getBaseNavigationProvider(activityRetainedCImpl).get());
        return instance;
    }

    private OverlimitsViewModel injectOverlimitsViewModel(OverlimitsViewModel instance) {
        BaseViewModel_MembersInjector.injectVmNavigation(instance, DaggerThisApp_HiltComponents_SingletonC$ActivityRetainedCImpl.getBaseNavigationProvider(activityRetainedCImpl).get());
        return instance;
    }

    private PaymentPickerViewModel injectPaymentPickerViewModel(PaymentPickerViewModel instance) {
        BaseViewModel_MembersInjector.injectVmNavigation(instance, DaggerThisApp_HiltComponents_SingletonC$ActivityRetainedCImpl.getBaseNavigationProvider(activityRetainedCImpl).get());
        return instance;
    }

    private PlanCancelViewModel injectPlanCancelViewModel(PlanCancelViewModel instance) {
        BaseViewModel_MembersInjector.injectVmNavigation(instance, DaggerThisApp_HiltComponents_SingletonC$ActivityRetainedCImpl.getBaseNavigationProvider(activityRetainedCImpl).get());
        return instance;
    }

    private ProfileViewModel injectProfileViewModel(ProfileViewModel instance) {
        BaseViewModel_MembersInjector.injectVmNavigation(instance, DaggerThisApp_HiltComponents_SingletonC$ActivityRetainedCImpl.getBaseNavigationProvider(activityRetainedCImpl).get());
        return instance;
    }

    /**
     * Used by case 38. The view model reaching here already holds its own new
     * PromocodeRepositoryImpl from the helper method.
     */
    private PromocodeTVViewModel injectPromocodeTVViewModel(PromocodeTVViewModel instance) {
        BaseViewModel_MembersInjector.injectVmNavigation(instance, DaggerThisApp_HiltComponents_SingletonC$ActivityRetainedCImpl.getBaseNavigationProvider(activityRetainedCImpl).get());
        return instance;
    }

    private PromocodeViewModel injectPromocodeViewModel(PromocodeViewModel instance) {
        BaseViewModel_MembersInjector.injectVmNavigation(instance, DaggerThisApp_HiltComponents_SingletonC$ActivityRetainedCImpl.getBaseNavigationProvider(activityRetainedCImpl).get());
        return instance;
    }

    private QuitViewModel injectQuitViewModel(QuitViewModel instance) {
        BaseViewModel_MembersInjector.injectVmNavigation(instance, DaggerThisApp_HiltComponents_SingletonC$ActivityRetainedCImpl.getBaseNavigationProvider(activityRetainedCImpl).get());
        return instance;
    }

    private ReasonViewModel injectReasonViewModel(ReasonViewModel instance) {
        BaseViewModel_MembersInjector.injectVmNavigation(instance, DaggerThisApp_HiltComponents_SingletonC$ActivityRetainedCImpl.getBaseNavigationProvider(activityRetainedCImpl).get());
        return instance;
    }

    private RegisterViewModel injectRegisterViewModel(RegisterViewModel instance) {
        BaseViewModel_MembersInjector.injectVmNavigation(instance, DaggerThisApp_HiltComponents_SingletonC$ActivityRetainedCImpl.getBaseNavigationProvider(activityRetainedCImpl).get());
        return instance;
    }

    private RewardSharedViewModel injectRewardSharedViewModel(RewardSharedViewModel instance) {
        BaseViewModel_MembersInjector.injectVmNavigation(instance, DaggerThisApp_HiltComponents_SingletonC$ActivityRetainedCImpl.getBaseNavigationProvider(activityRetainedCImpl).get());
        return instance;
    }

    /**
     * Applied to SettingsMainViewModel after construction. That view model already holds the same
     * settings store as the library, notifications and offerwall view models of this component.
     */
    private SettingsMainViewModel injectSettingsMainViewModel(SettingsMainViewModel instance) {
        BaseViewModel_MembersInjector.injectVmNavigation(instance, DaggerThisApp_HiltComponents_SingletonC$ActivityRetainedCImpl.getBaseNavigationProvider(activityRetainedCImpl).get());
        return instance;
    }

    private SettingsPaymentsDetailsViewModel injectSettingsPaymentsDetailsViewModel(SettingsPaymentsDetailsViewModel instance) {
        BaseViewModel_MembersInjector.injectVmNavigation(instance, DaggerThisApp_HiltComponents_SingletonC$ActivityRetainedCImpl.getBaseNavigationProvider(activityRetainedCImpl).get());
        return instance;
    }

    private SettingsPaymentsViewModel injectSettingsPaymentsViewModel(SettingsPaymentsViewModel instance) {
        BaseViewModel_MembersInjector.injectVmNavigation(instance, DaggerThisApp_HiltComponents_SingletonC$ActivityRetainedCImpl.getBaseNavigationProvider(activityRetainedCImpl).get());
        return instance;
    }

    private SettingsSessionsViewModel injectSettingsSessionsViewModel(SettingsSessionsViewModel instance) {
        BaseViewModel_MembersInjector.injectVmNavigation(instance, DaggerThisApp_HiltComponents_SingletonC$ActivityRetainedCImpl.getBaseNavigationProvider(activityRetainedCImpl).get());
        return instance;
    }

    private SplashViewModel injectSplashViewModel(SplashViewModel instance) {
        BaseViewModel_MembersInjector.injectVmNavigation(instance, DaggerThisApp_HiltComponents_SingletonC$ActivityRetainedCImpl.getBaseNavigationProvider(activityRetainedCImpl).get());
        return instance;
    }

    private SuccessViewModel injectSuccessViewModel(SuccessViewModel instance) {
        BaseViewModel_MembersInjector.injectVmNavigation(instance, DaggerThisApp_HiltComponents_SingletonC$ActivityRetainedCImpl.getBaseNavigationProvider(activityRetainedCImpl).get());
        return instance;
    }

    private TariffBuyViewModel injectTariffBuyViewModel(TariffBuyViewModel instance) {
        BaseViewModel_MembersInjector.injectVmNavigation(instance, DaggerThisApp_HiltComponents_SingletonC$ActivityRetainedCImpl.getBaseNavigationProvider(activityRetainedCImpl).get());
        return instance;
    }

    private TariffCurrentViewModel injectTariffCurrentViewModel(TariffCurrentViewModel instance) {
        BaseViewModel_MembersInjector.injectVmNavigation(instance, DaggerThisApp_HiltComponents_SingletonC$ActivityRetainedCImpl.getBaseNavigationProvider(activityRetainedCImpl).get());
        return instance;
    }

    private TariffPickerViewModel injectTariffPickerViewModel(TariffPickerViewModel instance) {
        BaseViewModel_MembersInjector.injectVmNavigation(instance, DaggerThisApp_HiltComponents_SingletonC$ActivityRetainedCImpl.getBaseNavigationProvider(activityRetainedCImpl).get());
        return instance;
    }

    private TariffTVViewModel injectTariffTVViewModel(TariffTVViewModel instance) {
        BaseViewModel_MembersInjector.injectVmNavigation(instance, DaggerThisApp_HiltComponents_SingletonC$ActivityRetainedCImpl.getBaseNavigationProvider(activityRetainedCImpl).get());
        return instance;
    }

    /**
     * Last inject method. Each one performs the same single step, so a new view model type needs
     * its own copy only to keep the typed return that the cast in IndexedProvider.get relies on.
     */
    private TypeViewModel injectTypeViewModel(TypeViewModel instance) {
        BaseViewModel_MembersInjector.injectVmNavigation(instance, DaggerThisApp_HiltComponents_SingletonC$ActivityRetainedCImpl.getBaseNavigationProvider(activityRetainedCImpl).get());
        return instance;
    }

    /**
     * Returns the table that maps each view-model class to the provider that builds it. Keys are
     * written as fully qualified class-name strings, and the builder is cast to its raw type so
     * that strings can sit where Class keys are declared. LazyClassKeyMap.of then lets the map be
     * read with Class keys. A new map is built on each call, but its values are the same provider
     * fields, so maps from separate calls share providers.
     */
    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
        // The expected size of 50 equals the number of put calls. ImmutableMap.Builder.build
        // throws IllegalArgumentException if two puts share a key, so a duplicated entry fails
        // here instead of silently replacing a provider. The six non-view-model bindings stay out
        // of the map, so looking up, for example, SharedPrefsSettingsStore finds nothing.
        return LazyClassKeyMap.of(((ImmutableMap.Builder) ImmutableMap.builderWithExpectedSize(50))
                .put("games.my.cloud.feature_auth.tv.AuthTVViewModel", authTVViewModelProvider)
                .put("games.my.cloud.feature_auth.AuthViewModel", authViewModelProvider)
                .put("games.my.cloud.feature_tariff.back_to_hour.BackViewModel", backViewModelProvider)
                .put("games.my.cloud.feature_tariff.buy_on_web.BuyOnWebViewModel", buyOnWebViewModelProvider)
                .put("games.my.cloud.feature_tariff.tv.BuyTariffTVViewModel", buyTariffTVViewModelProvider)
                .put("games.my.cloud.featureroot.CancelQueueDialogViewModel", cancelQueueDialogViewModelProvider)
                .put("games.my.cloud.base.common_screens.CommonSuccessViewModel", commonSuccessViewModelProvider)
                .put("games.my.cloud.feature_library.inapp.DiscountViewModel", discountViewModelProvider)
                .put("games.my.cloud.feature_feedback.eval.EvaluateViewModel", evaluateViewModelProvider)
                .put("games.my.cloud.feature_search.FilterViewModel", filterViewModelProvider)
                .put("games.my.cloud.feature_game_open.game_card.GameCardViewModel", gameCardViewModelProvider)
                .put("games.my.cloud.feature_game_open.launchers.GameLaunchersViewModel", gameLaunchersViewModelProvider)
                .put("games.my.cloud.feature_game_open.queue.GameQueueSaveViewModel", gameQueueSaveViewModelProvider)
                .put("games.my.cloud.feature_game_open.queue.GameQueueViewModel", gameQueueViewModelProvider)
                .put("games.my.cloud.feature_settings.help.HelpViewModel", helpViewModelProvider)
                .put("games.my.cloud.feature_library.category.LibraryCategoryViewModel", libraryCategoryViewModelProvider)
                .put("games.my.cloud.feature_library.quality.LibraryQualityViewModel", libraryQualityViewModelProvider)
                .put("games.my.cloud.feature_library.update.LibraryUpdateViewModel", libraryUpdateViewModelProvider)
                .put("games.my.cloud.feature_library.LibraryViewModel", libraryViewModelProvider)
                .put("games.my.cloud.feature_settings.logout.LogoutViewModel", logoutViewModelProvider)
                .put("games.my.cloud.feature_plan_cancel.manual.ManualViewModel", manualViewModelProvider)
                .put("games.my.cloud.feature_settings.notifications.NotificationsSettingsViewModel", notificationsSettingsViewModelProvider)
                .put("games.my.cloud.feature_offerwall.main.OfferwallViewModel", offerwallViewModelProvider)
                .put("games.my.cloud.feature_onboarding.tv.OnboardingTVViewModel", onboardingTVViewModelProvider)
                .put("games.my.cloud.feature_onboarding.OnboardingViewModel", onboardingViewModelProvider)
                .put("games.my.cloud.feature_game_open.only_mail.OnlyMailViewModel", onlyMailViewModelProvider)
                .put("games.my.cloud.feature_feedback.other.OtherViewModel", otherViewModelProvider)
                .put("games.my.cloud.feature_game_open.overlimits.OverlimitsTVViewModel", overlimitsTVViewModelProvider)
                .put("games.my.cloud.feature_game_open.overlimits.OverlimitsViewModel", overlimitsViewModelProvider)
                .put("games.my.cloud.feature_settings.payment_picker.PaymentPickerViewModel", paymentPickerViewModelProvider)
                .put("games.my.cloud.feature_plan_cancel.main.PlanCancelViewModel", planCancelViewModelProvider)
                .put("games.my.cloud.feature_settings.profile.ProfileViewModel", profileViewModelProvider)
                .put("games.my.cloud.feature_settings.promocode.tv.PromocodeTVViewModel", promocodeTVViewModelProvider)
                .put("games.my.cloud.feature_settings.promocode.PromocodeViewModel", promocodeViewModelProvider)
                .put("games.my.cloud.feature_settings.quit.QuitViewModel", quitViewModelProvider)
                .put("games.my.cloud.feature_feedback.reason.ReasonViewModel", reasonViewModelProvider)
                .put("games.my.cloud.feature_register.RegisterViewModel", registerViewModelProvider)
                .put("games.my.cloud.feature_game_open.reward.RewardSharedViewModel", rewardSharedViewModelProvider)
                .put("games.my.cloud.featureroot.RootViewModel", rootViewModelProvider)
                .put("games.my.cloud.feature_settings.main.SettingsMainViewModel", settingsMainViewModelProvider)
                .put("games.my.cloud.feature_settings.payments.SettingsPaymentsDetailsViewModel", settingsPaymentsDetailsViewModelProvider)
                .put("games.my.cloud.feature_settings.payments.SettingsPaymentsViewModel", settingsPaymentsViewModelProvider)
                .put("games.my.cloud.feature_settings.sessions.SettingsSessionsViewModel", settingsSessionsViewModelProvider)
                .put("games.my.cloud.feature_splash.SplashViewModel", splashViewModelProvider)
                .put("games.my.cloud.feature_feedback.success.SuccessViewModel", successViewModelProvider)
                .put("games.my.cloud.feature_tariff.buy.TariffBuyViewModel", tariffBuyViewModelProvider)
                .put("games.my.cloud.feature_tariff.current.TariffCurrentViewModel", tariffCurrentViewModelProvider)
                .put("games.my.cloud.feature_tariff.picker.TariffPickerViewModel", tariffPickerViewModelProvider)
                .put("games.my.cloud.feature_tariff.tv.TariffTVViewModel", tariffTVViewModelProvider)
                .put("games.my.cloud.feature_tariff.type_picker.TypeViewModel", typeViewModelProvider)
                .build());
    }

    /**
     * Reports that no view model here is created with assisted arguments. The map is empty, so any
     * class looked up in it finds no entry.
     */
    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
        // ImmutableMap.of with no arguments gives an empty immutable map, so callers cannot add
        // entries to it.
        return ImmutableMap.<Class<?>, Object>of();
    }

    @IdentifierNameString
    public static final class StringKeys {
        public static final int value = 0;
    }

    // Creates the binding selected by index.
    public static final class IndexedProvider<T extends Object> implements Provider<T> {
        /**
         * Used by cases that need application-wide dependencies, which are always read through the
         * static getters of the singleton component class.
         */
        public final DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;

        /**
         * Gives the cases access to the private inject methods, the DoubleCheck-wrapped bindings
         * and the three repository helpers of the owning component. Each IndexedProvider is tied
         * to exactly one component instance.
         */
        public final DaggerThisApp_HiltComponents_SingletonC$ViewModelCImpl viewModelCImpl;

        /**
         * Selects the case in get. Valid values are 0 to 55; any other value reaches the default
         * branch.
         */
        public final int index;

        /**
         * Only stores its arguments. Nothing is built until get, so constructing a provider cannot
         * fail because a dependency is missing.
         */
        public IndexedProvider(DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl,
                DaggerThisApp_HiltComponents_SingletonC$ViewModelCImpl viewModelCImpl, int index) {
            this.singletonCImpl = singletonCImpl;
            this.viewModelCImpl = viewModelCImpl;
            this.index = index;
        }

        /**
         * Builds a new object on every call. Caching, where wanted, comes from the DoubleCheck
         * wrapper placed around this provider, never from the provider itself. A typical
         * view-model case first obtains each constructor argument, mostly by calling get on a
         * singleton-component provider, then constructs through the matching _Factory.newInstance,
         * then passes the result to the component's inject method to set navigation.
         */
        @Override
        @SuppressWarnings("unchecked")
        public final T get() {
            // Indexes map one to one onto cases. Fifty of the 56 cases build view models; the
            // other six (19, 20, 21, 22, 28 and 29) build the preference and repository
            // implementations that sit behind DoubleCheck wrappers.
            switch (index) {
                case 0: // games.my.cloud.feature_auth.tv.AuthTVViewModel 
                // All arguments are obtained before the constructor runs. An exception from either
                // repository provider therefore aborts this case before any AuthTVViewModel
                // exists, and the inject step does not happen.
                return (T) viewModelCImpl.injectAuthTVViewModel(AuthTVViewModel_Factory.newInstance(DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl.getBindAuthRepoProvider(singletonCImpl).get(), DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl.getBindUserRepoProvider(singletonCImpl).get()));

                case 1: // games.my.cloud.feature_auth.AuthViewModel 
                // The auth workflow passed here comes from the same singleton-component getter
                // that also feeds LibraryViewModel at case 18 and RootViewModel at case 44.
                return (T) viewModelCImpl.injectAuthViewModel(AuthViewModel_Factory.newInstance(DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl.getBindUserRepoProvider(singletonCImpl).get(), DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl.getAuthWorkflowImplProvider(singletonCImpl).get()));

                case 2: // games.my.cloud.feature_tariff.back_to_hour.BackViewModel 
                // With no constructor arguments, the only dependency this view model receives is
                // the navigation set by injectBackViewModel. The CommonSuccess, Help,
                // LibraryUpdate, OnlyMail, Other, Quit and Success view models follow the same
                // shape.
                return (T) viewModelCImpl.injectBackViewModel(BackViewModel_Factory.newInstance());

                case 3: // games.my.cloud.feature_tariff.buy_on_web.BuyOnWebViewModel 
                // One of five view models given the result of the tracker getter, together with
                // PlanCancel, TariffBuy, TariffCurrent and TariffPicker (cases 36, 51, 52 and 53).
                return (T) viewModelCImpl.injectBuyOnWebViewModel(BuyOnWebViewModel_Factory.newInstance(DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl.getBindTariffRepoProvider(singletonCImpl).get(), DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl.getBindUserRepoProvider(singletonCImpl).get(), DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl.getGamesRepositoryImpl(singletonCImpl), DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl.getProvideTrackerMyTrackerProvider(singletonCImpl).get()));

                case 4: // games.my.cloud.feature_tariff.tv.BuyTariffTVViewModel 
                return (T) viewModelCImpl.injectBuyTariffTVViewModel(BuyTariffTVViewModel_Factory.newInstance(DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl.getBindUserRepoProvider(singletonCImpl).get()));

                case 5: // games.my.cloud.featureroot.CancelQueueDialogViewModel 
                // The games repository comes from a getter called without get, straight from the
                // singleton component. Whether view models share it is decided there, not by
                // anything in this class.
                return (T) viewModelCImpl.injectCancelQueueDialogViewModel(CancelQueueDialogViewModel_Factory.newInstance(DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl.getGamesRepositoryImpl(singletonCImpl)));

                case 6: // games.my.cloud.base.common_screens.CommonSuccessViewModel 
                return (T) viewModelCImpl.injectCommonSuccessViewModel(CommonSuccessViewModel_Factory.newInstance());

                case 7: // games.my.cloud.feature_library.inapp.DiscountViewModel 
                return (T) viewModelCImpl.injectDiscountViewModel(DiscountViewModel_Factory.newInstance(DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl.getBindUserRepoProvider(singletonCImpl).get()));

                case 8: // games.my.cloud.feature_feedback.eval.EvaluateViewModel 
                // The feedback and review repositories also come from direct getter calls.
                // ReasonViewModel at case 41 uses the same feedback getter.
                return (T) viewModelCImpl.injectEvaluateViewModel(EvaluateViewModel_Factory.newInstance(DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl.getFeedbackRepositoryImpl(singletonCImpl), DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl.getReviewRepositoryImpl(singletonCImpl)));

                case 9: // games.my.cloud.feature_search.FilterViewModel 
                // All five arguments come from the singleton component. None of this component's
                // wrapped bindings is involved, so building a FilterViewModel creates no
                // preference or repository instance at this level.
                return (T) viewModelCImpl.injectFilterViewModel(FilterViewModel_Factory.newInstance(DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl.getBindAuthRepoProvider(singletonCImpl).get(), DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl.getGamesRepositoryImpl(singletonCImpl), DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl.getBindTariffRepoProvider(singletonCImpl).get(), DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl.getBindUserRepoProvider(singletonCImpl).get(), DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl.getProvideResourcesProvider(singletonCImpl).get()));

                case 10: // games.my.cloud.feature_game_open.game_card.GameCardViewModel 
                // The device id is passed as a Lazy made by DoubleCheck.lazy, so it is computed
                // only when GameCardViewModel first calls get on it and is then reused by that
                // Lazy. RewardSharedViewModel at case 43 instead receives the device id right
                // away.
                return (T) viewModelCImpl.injectGameCardViewModel(GameCardViewModel_Factory.newInstance(DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl.getBindAuthRepoProvider(singletonCImpl).get(), DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl.getBindUserRepoProvider(singletonCImpl).get(), DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl.getGamesRepositoryImpl(singletonCImpl), DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl.getLaunchersRepositoryImpl(singletonCImpl), DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl.getBindIntentRepoProvider(singletonCImpl).get(), DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl.getCheckEventRepoImpl(singletonCImpl), DoubleCheck.lazy(DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl.getProvideDeviceIdProvider(singletonCImpl))));

                case 11: // games.my.cloud.feature_game_open.launchers.GameLaunchersViewModel 
                return (T) viewModelCImpl.injectGameLaunchersViewModel(GameLaunchersViewModel_Factory.newInstance(DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl.getGamesRepositoryImpl(singletonCImpl), DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl.getBindUserRepoProvider(singletonCImpl).get(), DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl.getLaunchersRepositoryImpl(singletonCImpl)));

                case 12: // games.my.cloud.feature_game_open.queue.GameQueueSaveViewModel 
                return (T) viewModelCImpl.injectGameQueueSaveViewModel(GameQueueSaveViewModel_Factory.newInstance(DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl.getGamesRepositoryImpl(singletonCImpl)));

                case 13: // games.my.cloud.feature_game_open.queue.GameQueueViewModel 
                return (T) viewModelCImpl.injectGameQueueViewModel(GameQueueViewModel_Factory.newInstance(DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl.getGamesRepositoryImpl(singletonCImpl), DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl.getBindUserRepoProvider(singletonCImpl).get()));

                case 14: // games.my.cloud.feature_settings.help.HelpViewModel 
                return (T) viewModelCImpl.injectHelpViewModel(HelpViewModel_Factory.newInstance());

                case 15: // games.my.cloud.feature_library.category.LibraryCategoryViewModel 
                return (T) viewModelCImpl.injectLibraryCategoryViewModel(LibraryCategoryViewModel_Factory.newInstance(DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl.getGamesRepositoryImpl(singletonCImpl), DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl.getBindTariffRepoProvider(singletonCImpl).get(), DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl.getProvideResourcesProvider(singletonCImpl).get()));

                case 16: // games.my.cloud.feature_library.quality.LibraryQualityViewModel 
                return (T) viewModelCImpl.injectLibraryQualityViewModel(LibraryQualityViewModel_Factory.newInstance(DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl.getBindUserRepoProvider(singletonCImpl).get(), DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl.getBindTariffRepoProvider(singletonCImpl).get()));

                case 17: // games.my.cloud.feature_library.update.LibraryUpdateViewModel 
                return (T) viewModelCImpl.injectLibraryUpdateViewModel(LibraryUpdateViewModel_Factory.newInstance());

                case 18: // games.my.cloud.feature_library.LibraryViewModel 
                // Mixes levels. Most arguments come from the singleton component, while the
                // settings store and the payments repository are read through this component's
                // DoubleCheck wrappers. A LibraryViewModel and a SettingsMainViewModel built by
                // the same component therefore hold the same settings store object.
                return (T) viewModelCImpl.injectLibraryViewModel(LibraryViewModel_Factory.newInstance(DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl.getGamesRepositoryImpl(singletonCImpl), DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl.getBindUserRepoProvider(singletonCImpl).get(), DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl.getBindAuthRepoProvider(singletonCImpl).get(), DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl.getBindTariffRepoProvider(singletonCImpl).get(), DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl.getBindBroadcastRepoProvider(singletonCImpl).get(), DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl.getReviewRepositoryImpl(singletonCImpl), DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl.getBindIntentRepoProvider(singletonCImpl).get(), viewModelCImpl.bindSettingsRepoProvider.get(), DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl.getProvideResourcesProvider(singletonCImpl).get(), viewModelCImpl.bindPaymentsRepoProvider.get(), DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl.getAuthWorkflowImplProvider(singletonCImpl).get()));

                case 19: // app.settings.SharedPrefsSettingsStore 
                // Reached only through the wrapper in bindSettingsRepoProvider. It reads the two
                // preference wrappers, so the store uses their cached instances instead of
                // building its own.
                return (T) new SharedPrefsSettingsStore(viewModelCImpl.bindNotificationsSettingsPrefsProvider.get(), viewModelCImpl.provideOfferwallPrefsProvider.get());

                case 20: // games.my.cloud.localdata.prefs.NotificationsSettingsPreferencesImpl 
                // Both preference implementations here and at case 21, like the onboarding
                // preferences at 29, receive the application context taken from the singleton
                // component's ApplicationContextModule.
                return (T) new NotificationsSettingsPreferencesImpl(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl.getApplicationContextModule(singletonCImpl)));

                case 21: // games.my.cloud.localdata.prefs.OfferwallPreferencesImpl 
                return (T) new OfferwallPreferencesImpl(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl.getApplicationContextModule(singletonCImpl)));

                case 22: // games.my.cloud.repositories.payments.PaymentsRepositoryImpl 
                // Built once per component, the first time any of the five payment-using view
                // models is built. It takes the network provider, auth repository and cards DAO
                // from the singleton component.
                return (T) new PaymentsRepositoryImpl(DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl.getProvideNetworkProvider(singletonCImpl).get(), DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl.getBindAuthRepoProvider(singletonCImpl).get(), DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl.getProvideCardsDaoProvider(singletonCImpl).get());

                case 23: // games.my.cloud.feature_settings.logout.LogoutViewModel 
                return (T) viewModelCImpl.injectLogoutViewModel(LogoutViewModel_Factory.newInstance(DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl.getBindUserRepoProvider(singletonCImpl).get(), DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl.getBindIntentRepoProvider(singletonCImpl).get()));

                case 24: // games.my.cloud.feature_plan_cancel.manual.ManualViewModel 
                return (T) viewModelCImpl.injectManualViewModel(ManualViewModel_Factory.newInstance(DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl.getBindUserRepoProvider(singletonCImpl).get(), DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl.getBindTariffRepoProvider(singletonCImpl).get(), DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl.getGamesRepositoryImpl(singletonCImpl), DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl.getProvideResourcesProvider(singletonCImpl).get()));

                case 25: // games.my.cloud.feature_settings.notifications.NotificationsSettingsViewModel 
                // Reading bindSettingsRepoProvider here can trigger cases 19, 20 and 21 on first
                // use. Building the settings store requests both preference wrappers, and each
                // wrapper builds its implementation once.
                return (T) viewModelCImpl.injectNotificationsSettingsViewModel(NotificationsSettingsViewModel_Factory.newInstance(viewModelCImpl.bindSettingsRepoProvider.get(), DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl.getBindAuthRepoProvider(singletonCImpl).get(), DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl.getProvideNetworkProvider(singletonCImpl).get()));

                case 26: // games.my.cloud.feature_offerwall.main.OfferwallViewModel 
                // OfferwallViewModel reaches the offerwall preferences only through the settings
                // store and gets its task repository from the singleton component, as
                // SettingsMainViewModel at case 45 does.
                return (T) viewModelCImpl.injectOfferwallViewModel(OfferwallViewModel_Factory.newInstance(viewModelCImpl.bindSettingsRepoProvider.get(), DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl.getProvideOfferwallTaskRepositoryProvider(singletonCImpl).get()));

                case 27: // games.my.cloud.feature_onboarding.tv.OnboardingTVViewModel 
                // The first get on bindOnboardingRepoProvider runs case 28, whose argument first
                // runs case 29. The first onboarding-related view model built therefore creates
                // the preferences, then the repository, then itself.
                return (T) viewModelCImpl.injectOnboardingTVViewModel(OnboardingTVViewModel_Factory.newInstance(viewModelCImpl.bindOnboardingRepoProvider.get()));

                case 28: // onboarding.OnboardingRepositoryImpl 
                // Reads the wrapper rather than onboardingPreferencesImplProvider, so it gets the
                // component's single preferences instance.
                return (T) new OnboardingRepositoryImpl(viewModelCImpl.bindOnboardingPrefsProvider.get());

                case 29: // games.my.cloud.localdata.prefs.OnboardingPreferencesImpl 
                return (T) new OnboardingPreferencesImpl(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl.getApplicationContextModule(singletonCImpl)));

                case 30: // games.my.cloud.feature_onboarding.OnboardingViewModel 
                // OnboardingViewModel and OnboardingTVViewModel read the same wrapper, so within
                // one component both hold the same repository object.
                return (T) viewModelCImpl.injectOnboardingViewModel(OnboardingViewModel_Factory.newInstance(DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl.getProvideResourcesProvider(singletonCImpl).get(), viewModelCImpl.bindOnboardingRepoProvider.get()));

                case 31: // games.my.cloud.feature_game_open.only_mail.OnlyMailViewModel 
                return (T) viewModelCImpl.injectOnlyMailViewModel(OnlyMailViewModel_Factory.newInstance());

                case 32: // games.my.cloud.feature_feedback.other.OtherViewModel 
                return (T) viewModelCImpl.injectOtherViewModel(OtherViewModel_Factory.newInstance());

                case 33: // games.my.cloud.feature_game_open.overlimits.OverlimitsTVViewModel 
                // The TV and non-TV overlimits view models take identical arguments, the user
                // repository and resources, but remain separate bindings with separate indexes and
                // map keys.
                return (T) viewModelCImpl.injectOverlimitsTVViewModel(OverlimitsTVViewModel_Factory.newInstance(DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl.getBindUserRepoProvider(singletonCImpl).get(), DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl.getProvideResourcesProvider(singletonCImpl).get()));

                case 34: // games.my.cloud.feature_game_open.overlimits.OverlimitsViewModel 
                return (T) viewModelCImpl.injectOverlimitsViewModel(OverlimitsViewModel_Factory.newInstance(DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl.getBindUserRepoProvider(singletonCImpl).get(), DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl.getProvideResourcesProvider(singletonCImpl).get()));

                case 35: // games.my.cloud.feature_settings.payment_picker.PaymentPickerViewModel 
                // If no payment-using view model has been built yet, this get triggers case 22.
                // Later payment-using view models receive the cached repository.
                return (T) viewModelCImpl.injectPaymentPickerViewModel(PaymentPickerViewModel_Factory.newInstance(viewModelCImpl.bindPaymentsRepoProvider.get(), DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl.getProvideResourcesProvider(singletonCImpl).get()));

                case 36: // games.my.cloud.feature_plan_cancel.main.PlanCancelViewModel 
                // Calls tariffCancelRepositoryImpl, which returns a new repository each time, so
                // this view model and TariffCurrentViewModel at case 52 never share a
                // tariff-cancel repository.
                return (T) viewModelCImpl.injectPlanCancelViewModel(PlanCancelViewModel_Factory.newInstance(viewModelCImpl.tariffCancelRepositoryImpl(), DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl.getBindUserRepoProvider(singletonCImpl).get(), DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl.getProvideTrackerMyTrackerProvider(singletonCImpl).get()));

                case 37: // games.my.cloud.feature_settings.profile.ProfileViewModel 
                return (T) viewModelCImpl.injectProfileViewModel(ProfileViewModel_Factory.newInstance(DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl.getBindUserRepoProvider(singletonCImpl).get()));

                case 38: // games.my.cloud.feature_settings.promocode.tv.PromocodeTVViewModel 
                // PromocodeTVViewModel and PromocodeViewModel at case 39 each get their own
                // PromocodeRepositoryImpl from the helper. The auth and user repositories come
                // from singleton-component providers.
                return (T) viewModelCImpl.injectPromocodeTVViewModel(PromocodeTVViewModel_Factory.newInstance(viewModelCImpl.promocodeRepositoryImpl(), DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl.getBindAuthRepoProvider(singletonCImpl).get(), DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl.getBindUserRepoProvider(singletonCImpl).get()));

                case 39: // games.my.cloud.feature_settings.promocode.PromocodeViewModel 
                return (T) viewModelCImpl.injectPromocodeViewModel(PromocodeViewModel_Factory.newInstance(viewModelCImpl.promocodeRepositoryImpl(), DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl.getProvideResourcesProvider(singletonCImpl).get()));

                case 40: // games.my.cloud.feature_settings.quit.QuitViewModel 
                return (T) viewModelCImpl.injectQuitViewModel(QuitViewModel_Factory.newInstance());

                case 41: // games.my.cloud.feature_feedback.reason.ReasonViewModel 
                return (T) viewModelCImpl.injectReasonViewModel(ReasonViewModel_Factory.newInstance(DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl.getFeedbackRepositoryImpl(singletonCImpl), DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl.getProvideResourcesProvider(singletonCImpl).get()));

                case 42: // games.my.cloud.feature_register.RegisterViewModel 
                // RegisterViewModel and LogoutViewModel at case 23 take the same two arguments:
                // the user repository and the intent repository.
                return (T) viewModelCImpl.injectRegisterViewModel(RegisterViewModel_Factory.newInstance(DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl.getBindUserRepoProvider(singletonCImpl).get(), DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl.getBindIntentRepoProvider(singletonCImpl).get()));

                case 43: // games.my.cloud.feature_game_open.reward.RewardSharedViewModel 
                // The device id is fetched immediately through get, unlike the Lazy given to
                // GameCardViewModel, so producing it happens while this view model is being
                // created.
                return (T) viewModelCImpl.injectRewardSharedViewModel(RewardSharedViewModel_Factory.newInstance(DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl.getCheckEventRepoImpl(singletonCImpl), DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl.getBindUserRepoProvider(singletonCImpl).get(), DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl.getProvideDeviceIdProvider(singletonCImpl).get()));

                case 44: // games.my.cloud.featureroot.RootViewModel 
                // Both arguments, the stats repository and the auth workflow, come from
                // singleton-component providers; nothing from the activity-retained component is
                // used in this case.
                return (T) new RootViewModel(DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl.getBindStatRepoProvider(singletonCImpl).get(), DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl.getAuthWorkflowImplProvider(singletonCImpl).get());

                case 45: // games.my.cloud.feature_settings.main.SettingsMainViewModel 
                // Shares the settings store with the library, notifications and offerwall view
                // models, and takes the offerwall task repository that OfferwallViewModel at case
                // 26 also receives.
                return (T) viewModelCImpl.injectSettingsMainViewModel(SettingsMainViewModel_Factory.newInstance(DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl.getBindUserRepoProvider(singletonCImpl).get(), DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl.getBindTariffRepoProvider(singletonCImpl).get(), viewModelCImpl.bindSettingsRepoProvider.get(), DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl.getProvideResourcesProvider(singletonCImpl).get(), DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl.getProvideOfferwallTaskRepositoryProvider(singletonCImpl).get()));

                case 46: // games.my.cloud.feature_settings.payments.SettingsPaymentsDetailsViewModel 
                // The payments details and payments list view models at case 47 take the same
                // arguments: the shared payments repository and resources.
                return (T) viewModelCImpl.injectSettingsPaymentsDetailsViewModel(SettingsPaymentsDetailsViewModel_Factory.newInstance(viewModelCImpl.bindPaymentsRepoProvider.get(), DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl.getProvideResourcesProvider(singletonCImpl).get()));

                case 47: // games.my.cloud.feature_settings.payments.SettingsPaymentsViewModel 
                return (T) viewModelCImpl.injectSettingsPaymentsViewModel(SettingsPaymentsViewModel_Factory.newInstance(viewModelCImpl.bindPaymentsRepoProvider.get(), DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl.getProvideResourcesProvider(singletonCImpl).get()));

                case 48: // games.my.cloud.feature_settings.sessions.SettingsSessionsViewModel 
                // Gets a new GameSessionsRepositoryImpl from the helper on every build, together
                // with the result of the resources provider.
                return (T) viewModelCImpl.injectSettingsSessionsViewModel(SettingsSessionsViewModel_Factory.newInstance(viewModelCImpl.gameSessionsRepositoryImpl(), DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl.getProvideResourcesProvider(singletonCImpl).get()));

                case 49: // games.my.cloud.feature_splash.SplashViewModel 
                // Reads bindOnboardingRepoProvider. If this is the first onboarding-related view
                // model built in the component, it triggers creation of the onboarding preferences
                // and repository here.
                return (T) viewModelCImpl.injectSplashViewModel(SplashViewModel_Factory.newInstance(DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl.getBindUserRepoProvider(singletonCImpl).get(), DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl.getBindTariffRepoProvider(singletonCImpl).get(), DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl.getBindAuthRepoProvider(singletonCImpl).get(), viewModelCImpl.bindOnboardingRepoProvider.get()));

                case 50: // games.my.cloud.feature_feedback.success.SuccessViewModel 
                return (T) viewModelCImpl.injectSuccessViewModel(SuccessViewModel_Factory.newInstance());

                case 51: // games.my.cloud.feature_tariff.buy.TariffBuyViewModel 
                // TariffBuyViewModel and TypeViewModel at case 55 are the only two that receive
                // the result of the analytics provider.
                return (T) viewModelCImpl.injectTariffBuyViewModel(TariffBuyViewModel_Factory.newInstance(DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl.getBindIntentRepoProvider(singletonCImpl).get(), DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl.getBindUserRepoProvider(singletonCImpl).get(), DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl.getProvideAnalyticsProvider(singletonCImpl).get(), DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl.getProvideTrackerMyTrackerProvider(singletonCImpl).get()));

                case 52: // games.my.cloud.feature_tariff.current.TariffCurrentViewModel 
                // Combines the tariff repository provider with a new tariff-cancel repository from
                // the helper; five arguments in all.
                return (T) viewModelCImpl.injectTariffCurrentViewModel(TariffCurrentViewModel_Factory.newInstance(DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl.getBindUserRepoProvider(singletonCImpl).get(), DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl.getBindTariffRepoProvider(singletonCImpl).get(), viewModelCImpl.tariffCancelRepositoryImpl(), DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl.getProvideResourcesProvider(singletonCImpl).get(), DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl.getProvideTrackerMyTrackerProvider(singletonCImpl).get()));

                case 53: // games.my.cloud.feature_tariff.picker.TariffPickerViewModel 
                // Six arguments, including the cached payments repository of this component and
                // the tracker.
                return (T) viewModelCImpl.injectTariffPickerViewModel(TariffPickerViewModel_Factory.newInstance(DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl.getBindUserRepoProvider(singletonCImpl).get(), DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl.getBindTariffRepoProvider(singletonCImpl).get(), DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl.getBindIntentRepoProvider(singletonCImpl).get(), viewModelCImpl.bindPaymentsRepoProvider.get(), DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl.getProvideResourcesProvider(singletonCImpl).get(), DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl.getProvideTrackerMyTrackerProvider(singletonCImpl).get()));

                case 54: // games.my.cloud.feature_tariff.tv.TariffTVViewModel 
                // TariffTVViewModel, like BuyTariffTVViewModel, DiscountViewModel and
                // ProfileViewModel, depends only on the user repository.
                return (T) viewModelCImpl.injectTariffTVViewModel(TariffTVViewModel_Factory.newInstance(DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl.getBindUserRepoProvider(singletonCImpl).get()));

                case 55: // games.my.cloud.feature_tariff.type_picker.TypeViewModel 
                // Last view-model case. An index added after this one also needs a field, an
                // assignment in an initialize method and, for a view model, an entry in
                // getHiltViewModelMap.
                return (T) viewModelCImpl.injectTypeViewModel(TypeViewModel_Factory.newInstance(DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl.getBindUserRepoProvider(singletonCImpl).get(), DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl.getProvideAnalyticsProvider(singletonCImpl).get()));

                // Any index outside 0 to 55 lands here. The AssertionError carries the index, so
                // an IndexedProvider created with 56 fails on its first get with message 56 rather
                // than when it is constructed.
                default: throw new AssertionError(index);
            }
        }
    }

    /**
     * Builds a new TariffCancelRepositoryImpl on each call, with no caching. Its four arguments
     * are the auth repository, the network provider, the user repository and the application
     * context. Used by cases 36 and 52.
     */
    private TariffCancelRepositoryImpl tariffCancelRepositoryImpl() {
        return new TariffCancelRepositoryImpl(DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl.getBindAuthRepoProvider(singletonCImpl).get(), DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl.getProvideNetworkProvider(singletonCImpl).get(), DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl.getBindUserRepoProvider(singletonCImpl).get(), dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl.getApplicationContextModule(singletonCImpl)));
    }

    /**
     * Builds a new repository on each call, like the other helpers. Cases 38 and 39 each call it,
     * so the promo-code view models hold separate repository objects. The remote data set comes
     * from a getter without a get call, while the auth and tariff arguments come from providers.
     */
    private PromocodeRepositoryImpl promocodeRepositoryImpl() {
        return new PromocodeRepositoryImpl(DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl.getPromocodeRemoteDataSetImpl(singletonCImpl), DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl.getBindAuthRepoProvider(singletonCImpl).get(), DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl.getBindTariffRepoProvider(singletonCImpl).get());
    }

    /**
     * Used only by case 48. Builds a new sessions repository from the network provider and the
     * auth repository on each call.
     */
    private GameSessionsRepositoryImpl gameSessionsRepositoryImpl() {
        return new GameSessionsRepositoryImpl(DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl.getProvideNetworkProvider(singletonCImpl).get(), DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl.getBindAuthRepoProvider(singletonCImpl).get());
    }
}
