/*
 * Keeps one DI context per fragment in a view model store, declaring the lifecycle components. Its
 * parent is the enclosing fragment's context, or the activity's context for a top-level fragment.
 */
package com.vk.di.context

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.vk.di.component.DiComponent
import com.vk.di.component.FragmentComponent
import com.vk.di.component.LifecycleComponent
import com.vk.di.component.ParentComponent
import com.vk.di.internal.activityContextProvider
import com.vk.di.internal.fragmentContextProvider
import kotlin.reflect.KClass

val fragmentComponents: List<KClass<out DiComponent>> = listOf(FragmentComponent::class)
val parentComponents: List<KClass<out DiComponent>> = listOf(ParentComponent::class)
val lifecycleComponents: List<KClass<out DiComponent>> = listOf(LifecycleComponent::class)

fun Fragment.fragmentDiContext(diContextFactory: DiContextFactory): DiContextImpl {
    val vm = ViewModelProvider(
        viewModelStore,
        DiContextOwnerFactory,
        defaultViewModelCreationExtras
    )
        .get(DiContextOwner::class)
    // The context is built only on the first call for this view model store, so later calls and
    // configuration changes reuse the same context.
    if (vm.diContext == null) {
        val parentContext = parentFragment?.fragmentContextProvider()
            ?: requireActivity().activityContextProvider()
        vm.diContext = diContextFactory.create(
            listOf(parentContext),
            lifecycleComponents
        )
        // The clear action releases the stored context; the assertion relies on it still being set
        // at that point.
        vm.clearAction = { vm.diContext!!.release() }
    }

    return vm.diContext!!
}
