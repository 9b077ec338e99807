package com.vk.di.component

/** Components that live with a fragment. */
interface LifecycleComponent : DiComponent
