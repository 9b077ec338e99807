/*
 * Fragment-level component that sets the dependencies of the app's fragments and links them to the
 * activity, activity-retained and application components above them. Of all the inject methods,
 * only injectGameQueueFragment writes anything: it routes through injectGameQueueFragment2, which
 * takes the analytics logger and tracker from the application component's providers and stores
 * them on the fragment. Every other inject method returns without touching its argument.
 * View-model factories come from the activity component. Views under a fragment get their
 * component through viewWithFragmentComponentBuilder, which passes along this object and its three
 * parents.
 */
package games.my.cloud;

import games.my.cloud.base.common_screens.CommonSuccessFragment;
import games.my.cloud.feature_auth.AuthFragment;
import games.my.cloud.feature_auth.tv.AuthTVFragment;
import games.my.cloud.feature_feedback.eval.EvaluateFragment;
import games.my.cloud.feature_feedback.other.FeedbackOtherFragment;
import games.my.cloud.feature_feedback.reason.ReasonFragment;
import games.my.cloud.feature_feedback.success.FeedbackSuccessFragment;
import games.my.cloud.feature_game_open.game_card.GameCardFragment;
import games.my.cloud.feature_game_open.launchers.GameLaunchersFragment;
import games.my.cloud.feature_game_open.only_mail.OnlyMailFragment;
import games.my.cloud.feature_game_open.only_mail.OnlyMailTVFragment;
import games.my.cloud.feature_game_open.overlimits.OverlimitsFragment;
import games.my.cloud.feature_game_open.overlimits.OverlimitsTVFragment;
import games.my.cloud.feature_game_open.popup.PopUpFragment;
import games.my.cloud.feature_game_open.queue.GameQueueFragment;
import games.my.cloud.feature_game_open.queue.GameQueueFragment_MembersInjector;
import games.my.cloud.feature_game_open.queue.GameQueueSaveDialogFragment;
import games.my.cloud.feature_game_open.reward.RewardAskFragment;
import games.my.cloud.feature_game_open.reward.RewardFailFragment;
import games.my.cloud.feature_game_open.reward.RewardLoadFragment;
import games.my.cloud.feature_game_open.reward.RewardNoAccessFragment;
import games.my.cloud.feature_game_open.reward.RewardSuccessFragment;
import games.my.cloud.feature_library.LibraryFragment;
import games.my.cloud.feature_library.category.LibraryCategoryFragment;
import games.my.cloud.feature_library.inapp.DiscountFragment;
import games.my.cloud.feature_library.quality.LibraryQualityFragment;
import games.my.cloud.feature_library.update.LibraryUpdateFragment;
import games.my.cloud.feature_library.update.LibraryUpdateTVFragment;
import games.my.cloud.feature_offerwall.main.OfferwallFragment;
import games.my.cloud.feature_offerwall.reward_success.OfferwallRewardSuccessFragment;
import games.my.cloud.feature_onboarding.OnboardingFragment;
import games.my.cloud.feature_onboarding.tv.OnboardingTVFragment;
import games.my.cloud.feature_plan_cancel.main.PlanCancelDialogFragment;
import games.my.cloud.feature_plan_cancel.manual.ManualFragment;
import games.my.cloud.feature_register.RegisterFragment;
import games.my.cloud.feature_register.RegisterTVFragment;
import games.my.cloud.feature_search.FilterFragment;
import games.my.cloud.feature_settings.help.HelpFragment;
import games.my.cloud.feature_settings.logout.LogoutDialogFragment;
import games.my.cloud.feature_settings.logout.LogoutTVFragment;
import games.my.cloud.feature_settings.main.SettingsMainFragment;
import games.my.cloud.feature_settings.notifications.NotificationsSettingsFragment;
import games.my.cloud.feature_settings.payment_picker.PaymentPickerFragment;
import games.my.cloud.feature_settings.payments.SettingsPaymentsDetailsFragment;
import games.my.cloud.feature_settings.payments.SettingsPaymentsFragment;
import games.my.cloud.feature_settings.profile.ProfileFragment;
import games.my.cloud.feature_settings.promocode.PromocodeFragment;
import games.my.cloud.feature_settings.promocode.tv.PromocodeTVFragment;
import games.my.cloud.feature_settings.quit.QuitTVFragment;
import games.my.cloud.feature_settings.sessions.SettingsSessionsFragment;
import games.my.cloud.feature_splash.SplashFragment;
import games.my.cloud.feature_tariff.back_to_hour.BackToHourFragment;
import games.my.cloud.feature_tariff.buy.TariffBuyFragment;
import games.my.cloud.feature_tariff.buy_on_web.BuyOnWebFragment;
import games.my.cloud.feature_tariff.current.TariffCurrentFragment;
import games.my.cloud.feature_tariff.picker.TariffPickerFragment;
import games.my.cloud.feature_tariff.tv.BuyTariffTVFragment;
import games.my.cloud.feature_tariff.tv.TariffTVFragment;
import games.my.cloud.feature_tariff.type_picker.TariffTypePickerFragment;
import games.my.cloud.featureroot.CancelQueueDialog;
import games.my.cloud.tracker.Tracker;

