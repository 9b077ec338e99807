package games.my.cloud.featureroot

import android.app.Activity
import android.app.Application
import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.feedback.FeedbackRepositoryImpl
import app.intent.ScreenStatPreferenceStorage
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import games.my.cloud.ActivityHolder
import games.my.cloud.base.BaseViewModel_MembersInjector
import games.my.cloud.base.common_screens.CommonSuccessFragment
import games.my.cloud.base.common_screens.CommonSuccessFragment_GeneratedInjector
import games.my.cloud.base.common_screens.CommonSuccessViewModel
import games.my.cloud.deviceid.DeviceId
import games.my.cloud.feature_splash.SplashFragment
import games.my.cloud.feature_splash.SplashFragment_GeneratedInjector
import games.my.cloud.feature_splash.SplashViewModel
import games.my.cloud.feature_splash.SplashViewModel_Factory
import games.my.cloud.localdata.prefs.OnboardingPreferencesImpl
import games.my.cloud.repositories.CloudGraph
import javax.inject.Provider
import kotlinx.coroutines.flow.MutableStateFlow
import stat.StatRepositoryImpl

/** The application of the RootActivity tests: it hands out [component], as ThisApp hands out its Hilt component. */
class RootHostApp : Application(), GeneratedComponentManager<Any>, ActivityHolder {
    internal lateinit var component: RootComponent
    var current: Activity? = null

    override fun generatedComponent(): Any = component

    override fun setActivity(activity: Activity?) {
        current = activity
    }
}

/**
 * The Hilt component tree of the root screens, made by hand over [CloudGraph]: one object stands for
 * every level (retained, activity, fragment, view model), wired as the generated component wires them.
 */
internal class RootComponent(val graph: CloudGraph) : GeneratedComponent,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, ActivityRetainedComponentBuilder,
    ActivityRetainedComponent, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
    ActivityComponentManager.ActivityComponentBuilderEntryPoint, ActivityComponentBuilder, ActivityComponent,
    FragmentComponentManager.FragmentComponentBuilderEntryPoint, FragmentComponentBuilder, FragmentComponent,
    FragmentGetContextFix.FragmentGetContextFixEntryPoint,
    DefaultViewModelFactories.ActivityEntryPoint, DefaultViewModelFactories.FragmentEntryPoint,
    ViewModelComponentBuilder, ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint,
    RootActivity_GeneratedInjector, SplashFragment_GeneratedInjector, CommonSuccessFragment_GeneratedInjector {

    val navigation = RootNavigation(graph.context)
    val feedback = FeedbackRepositoryImpl(graph.cloudApi, graph.auth)
    private val retainedLifecycle = RetainedLifecycleImpl()
    private val deviceId = object : DeviceId { override fun observeId() = MutableStateFlow<String?>("dev") }
    private val viewModels: Map<Class<*>, Provider<ViewModel>> = mapOf(
        RootViewModel::class.java to Provider {
            RootViewModel_Factory.newInstance(StatRepositoryImpl(ScreenStatPreferenceStorage(graph.context), graph.analytics), graph.workflow)
        },
        SplashViewModel::class.java to Provider {
            SplashViewModel_Factory.newInstance(graph.user, graph.tariffs, graph.auth, OnboardingPreferencesImpl(graph.context))
                .also { BaseViewModel_MembersInjector.injectVmNavigation(it, navigation) }
        },
        CommonSuccessViewModel::class.java to Provider {
            CommonSuccessViewModel().also { BaseViewModel_MembersInjector.injectVmNavigation(it, navigation) }
        },
    )

    override fun retainedComponentBuilder() = this
    override fun savedStateHandleHolder(holder: SavedStateHandleHolder) = this
    override fun getActivityRetainedLifecycle() = retainedLifecycle
    override fun activityComponentBuilder() = this
    override fun activity(activity: Activity) = this
    override fun fragmentComponentBuilder() = this
    override fun fragment(fragment: Fragment) = this
    override fun savedStateHandle(handle: SavedStateHandle) = this
    override fun viewModelLifecycle(lifecycle: ViewModelLifecycle) = this
    override fun build() = this
    override fun getDisableFragmentGetContextFix() = emptySet<Boolean>()

    override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
        DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(viewModels.mapValues { true }, this)
    override fun getHiltViewModelMap() = viewModels
    override fun getHiltViewModelAssistedMap() = emptyMap<Class<*>, Any>()

    override fun injectRootActivity(rootActivity: RootActivity) {
        RootActivity_MembersInjector.injectNavigation(rootActivity, navigation)
        RootActivity_MembersInjector.injectAuthRepository(rootActivity, graph.auth)
        RootActivity_MembersInjector.injectAnalytics(rootActivity, graph.analytics)
        RootActivity_MembersInjector.injectUserRepository(rootActivity, graph.user)
        RootActivity_MembersInjector.injectIntentRepository(rootActivity, graph.intents)
        RootActivity_MembersInjector.injectFeedbackRepository(rootActivity, feedback)
        RootActivity_MembersInjector.injectGamesRepository(rootActivity, graph.games)
        RootActivity_MembersInjector.injectTracker(rootActivity, graph.tracker)
        RootActivity_MembersInjector.injectDeviceId(rootActivity) { deviceId }
        RootActivity_MembersInjector.injectAuthWorkflow(rootActivity, graph.workflow)
        RootActivity_MembersInjector.injectPlanCancelPreferences(rootActivity) { error("not used by the root screens") }
    }

    override fun injectSplashFragment(splashFragment: SplashFragment) {}
    override fun injectCommonSuccessFragment(commonSuccessFragment: CommonSuccessFragment) {}
}
