package games.my.cloud.base

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Looper
import android.view.Choreographer
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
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
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import games.my.cloud.ActivityHolder
import games.my.cloud.interfaces.BaseNavigation
import games.my.cloud.interfaces.NavGetter
import games.my.cloud.interfaces.PlanCancelPreferences
import games.my.cloud.interfaces.PlanCancelPreferencesGetter
import games.my.cloud.localdata.prefs.PlanCancelPreferencesImpl
import java.lang.reflect.Proxy
import kotlin.coroutines.ContinuationInterceptor
import javax.inject.Provider
import kotlinx.coroutines.flow.MutableStateFlow
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The application of the host tests: it hands out [component] (by default one that injects nothing) as
 * ThisApp hands out its Hilt component, and holds the current activity as ThisApp does.
 */
class HiltHostApplication : Application(), GeneratedComponentManager<Any>, ActivityHolder {
    var component: Any = HiltFragmentHost.component(emptyMap())
    var current: Activity? = null

    override fun generatedComponent(): Any = component

    override fun setActivity(activity: Activity?) {
        current = activity
    }
}

/**
 * Hosts one Hilt fragment under Robolectric in place of the app's component: the fragment component
 * injects nothing (as the app's does for these screens), view models come from [viewModels], and
 * navigation calls are recorded in [navigation].
 */
class HiltFragmentHost : FragmentActivity(), GeneratedComponentManager<Any>, NavGetter, PlanCancelPreferencesGetter {
    val navigation = mutableListOf<String>()
    /** The arguments of each navigateTo call. */
    val navigatedWith = mutableListOf<Bundle?>()
    private val planCancel by lazy { PlanCancelPreferencesImpl(this) }

    override fun providePlanCancelPreferences(): PlanCancelPreferences = planCancel

    /** Records each navigation call; no saved path is pending, so a screen asking to follow one goes on. */
    override fun provideBaseNavigation(): BaseNavigation = proxy(listOf(BaseNavigation::class.java)) { name, args ->
        when (name) {
            "getShouldUpdate" -> MutableStateFlow(false)
            "getEventToFollow" -> MutableStateFlow(null)
            "followPath" -> false
            else -> null.also { navigation += name; if (name == "navigateTo") navigatedWith += args?.getOrNull(1) as? Bundle }
        }
    }

    override fun generatedComponent(): Any = component(viewModels, inject = inject)

    /** Clicks the first clickable Compose node that shows [text], in the host or a dialog it shows. */
    fun click(text: String) {
        val windows = listOf(window) + supportFragmentManager.fragments.mapNotNull { (it as? DialogFragment)?.dialog?.window }
        val node = windows.flatMap { nodes(it.decorView) }.first { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true
                && n.config.getOrNull(SemanticsActions.OnClick) != null }
        node.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun nodes(view: View): List<SemanticsNode> =
        ((view as? ViewRootForTest)?.semanticsOwner?.rootSemanticsNode?.let { all(it) } ?: emptyList()) +
            ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { nodes(g.getChildAt(it)) } } ?: emptyList())

    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }

    companion object {
        var viewModels: Map<Class<out ViewModel>, () -> ViewModel> = emptyMap()
        private var inject: (Any) -> Unit = {}

        /**
         * Compose's main dispatcher asks the choreographer for one frame at a time and marks it asked. Robolectric
         * drops queued frames between tests, so when an earlier test in this sandbox ended with a frame asked for,
         * none comes again and no screen recomposes: the dispatcher's frame callback is posted once more here.
         */
        fun wakeComposeFrames() {
            val main = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
            val callback = AndroidUiDispatcher::class.java.getDeclaredField("dispatchCallback").apply { isAccessible = true }.get(main)
            main.choreographer.postFrameCallback(callback as Choreographer.FrameCallback)
        }

        /** Starts the host with [fragment] as its content, its view models made by [viewModels], its members set by [inject]. */
        fun show(fragment: Fragment, vararg viewModels: Pair<Class<out ViewModel>, () -> ViewModel>, inject: (Any) -> Unit = {}): HiltFragmentHost {
            wakeComposeFrames()
            this.viewModels = viewModels.toMap()
            this.inject = inject
            val host = Robolectric.buildActivity(HiltFragmentHost::class.java).setup().get()
            host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
            shadowOf(Looper.getMainLooper()).idle()
            return host
        }

        private fun <T> proxy(types: List<Class<*>>, answer: (String, Array<Any?>?) -> Any?): T =
            @Suppress("UNCHECKED_CAST")
            (Proxy.newProxyInstance(HiltFragmentHost::class.java.classLoader, types.toTypedArray()) { self, method, args ->
                when (method.name) {
                    "hashCode" -> System.identityHashCode(self)
                    "equals" -> self === args!![0]
                    "toString" -> types.first().simpleName
                    else -> answer(method.name, args)
                }
            } as T)

        /**
         * A Hilt component tree made by hand, wired as the generated one: one object stands for each
         * level (retained, activity, fragment, view model) and implements the `_GeneratedInjector` of
         * the activity or fragment it is built for; [inject] gets what it injects, [viewModels] make
         * the view models.
         */
        fun component(viewModels: Map<Class<out ViewModel>, () -> ViewModel>, owner: Class<*>? = null, inject: (Any) -> Unit = {}): Any {
            val injector = owner?.let { runCatching { Class.forName(it.name + "_GeneratedInjector") }.getOrNull() }
            val lifecycle by lazy { RetainedLifecycleImpl() }
            fun builder(type: Class<*>): Any {
                var built: Class<*>? = null
                var self: Any? = null
                self = proxy(listOf(type)) { name, args ->
                    if (name == "build") component(viewModels, built, inject) else self.also { if (name == "activity" || name == "fragment") built = args!![0]!!.javaClass }
                }
                return self!!
            }
            return proxy(listOfNotNull(GeneratedComponent::class.java, injector,
                HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint::class.java,
                ActivityRetainedComponent::class.java, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint::class.java,
                ActivityComponentManager.ActivityComponentBuilderEntryPoint::class.java, ActivityComponent::class.java,
                FragmentComponentManager.FragmentComponentBuilderEntryPoint::class.java, FragmentComponent::class.java,
                FragmentGetContextFix.FragmentGetContextFixEntryPoint::class.java, DefaultViewModelFactories.ActivityEntryPoint::class.java,
                DefaultViewModelFactories.FragmentEntryPoint::class.java, ViewModelComponent::class.java,
                HiltViewModelFactory.ViewModelFactoriesEntryPoint::class.java)) { name, args ->
                when (name) {
                    "retainedComponentBuilder" -> builder(ActivityRetainedComponentBuilder::class.java)
                    "activityComponentBuilder" -> builder(ActivityComponentBuilder::class.java)
                    "fragmentComponentBuilder" -> builder(FragmentComponentBuilder::class.java)
                    "getActivityRetainedLifecycle" -> lifecycle
                    "getDisableFragmentGetContextFix" -> emptySet<Boolean>()
                    "getHiltInternalFactoryFactory" -> DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
                        viewModels.mapValues { true }, builder(ViewModelComponentBuilder::class.java) as ViewModelComponentBuilder)
                    "getHiltViewModelMap" -> viewModels.mapValues { (_, make) -> Provider<ViewModel> { make() } }
                    "getHiltViewModelAssistedMap" -> emptyMap<Class<*>, Any>()
                    else -> args?.firstOrNull()?.let(inject).let { null }
                }
            }
        }
    }
}