final class DaggerThisApp_HiltComponents_SingletonC$FragmentCImpl extends ThisApp_HiltComponents.FragmentC {
  /**
   * Application component; the source of the analytics and tracker providers read in
   * injectGameQueueFragment2.
   */
  private final DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;

  /**
   * Activity-retained component, read only when it is handed to the view-with-fragment builder.
   */
  private final DaggerThisApp_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl;

  /**
   * Activity component; besides being handed down, it supplies the view-model factory returned by
   * getHiltInternalFactoryFactory.
   */
  private final DaggerThisApp_HiltComponents_SingletonC$ActivityCImpl activityCImpl;

  /**
   * Refers to this object and is set by the field initializer before any constructor body runs, so
   * viewWithFragmentComponentBuilder can pass it alongside the other components.
   */
  private final DaggerThisApp_HiltComponents_SingletonC$FragmentCImpl fragmentCImpl = this;

  /**
   * The class is package-private, so only code in this package calls this; it forwards to the
   * private constructor without passing on the int.
   */
  public DaggerThisApp_HiltComponents_SingletonC$FragmentCImpl(
      DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl,
      DaggerThisApp_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl,
      DaggerThisApp_HiltComponents_SingletonC$ActivityCImpl activityCImpl,
      androidx.fragment.app.Fragment fragment, int ignored) {
    this(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
  }

  /**
   * Stores the three parent components that every later call on this object reads; nothing here is
   * set up lazily.
   */
  private DaggerThisApp_HiltComponents_SingletonC$FragmentCImpl(DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl,
      DaggerThisApp_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl,
      DaggerThisApp_HiltComponents_SingletonC$ActivityCImpl activityCImpl, androidx.fragment.app.Fragment fragment) {
    this.singletonCImpl = singletonCImpl;
    this.activityRetainedCImpl = activityRetainedCImpl;
    this.activityCImpl = activityCImpl;
  }

  /**
   * No fields of BuyOnWebFragment are set; the call returns at once, so the fragment receives
   * nothing from this component.
   */
  @Override
  public void injectBuyOnWebFragment(BuyOnWebFragment buyOnWebFragment) {
  }

  @Override
  public void injectOfferwallFragment(OfferwallFragment offerwallFragment) {
  }

  @Override
  public void injectReasonFragment(ReasonFragment reasonFragment) {
  }

  @Override
  public void injectSplashFragment(SplashFragment splashFragment) {
  }

  @Override
  public void injectGameLaunchersFragment(GameLaunchersFragment gameLaunchersFragment) {
  }

  /**
   * OverlimitsTVFragment and OverlimitsFragment both receive nothing here, so neither variant
   * depends on this component for its fields.
   */
  @Override
  public void injectOverlimitsTVFragment(OverlimitsTVFragment overlimitsTVFragment) {
  }

  @Override
  public void injectGameCardFragment(GameCardFragment gameCardFragment) {
  }

  @Override
  public void injectTariffCurrentFragment(TariffCurrentFragment tariffCurrentFragment) {
  }

  @Override
  public void injectLibraryUpdateFragment(LibraryUpdateFragment libraryUpdateFragment) {
  }

  @Override
  public void injectFilterFragment(FilterFragment filterFragment) {
  }

  @Override
  public void injectPaymentPickerFragment(PaymentPickerFragment paymentPickerFragment) {
  }

  @Override
  public void injectRewardFailFragment(RewardFailFragment rewardFailFragment) {
  }

  @Override
  public void injectCommonSuccessFragment(CommonSuccessFragment commonSuccessFragment) {
  }

  @Override
  public void injectLibraryUpdateTVFragment(LibraryUpdateTVFragment libraryUpdateTVFragment) {
  }

  @Override
  public void injectLibraryQualityFragment(LibraryQualityFragment libraryQualityFragment) {
  }

  /**
   * The only inject method with a body; it calls the private helper and drops the fragment that
   * the helper returns.
   */
  @Override
  public void injectGameQueueFragment(GameQueueFragment gameQueueFragment) {
    injectGameQueueFragment2(gameQueueFragment);
  }

  @Override
  public void injectQuitTVFragment(QuitTVFragment quitTVFragment) {
  }

  @Override
  public void injectEvaluateFragment(EvaluateFragment evaluateFragment) {
  }

  /**
   * Unlike GameQueueFragment in the same package, this dialog gets no analytics or tracker from
   * this component.
   */
  @Override
  public void injectGameQueueSaveDialogFragment(
      GameQueueSaveDialogFragment gameQueueSaveDialogFragment) {
  }

  @Override
  public void injectTariffPickerFragment(TariffPickerFragment tariffPickerFragment) {
  }

  @Override
  public void injectNotificationsSettingsFragment(
      NotificationsSettingsFragment notificationsSettingsFragment) {
  }

  @Override
  public void injectPlanCancelDialogFragment(
      PlanCancelDialogFragment planCancelDialogFragment) {
  }

  @Override
  public void injectRegisterTVFragment(RegisterTVFragment registerTVFragment) {
  }

  @Override
  public void injectPromocodeFragment(PromocodeFragment promocodeFragment) {
  }

  @Override
  public void injectBackToHourFragment(BackToHourFragment backToHourFragment) {
  }

  @Override
  public void injectTariffTVFragment(TariffTVFragment tariffTVFragment) {
  }

  @Override
  public void injectRewardAskFragment(RewardAskFragment rewardAskFragment) {
  }

  @Override
  public void injectSettingsMainFragment(SettingsMainFragment settingsMainFragment) {
  }

  @Override
  public void injectDiscountFragment(DiscountFragment discountFragment) {
  }

  @Override
  public void injectProfileFragment(ProfileFragment profileFragment) {
  }

  @Override
  public void injectOnboardingFragment(OnboardingFragment onboardingFragment) {
  }

  @Override
  public void injectSettingsSessionsFragment(SettingsSessionsFragment settingsSessionsFragment) {
  }

  @Override
  public void injectRewardSuccessFragment(RewardSuccessFragment rewardSuccessFragment) {
  }

  @Override
  public void injectOfferwallRewardSuccessFragment(
      OfferwallRewardSuccessFragment offerwallRewardSuccessFragment) {
  }

  @Override
  public void injectTariffBuyFragment(TariffBuyFragment tariffBuyFragment) {
  }

  @Override
  public void injectAuthTVFragment(AuthTVFragment authTVFragment) {
  }

  @Override
  public void injectRewardLoadFragment(RewardLoadFragment rewardLoadFragment) {
  }

  /**
   * CancelQueueDialog receives nothing here either, although it works with the same queue as
   * GameQueueFragment.
   */
  @Override
  public void injectCancelQueueDialog(CancelQueueDialog cancelQueueDialog) {
  }

  @Override
  public void injectTariffTypePickerFragment(
      TariffTypePickerFragment tariffTypePickerFragment) {
  }

  @Override
  public void injectFeedbackSuccessFragment(FeedbackSuccessFragment feedbackSuccessFragment) {
  }

  @Override
  public void injectOnboardingTVFragment(OnboardingTVFragment onboardingTVFragment) {
  }

  @Override
  public void injectLogoutDialogFragment(LogoutDialogFragment logoutDialogFragment) {
  }

  @Override
  public void injectSettingsPaymentsDetailsFragment(
      SettingsPaymentsDetailsFragment settingsPaymentsDetailsFragment) {
  }

  @Override
  public void injectOnlyMailTVFragment(OnlyMailTVFragment onlyMailTVFragment) {
  }

  @Override
  public void injectLibraryFragment(LibraryFragment libraryFragment) {
  }

  @Override
  public void injectLibraryCategoryFragment(
      LibraryCategoryFragment libraryCategoryFragment) {
  }

  @Override
  public void injectPromocodeTVFragment(PromocodeTVFragment promocodeTVFragment) {
  }

  @Override
  public void injectLogoutTVFragment(LogoutTVFragment logoutTVFragment) {
  }

  @Override
  public void injectPopUpFragment(PopUpFragment popUpFragment) {
  }

  @Override
  public void injectRegisterFragment(RegisterFragment registerFragment) {
  }

  @Override
  public void injectOverlimitsFragment(OverlimitsFragment overlimitsFragment) {
  }

  @Override
  public void injectManualFragment(ManualFragment manualFragment) {
  }

  @Override
  public void injectFeedbackOtherFragment(FeedbackOtherFragment feedbackOtherFragment) {
  }

  @Override
  public void injectSettingsPaymentsFragment(
      SettingsPaymentsFragment settingsPaymentsFragment) {
  }

  @Override
  public void injectBuyTariffTVFragment(BuyTariffTVFragment buyTariffTVFragment) {
  }

  @Override
  public void injectHelpFragment(HelpFragment helpFragment) {
  }

  @Override
  public void injectRewardNoAccessFragment(RewardNoAccessFragment rewardNoAccessFragment) {
  }

  @Override
  public void injectAuthFragment(AuthFragment authFragment) {
  }

  @Override
  public void injectOnlyMailFragment(OnlyMailFragment onlyMailFragment) {
  }

  /**
   * Sets the fields of a GameQueueFragment through GameQueueFragment_MembersInjector, analytics
   * first and then tracker. Each call asks the application component's provider for a value at
   * that moment, so whether two fragments share one object depends on how those providers are
   * scoped. Returns the same instance it was given.
   */
  private GameQueueFragment injectGameQueueFragment2(
      GameQueueFragment instance) {
    // The static accessor reaches the provider held by singletonCImpl. The cast narrows the
    // provider's value to analytics.AnalyticsLogger, the type the injector method takes; a value
    // of any other type would throw ClassCastException here.
    GameQueueFragment_MembersInjector.injectAnalytics(instance,
        (analytics.AnalyticsLogger) DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl.getProvideAnalyticsProvider(singletonCImpl).get());
    // Same pattern for the tracker, cast to Tracker; because it runs after the analytics step, a
    // failure here leaves analytics already set on the fragment.
    GameQueueFragment_MembersInjector.injectTracker(instance,
        (Tracker) DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl.getProvideTrackerMyTrackerProvider(singletonCImpl).get());
    return instance;
  }

  /**
   * Delegates to the activity component on every call, so a fragment's view models draw on the
   * same factory source as its activity; nothing is cached in this object.
   */
  @Override
  public dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory(
      ) {
    return activityCImpl.getHiltInternalFactoryFactory();
  }

  /**
   * Creates a new builder on each call and hands it this fragment component and its three parents,
   * the same four objects that ViewWithFragmentCImpl takes.
   */
  @Override
  public dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder(
      ) {
    return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
  }
}
