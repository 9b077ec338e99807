/*
 * Keeps one DI context per activity in a view model store, with the application scope as its
 * parent and the shared components declared as its own.
 */
package com.vk.di.context

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import com.vk.di.component.ActivityComponent
import com.vk.di.component.DiComponent
import com.vk.di.component.SharedComponent
import kotlin.reflect.KClass
import scope.diScope

val activityComponents: List<KClass<out DiComponent>> = listOf(ActivityComponent::class)
val sharedComponents: List<KClass<out DiComponent>> = listOf(SharedComponent::class)

fun ComponentActivity.activityDiContext(diContextFactory: DiContextFactory): DiContextImpl {
    val vm = ViewModelProvider(viewModelStore, DiContextOwnerFactory, defaultViewModelCreationExtras)
        .get(DiContextOwner::class)
    // The context is built only on the first call for this view model store; later calls reuse it,
    // and the stored clear action releases it.
    if (vm.diContext == null) {
        vm.diContext = diContextFactory.create(listOf(application.diScope), sharedComponents)
        vm.clearAction = { vm.diContext!!.release() }
    }

    return vm.diContext!!
}
