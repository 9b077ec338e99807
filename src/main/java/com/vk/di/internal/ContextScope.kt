package com.vk.di.internal

import app.di.binding.DiBinder
import app.di.binding.DiContextBinder
import com.vk.di.context.DiContext

/** The binder that registers component factories in [diContext]. */
fun contextScopeFactory(diContext: DiContext): DiBinder = DiContextBinder(diContext)
