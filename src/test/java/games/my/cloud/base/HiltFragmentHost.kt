package games.my.cloud.base

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import games.my.cloud.interfaces.BaseNavigation
import games.my.cloud.interfaces.NavGetter
import games.my.cloud.interfaces.PlanCancelPreferences
import games.my.cloud.interfaces.PlanCancelPreferencesGetter
import games.my.cloud.localdata.prefs.PlanCancelPreferencesImpl
import java.lang.reflect.Proxy
import javax.inject.Provider
import kotlinx.coroutines.flow.MutableStateFlow
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The application of [HiltFragmentHost] tests: its component only answers Hilt's own flag lookup (no flag set). */
class HiltHostApplication : Application(), GeneratedComponentManager<Any> {
    override fun generatedComponent(): Any = object : GeneratedComponent, FragmentGetContextFix.FragmentGetContextFixEntryPoint {
        override fun getDisableFragmentGetContextFix(): Set<Boolean> = emptySet()
    }
}

/**
 * Hosts one Hilt fragment under Robolectric in place of the app's component (not built yet): the
 * fragment component injects nothing (as the app's does for these screens), view models come from
 * [viewModels], and navigation calls are recorded in [navigation].
 */
class HiltFragmentHost : FragmentActivity(), GeneratedComponentManager<Any>, NavGetter, PlanCancelPreferencesGetter {
    val navigation = mutableListOf<String>()
    private val planCancel by lazy { PlanCancelPreferencesImpl(this) }

    override fun providePlanCancelPreferences(): PlanCancelPreferences = planCancel

    private fun <T> proxy(vararg types: Class<*>, answer: (String, Array<Any?>?) -> Any?): T =
        @Suppress("UNCHECKED_CAST")
        (Proxy.newProxyInstance(javaClass.classLoader, types) { self, method, args ->
            when (method.name) {
                "hashCode" -> System.identityHashCode(self)
                "equals" -> self === args!![0]
                "toString" -> types.first().simpleName
                else -> answer(method.name, args)
            }
        } as T)

    /** Records each navigation call; no saved path is pending, so a screen asking to follow one goes on. */
    override fun provideBaseNavigation(): BaseNavigation = proxy(BaseNavigation::class.java) { name, _ ->
        when (name) {
            "getShouldUpdate" -> MutableStateFlow(false)
            "getEventToFollow" -> MutableStateFlow(null)
            "followPath" -> false
            else -> null.also { navigation += name }
        }
    }

    override fun generatedComponent(): Any = proxy(GeneratedComponent::class.java, FragmentComponentManager.FragmentComponentBuilderEntryPoint::class.java) { _, _ ->
        lateinit var fragment: Fragment
        lateinit var builder: FragmentComponentBuilder
        builder = proxy(FragmentComponentBuilder::class.java) { name, args ->
            if (name == "fragment") builder.also { fragment = args!![0] as Fragment } else fragmentComponent(fragment)
        }
        builder
    }

    private fun fragmentComponent(fragment: Fragment): Any {
        val injector = Class.forName(fragment.javaClass.name + "_GeneratedInjector")
        lateinit var vmBuilder: ViewModelComponentBuilder
        vmBuilder = proxy(ViewModelComponentBuilder::class.java) { name, _ ->
            if (name != "build") vmBuilder else proxy<Any>(GeneratedComponent::class.java,
                dagger.hilt.android.components.ViewModelComponent::class.java,
                HiltViewModelFactory.ViewModelFactoriesEntryPoint::class.java) { m, _ ->
                if (m == "getHiltViewModelMap") viewModels.mapValues { (_, make) -> Provider<ViewModel> { make() } } else emptyMap<Class<*>, Any>()
            }
        }
        val factories = DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(viewModels.mapValues { true }, vmBuilder)
        return proxy<Any>(GeneratedComponent::class.java, dagger.hilt.android.components.FragmentComponent::class.java,
            DefaultViewModelFactories.FragmentEntryPoint::class.java, injector) { m, _ ->
            if (m == "getHiltInternalFactoryFactory") factories else null
        }
    }

    /** Clicks the first clickable Compose node that shows [text]. */
    fun click(text: String) {
        val node = nodes(window.decorView).first { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true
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

        /** Starts the host with [fragment] as its content, its view models made by [viewModels]. */
        fun show(fragment: Fragment, vararg viewModels: Pair<Class<out ViewModel>, () -> ViewModel>): HiltFragmentHost {
            this.viewModels = viewModels.toMap()
            val host = Robolectric.buildActivity(HiltFragmentHost::class.java).setup().get()
            host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
            shadowOf(Looper.getMainLooper()).idle()
            return host
        }
    }
}
