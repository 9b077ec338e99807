/*
 * Declares the application's Hilt component tree as abstract classes, one per Android scope,
 * together with the builder contract for creating each child. The singleton component exposes
 * builders for the activity-retained and service components, and the activity-retained component
 * exposes the activity builder. The activity component exposes builders for fragments, views and
 * view models, and the fragment component exposes the builder for views inside fragments. The
 * injector interfaces each class implements decide which Android classes that component can
 * inject.
 */
package games.my.cloud;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;

import dagger.Subcomponent;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponent;

import games.my.cloud.base.common_screens.CommonSuccessFragment_GeneratedInjector;
import games.my.cloud.feature_auth.AuthFragment_GeneratedInjector;
import games.my.cloud.feature_auth.tv.AuthTVFragment_GeneratedInjector;
import games.my.cloud.feature_feedback.eval.EvaluateFragment_GeneratedInjector;
import games.my.cloud.feature_feedback.other.FeedbackOtherFragment_GeneratedInjector;
import games.my.cloud.feature_feedback.reason.ReasonFragment_GeneratedInjector;
import games.my.cloud.feature_feedback.success.FeedbackSuccessFragment_GeneratedInjector;
import games.my.cloud.feature_game_open.game_card.GameCardFragment_GeneratedInjector;
import games.my.cloud.feature_game_open.launchers.GameLaunchersFragment_GeneratedInjector;
import games.my.cloud.feature_game_open.only_mail.OnlyMailFragment_GeneratedInjector;
import games.my.cloud.feature_game_open.only_mail.OnlyMailTVFragment_GeneratedInjector;
import games.my.cloud.feature_game_open.overlimits.OverlimitsFragment_GeneratedInjector;
import games.my.cloud.feature_game_open.overlimits.OverlimitsTVFragment_GeneratedInjector;
import games.my.cloud.feature_game_open.popup.PopUpFragment_GeneratedInjector;
import games.my.cloud.feature_game_open.queue.GameQueueFragment_GeneratedInjector;
import games.my.cloud.feature_game_open.queue.GameQueueSaveDialogFragment_GeneratedInjector;
import games.my.cloud.feature_game_open.reward.RewardAskFragment_GeneratedInjector;
import games.my.cloud.feature_game_open.reward.RewardFailFragment_GeneratedInjector;
import games.my.cloud.feature_game_open.reward.RewardLoadFragment_GeneratedInjector;
import games.my.cloud.feature_game_open.reward.RewardNoAccessFragment_GeneratedInjector;
import games.my.cloud.feature_game_open.reward.RewardSuccessFragment_GeneratedInjector;
import games.my.cloud.feature_library.LibraryFragment_GeneratedInjector;
import games.my.cloud.feature_library.category.LibraryCategoryFragment_GeneratedInjector;
import games.my.cloud.feature_library.inapp.DiscountFragment_GeneratedInjector;
import games.my.cloud.feature_library.quality.LibraryQualityFragment_GeneratedInjector;
import games.my.cloud.feature_library.update.LibraryUpdateFragment_GeneratedInjector;
import games.my.cloud.feature_library.update.LibraryUpdateTVFragment_GeneratedInjector;
import games.my.cloud.feature_offerwall.main.OfferwallFragment_GeneratedInjector;
import games.my.cloud.feature_offerwall.reward_success.OfferwallRewardSuccessFragment_GeneratedInjector;
import games.my.cloud.feature_onboarding.OnboardingFragment_GeneratedInjector;
import games.my.cloud.feature_onboarding.tv.OnboardingTVFragment_GeneratedInjector;
import games.my.cloud.feature_plan_cancel.main.PlanCancelDialogFragment_GeneratedInjector;
import games.my.cloud.feature_plan_cancel.manual.ManualFragment_GeneratedInjector;
import games.my.cloud.feature_register.RegisterFragment_GeneratedInjector;
import games.my.cloud.feature_register.RegisterTVFragment_GeneratedInjector;
import games.my.cloud.feature_search.FilterFragment_GeneratedInjector;
import games.my.cloud.feature_settings.help.HelpFragment_GeneratedInjector;
import games.my.cloud.feature_settings.logout.LogoutDialogFragment_GeneratedInjector;
import games.my.cloud.feature_settings.logout.LogoutTVFragment_GeneratedInjector;
import games.my.cloud.feature_settings.main.SettingsMainFragment_GeneratedInjector;
import games.my.cloud.feature_settings.notifications.NotificationsSettingsFragment_GeneratedInjector;
import games.my.cloud.feature_settings.payment_picker.PaymentPickerFragment_GeneratedInjector;
import games.my.cloud.feature_settings.payments.SettingsPaymentsDetailsFragment_GeneratedInjector;
import games.my.cloud.feature_settings.payments.SettingsPaymentsFragment_GeneratedInjector;
import games.my.cloud.feature_settings.profile.ProfileFragment_GeneratedInjector;
import games.my.cloud.feature_settings.promocode.PromocodeFragment_GeneratedInjector;
import games.my.cloud.feature_settings.promocode.tv.PromocodeTVFragment_GeneratedInjector;
import games.my.cloud.feature_settings.quit.QuitTVFragment_GeneratedInjector;
import games.my.cloud.feature_settings.sessions.SettingsSessionsFragment_GeneratedInjector;
import games.my.cloud.feature_splash.SplashFragment_GeneratedInjector;
import games.my.cloud.feature_tariff.back_to_hour.BackToHourFragment_GeneratedInjector;
import games.my.cloud.feature_tariff.buy.TariffBuyFragment_GeneratedInjector;
import games.my.cloud.feature_tariff.buy_on_web.BuyOnWebFragment_GeneratedInjector;
import games.my.cloud.feature_tariff.current.TariffCurrentFragment_GeneratedInjector;
import games.my.cloud.feature_tariff.picker.TariffPickerFragment_GeneratedInjector;
import games.my.cloud.feature_tariff.tv.BuyTariffTVFragment_GeneratedInjector;
import games.my.cloud.feature_tariff.tv.TariffTVFragment_GeneratedInjector;
import games.my.cloud.feature_tariff.type_picker.TariffTypePickerFragment_GeneratedInjector;
import games.my.cloud.featureroot.CancelQueueDialog_GeneratedInjector;
import games.my.cloud.featureroot.RootActivity_GeneratedInjector;

