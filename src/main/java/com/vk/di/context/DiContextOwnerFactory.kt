package com.vk.di.context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/** Makes the context owners a view model store keeps. */
object DiContextOwnerFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T = modelClass.getDeclaredConstructor().newInstance()
}