import java.util.Map;
import java.util.Set;

public final class ThisApp_HiltComponents {
    /**
     * Private so the holder is never instantiated; only its nested types are used.
     */
    private ThisApp_HiltComponents() {
    }

    /**
     * Component for a View attached inside a Fragment; it is reached from FragmentC through
     * viewWithFragmentComponentBuilder(), so it sits below the fragment level rather than the
     * activity level used by ViewC.
     */
    public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
        /**
         * Takes the View through view(...), after which build() produces the component.
         */
        @Subcomponent.Builder
        public interface Builder extends ViewWithFragmentComponentBuilder {
            @Override
            ViewWithFragmentComponent build();

            @Override
            ViewWithFragmentComponentBuilder view(View view);
        }
    }

    /**
     * Fragment-level component. Besides the library entry points, it implements one
     * _GeneratedInjector interface per injectable fragment or dialog in the app. Hilt casts this
     * component to a fragment's injector interface to inject it, so a newly injected fragment
     * needs its interface added to this list.
     */
    public abstract static class FragmentC implements FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint,
            ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent,
            CommonSuccessFragment_GeneratedInjector, AuthFragment_GeneratedInjector,
            AuthTVFragment_GeneratedInjector, EvaluateFragment_GeneratedInjector,
            FeedbackOtherFragment_GeneratedInjector, ReasonFragment_GeneratedInjector,
            FeedbackSuccessFragment_GeneratedInjector, GameCardFragment_GeneratedInjector,
            GameLaunchersFragment_GeneratedInjector, OnlyMailFragment_GeneratedInjector,
            OnlyMailTVFragment_GeneratedInjector, OverlimitsFragment_GeneratedInjector,
            OverlimitsTVFragment_GeneratedInjector, PopUpFragment_GeneratedInjector,
            GameQueueFragment_GeneratedInjector, GameQueueSaveDialogFragment_GeneratedInjector,
            RewardAskFragment_GeneratedInjector, RewardFailFragment_GeneratedInjector,
            RewardLoadFragment_GeneratedInjector, RewardNoAccessFragment_GeneratedInjector,
            RewardSuccessFragment_GeneratedInjector, LibraryFragment_GeneratedInjector,
            LibraryCategoryFragment_GeneratedInjector, DiscountFragment_GeneratedInjector,
            LibraryQualityFragment_GeneratedInjector, LibraryUpdateFragment_GeneratedInjector,
            LibraryUpdateTVFragment_GeneratedInjector, OfferwallFragment_GeneratedInjector,
            OfferwallRewardSuccessFragment_GeneratedInjector, OnboardingFragment_GeneratedInjector,
            OnboardingTVFragment_GeneratedInjector, PlanCancelDialogFragment_GeneratedInjector,
            ManualFragment_GeneratedInjector, RegisterFragment_GeneratedInjector, RegisterTVFragment_GeneratedInjector,
            FilterFragment_GeneratedInjector, HelpFragment_GeneratedInjector, LogoutDialogFragment_GeneratedInjector,
            LogoutTVFragment_GeneratedInjector, SettingsMainFragment_GeneratedInjector,
            NotificationsSettingsFragment_GeneratedInjector, PaymentPickerFragment_GeneratedInjector,
            SettingsPaymentsDetailsFragment_GeneratedInjector, SettingsPaymentsFragment_GeneratedInjector,
            ProfileFragment_GeneratedInjector, PromocodeFragment_GeneratedInjector,
            PromocodeTVFragment_GeneratedInjector, QuitTVFragment_GeneratedInjector,
            SettingsSessionsFragment_GeneratedInjector, SplashFragment_GeneratedInjector,
            BackToHourFragment_GeneratedInjector, TariffBuyFragment_GeneratedInjector,
            BuyOnWebFragment_GeneratedInjector, TariffCurrentFragment_GeneratedInjector,
            TariffPickerFragment_GeneratedInjector, BuyTariffTVFragment_GeneratedInjector,
            TariffTVFragment_GeneratedInjector, TariffTypePickerFragment_GeneratedInjector,
            CancelQueueDialog_GeneratedInjector {
        // Supplies the default view model factory for fragments, as required by
        // DefaultViewModelFactories.FragmentEntryPoint.
        @Override
        public abstract DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory();

        // Lets views created inside one of these fragments obtain a ViewWithFragmentC builder,
        // making the fragment component their parent.
        @Override
        public abstract ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder();

        // Implemented by FragmentCBuilder; fragment(...) must be given a non-null Fragment before
        // build(), otherwise build() throws.
        @Subcomponent.Builder
        public interface Builder extends FragmentComponentBuilder {
            @Override
            FragmentComponent build();

            @Override
            FragmentComponentBuilder fragment(Fragment fragment);
        }
    }

    /**
     * Component for a View owned directly by an activity; ViewCBuilder builds it with the
     * singleton, activity-retained and activity components as parents, but with no fragment.
     */
    public abstract static class ViewC implements ViewComponent, GeneratedComponent {
        /**
         * Implemented by ViewCBuilder; view(...) is required before build().
         */
        @Subcomponent.Builder
        public interface Builder extends ViewComponentBuilder {
            @Override
            ViewComponent build();

            @Override
            ViewComponentBuilder view(View view);
        }
    }

    /**
     * View-model-level component. Through HiltViewModelFactory.ViewModelFactoriesEntryPoint, its
     * two abstract maps are what the view model factory reads when a view model is requested.
     */
    public abstract static class ViewModelC implements ViewModelComponent,
            HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
        /**
         * Entries for view models whose creation takes assisted arguments, kept separate from the
         * plain map below.
         */
        @Override
        public abstract Map getHiltViewModelAssistedMap();

        /**
         * Entries for ordinary view models; declared as a raw Map, so keys and values carry no
         * type arguments here.
         */
        @Override
        public abstract Map getHiltViewModelMap();

        /**
         * Implemented by ViewModelCBuilder, whose build() checks both the SavedStateHandle and the
         * ViewModelLifecycle; they may be set in either order, but both are required.
         */
        @Subcomponent.Builder
        public interface Builder extends ViewModelComponentBuilder {
            @Override
            ViewModelComponent build();

            @Override
            ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle);

            @Override
            ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle);
        }
    }

    /**
     * Activity-level component and parent of the fragment and view components.
     * RootActivity_GeneratedInjector is the one activity injector interface it lists, which is
     * what lets it inject RootActivity.
     */
    public abstract static class ActivityC implements ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint,
            FragmentComponentManager.FragmentComponentBuilderEntryPoint,
            ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent, RootActivity_GeneratedInjector {
        /**
         * Returns the builder that fragments of this activity use to create their FragmentC.
         */
        @Override
        public abstract FragmentComponentBuilder fragmentComponentBuilder();

        /**
         * Default view model factory for the activity, required by
         * DefaultViewModelFactories.ActivityEntryPoint.
         */
        @Override
        public abstract DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory();

        /**
         * Builder for ViewModelC; ViewModelCBuilder shows that view model components take the
         * singleton and activity-retained components as parents, not this activity component.
         */
        public abstract ViewModelComponentBuilder getViewModelComponentBuilder();

        /**
         * Raw Map of view model keys exposed alongside the builder above.
         */
        public abstract Map getViewModelKeys();

        /**
         * Builder for ViewC, used for views attached to this activity outside any fragment.
         */
        @Override
        public abstract ViewComponentBuilder viewComponentBuilder();

        /**
         * Implemented by ActivityCBuilder; activity(...) must be called with a non-null Activity
         * before build().
         */
        @Subcomponent.Builder
        public interface Builder extends ActivityComponentBuilder {
            @Override
            ActivityComponentBuilder activity(Activity activity);

            @Override
            ActivityComponent build();
        }
    }

    /**
     * Component between the singleton and activity levels. It exposes the ActivityC builder and
     * the ActivityRetainedLifecycle through its two entry points, and the activity and view model
     * builders shown here receive it as a parent.
     */
    public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
            ActivityComponentManager.ActivityComponentBuilderEntryPoint,
            HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
        /**
         * Activities ask this component for their ActivityC builder, so every activity component
         * it creates shares this retained parent.
         */
        @Override
        public abstract ActivityComponentBuilder activityComponentBuilder();

        /**
         * Lifecycle object for this retained scope, reached through the HiltWrapper lifecycle
         * entry point.
         */
        @Override
        public abstract ActivityRetainedLifecycle getActivityRetainedLifecycle();

        /**
         * Implemented by ActivityRetainedCBuilder; a non-null SavedStateHandleHolder is required
         * before build().
         */
        @Subcomponent.Builder
        public interface Builder extends ActivityRetainedComponentBuilder {
            @Override
            ActivityRetainedComponent build();

            @Override
            ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder savedStateHandleHolder);
        }
    }

    /**
     * Service-level component with no entry points beyond ServiceComponent and GeneratedComponent;
     * ServiceCBuilder builds it straight from the singleton component.
     */
    public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
        @Subcomponent.Builder
        public interface Builder extends ServiceComponentBuilder {
            @Override
            ServiceComponent build();

            @Override
            ServiceComponentBuilder service(Service service);
        }
    }

    /**
     * Root of the tree. It implements ThisApp_GeneratedInjector so the application object can be
     * injected, and exposes builders for the two components created directly under it:
     * activity-retained and service.
     */
    public abstract static class SingletonC implements FragmentGetContextFix.FragmentGetContextFixEntryPoint,
            HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
            ServiceComponentManager.ServiceComponentBuilderEntryPoint, GeneratedComponent, ThisApp_GeneratedInjector {
        /**
         * Backs FragmentGetContextFixEntryPoint; FragmentGetContextFix reads this raw Set when
         * deciding on that fix.
         */
        @Override
        public abstract Set getDisableFragmentGetContextFix();

        /**
         * Entry point the retained component manager uses to create ActivityRetainedC instances.
         */
        @Override
        public abstract ActivityRetainedComponentBuilder retainedComponentBuilder();

        /**
         * Entry point the service component manager uses to create a ServiceC for a Service.
         */
        @Override
        public abstract ServiceComponentBuilder serviceComponentBuilder();
    }

    /**
     * Each interface from here down pairs one nested Builder with the library builder type it
     * extends. Code that asks for the library type, such as ViewWithFragmentComponentBuilder, then
     * receives this application's builder.
     */
    public interface ViewWithFragmentCBuilderModule {
        ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
    }

    public interface FragmentCBuilderModule {
        FragmentComponentBuilder bind(FragmentC.Builder builder);
    }

    public interface ViewCBuilderModule {
        ViewComponentBuilder bind(ViewC.Builder builder);
    }

    /**
     * Binds ViewModelC.Builder, the only builder here that needs two inputs before build().
     */
    public interface ViewModelCBuilderModule {
        ViewModelComponentBuilder bind(ViewModelC.Builder builder);
    }

    public interface ActivityCBuilderModule {
        ActivityComponentBuilder bind(ActivityC.Builder builder);
    }

    public interface ActivityRetainedCBuilderModule {
        ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
    }

    public interface ServiceCBuilderModule {
        ServiceComponentBuilder bind(ServiceC.Builder builder);
    }
}
